/*
 * Drives the single image and video pickers against a test media content provider. Each test
 * writes files under DCIM on external storage, registers index rows pointing at them, and starts a
 * picker from the main tabs screen. It then lays out the picker's grid and clicks a cell, reading
 * the result code and intent through Robolectric shadows. mediaIndex's latch lets a test hold back
 * queries that carry no limit, to show that the grid fills from a limited query first.
 */
package vchat.common.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import vchat.common.R;
import vchat.common.greendao.user.UserBg;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/** J38: the pickers list the device's media and hand the chosen file back to their caller. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickerTest extends BackendTest {

    /**
     * The main tabs screen that each picker is started from.
     */
    private LaunchActivity home;

    @Before
    public void setUp() {
        // Grants storage read permission before any picker starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShellTests.logIn(backend, 3801, 1);
        home = ShellTests.mainTabs();
    }

    /**
     * Creates DCIM/name on external storage, with parent folders, holding exactly the given values
     * as bytes; out.write(int) keeps only the low 8 bits of each.
     */
    public static File file(String name, int... head) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int b : head) {
                out.write(b);
            }
        }
        return file;
    }

    /** The device's media index holds these rows (id, mime type, path, duration); no thumbnails. */
    public static void mediaIndex(Object[]... rows) {
        // A latch of 0 makes await() return at once, so full scans are never held.
        mediaIndex(new CountDownLatch(0), rows);
    }

    /**
     * Like the device's, the index refuses a LIMIT inside the sort order and takes a limit as its
     * own argument; a query without a limit waits for fullScan.
     */
    static void mediaIndex(CountDownLatch fullScan, Object[]... rows) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
                // Queries carrying QUERY_ARG_LIMIT answer at once; the rest go through
                // ContentProvider's default, which passes them to the five-argument query below
                // and its latch.
                return args.containsKey(ContentResolver.QUERY_ARG_LIMIT) ? rows(uri, projection) : super.query(uri, projection, args, signal);
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // For example, an order of "date DESC LIMIT 50" throws here.
                if (order != null && order.contains("LIMIT")) {
                    throw new IllegalArgumentException("Invalid token LIMIT");
                }
                try {
                    // Blocks the querying thread until the test counts the latch down.
                    fullScan.await();
                } catch (InterruptedException e) {
                    // Rethrown unchecked because query() cannot declare InterruptedException.
                    throw new IllegalStateException(e);
                }
                return rows(uri, projection);
            }

            private Cursor rows(Uri uri, String[] projection) {
                MatrixCursor cursor = new MatrixCursor(projection);
                // Only URIs whose path ends in /file get the rows; any other media table answers
                // with an empty cursor of the requested columns.
                if (uri.getPath().endsWith("/file")) {
                    for (Object[] row : rows) {
                        // addRow needs one value per projected column, so the rows fit only a
                        // four-column projection in the order id, mime type, path, duration.
                        cursor.addRow(row);
                    }
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    private static View cell(Activity picker, int count, int position) {
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Waits until the adapter holds exactly count items before laying out.
        ShellTests.waitUntil(() -> grid.getAdapter().getItemCount() == count);
        int exactly = View.MeasureSpec.EXACTLY;
        // A fixed 480 by 2000 pixel measure and layout makes the RecyclerView bind its view
        // holders; without it findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        grid.layout(0, 0, 480, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theImagePickerListsRealImagesAndReturnsTheChosenOne() throws Exception {
        File photo = file("a.png", 0x89, 'P', 'N', 'G');
        File notAnImage = file("b.png", 'n', 'o');
        // Two index rows, but the test expects one cell: the picker must drop b.png, whose content
        // is not the image its name claims.
        mediaIndex(new Object[]{1, "image/png", photo.getPath(), null}, new Object[]{2, "image/png", notAnImage.getPath(), null});

        SingleImagePickerActivity.start(home, 9);
        SingleImagePickerActivity picker = ShellTests.launchStarted(SingleImagePickerActivity.class);
        cell(picker, 1, 0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // getResult reads the chosen path back out of the result intent.
        assertEquals(photo.getPath(), SingleImagePickerActivity.getResult(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void theVideoPickerRefusesALongVideoAndReturnsAShortOne() throws Exception {
        File clip = file("c.mp4", 0);
        File film = file("d.mp4", 0);
        // Durations are the fourth column; the second row is expected to exceed the limit that the
        // toast names.
        mediaIndex(new Object[]{3, "video/mp4", clip.getPath(), 10_000L}, new Object[]{4, "video/mp4", film.getPath(), 400_000L});

        SingleVideoPickerActivity.start(home, SingleVideoPickerActivity.requestCode);
        SingleVideoPickerActivity picker = ShellTests.launchStarted(SingleVideoPickerActivity.class);
        // The record cell comes first, then the videos.
        cell(picker, 3, 2).performClick();
        assertEquals(picker.getString(R.string.video_cannot_exceed, "300"), ShadowToast.getTextOfLatestToast());
        // A refused choice leaves the picker open for another pick.
        assertFalse(picker.isFinishing());

        cell(picker, 3, 1).performClick();
        UserBg chosen = SingleVideoPickerActivity.getResult(shadowOf(picker).getResultIntent());
        assertEquals(1, chosen.getType());
        assertEquals(clip.getPath(), chosen.getFile());
    }

    @Test
    public void theNewestImagesShowWhileTheFullScanStillRuns() throws Exception {
        File photo = file("a.png", 0x89, 'P', 'N', 'G');
        CountDownLatch fullScan = new CountDownLatch(1);
        // One row and a closed latch: any query without a limit blocks until finally releases it.
        mediaIndex(fullScan, new Object[]{1, "image/png", photo.getPath(), null});
        try {
            SingleImagePickerActivity.start(home, 9);
            // The cell must appear while the full scan is still held, so it can only come from the
            // limited query.
            cell(ShellTests.launchStarted(SingleImagePickerActivity.class), 1, 0);
        } finally {
            // Released in finally so the blocked query thread ends even if the wait fails.
            fullScan.countDown();
        }
    }
}
