/*
 * Drives the square's publish, list and notice screens through the UI against the backend
 * inherited from BackendTest, then checks the results in its tables and in the views.
 * publishScreen opens the publish screen and stores the picker intent it starts in the picker
 * field. Later steps pass that intent back to receiveResult to hand in picked images, so
 * publishScreen must run before any result is delivered. Lists are read with rows, which copies
 * the adapter's private contents, and with row, which lays the RecyclerView out at a fixed size so
 * view holders exist. The last test checks the relative-time buckets directly.
 */
package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.BackendCalls;
import backend.SquareEndpoints;
import vchat.common.widget.dynamic.DynamicEditTextView;
import vchat.common.widget.dynamic.PublishDynamicAdapter;
import vchat.contacts.ContactsTestSupport;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;
import vchat.square.adapter.ContentListAdapter;
import vchat.square.fragment.BaseDynamicListFragment;
import vchat.square.fragment.DynamicSquareFragment;
import vchat.square.fragment.DynamicSquareListFragment;
import vchat.square.model.DynamicContent;
import vchat.square.utils.SquareDateUtils;

/**
 * J29 and J30: posts published on /square/publish_dynamic show newest first on /square/my_dynamic
 * and the square, can be liked, and only one's own can be deleted; a post whose picture can't be
 * uploaded is not created; a like of one's post counts on one's square's notice badge.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicSquareTest extends BackendTest {

    /**
     * Intent of the picker that the publish screen started. publishScreen sets it, and
     * receiveResult needs it to match a result to the request it answers.
     */
    private Intent picker;

    private PublishDynamicActivity publishScreen() {
        PublishDynamicActivity screen = ShellTests.open("/square/publish_dynamic");
        // The screen opens the picker (/square/open_album) at once.
        picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Fails at once if the first thing the screen starts is not the multi-image picker.
        assertEquals(MultiImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        return screen;
    }

    /**
     * Publishes a text-only post through the UI: it fills the editor, taps publish and waits for
     * the screen to close. The RESULT_OK check makes a failed publish fail here, not later in a
     * list count.
     */
    private void publish(String text) {
        PublishDynamicActivity screen = publishScreen();
        ((DynamicEditTextView) screen.findViewById(R.id.edit_text_view)).setContent(text);
        screen.findViewById(R.id.right_text).performClick();
        ShellTests.waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Reads the adapter's private contents list by reflection and returns a copy, so the snapshot
     * stays the same when the adapter later updates. A renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    private static List<DynamicContent> rows(BaseDynamicListFragment list) throws ReflectiveOperationException {
        RecyclerView view = list.requireView().findViewById(R.id.recycler_view);
        Field contents = ContentListAdapter.class.getDeclaredField("contents");
        contents.setAccessible(true);
        return new ArrayList<>((List<DynamicContent>) contents.get(view.getAdapter()));
    }

    /**
     * Measures and lays the list out at 480 by 4000 pixels so the RecyclerView binds holders for
     * the positions that fit. findViewHolderForAdapterPosition returns null for a position that is
     * not laid out, and the .itemView access would then throw.
     */
    private static View row(BaseDynamicListFragment list, int position) {
        RecyclerView view = list.requireView().findViewById(R.id.recycler_view);
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly));
        view.layout(0, 0, 480, 4000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Stores a post by user 4221 whose create_time equals its id, so a higher id is a newer post.
     * For example, 8014 added after 8001 to 8013 sorts first.
     */
    private static void myPost(long id) {
        backend.table("content").put(String.valueOf(id), JsonParser.parseString("{\"id\":" + id + ",\"user_id\":4221,\"nickname\":\"Me\","
                + "\"text\":\"post " + id + "\",\"pics\":[],\"create_time\":" + id + ",\"like_num\":0,\"status\":2,\"viewers\":[],\"viewer_num\":0}").getAsJsonObject());
    }

    @Test
    public void postsAreListedNewestFirstLikedAndOnlyOwnOnesDeleted() throws Exception {
        // 4201 is the poster. The seeded post 9999 belongs to 4202 and has create_time 1000, older
        // than the two published here, so it sorts last on the square.
        ShellTests.logIn(backend, 4201, 1);
        ContactsTestSupport.user(backend, 4201, "Me", 1);
        backend.table("content").clear();
        backend.table("content").put("9999", JsonParser.parseString("{\"id\":9999,\"user_id\":4202,\"nickname\":\"Other\","
                + "\"text\":\"theirs\",\"pics\":[],\"create_time\":1000,\"like_num\":0,\"status\":2,\"viewers\":[],\"viewer_num\":0}").getAsJsonObject());
        publish("first");
        publish("second");

        // my_dynamic lists only the signed-in user's posts, so the count is 2 even though the
        // table holds 3.
        MyDynamicActivity mine = ShellTests.open("/square/my_dynamic");
        BaseDynamicListFragment myList = mine.listFragment;
        ShellTests.waitUntil(() -> myList.getView() != null && ((RecyclerView) myList.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        List<DynamicContent> posts = rows(myList);
        assertEquals("second", posts.get(0).getText());
        assertEquals("first", posts.get(1).getText());
        // The newest row's time must read the under-a-minute bucket that
        // postTimesReadAsTheRowsShowThem checks.
        assertEquals("刚刚", ((TextView) row(myList, 0).findViewById(R.id.publish_time)).getText().toString());

        row(myList, 0).findViewById(R.id.praise_num).performClick();
        // content_like rows are keyed as the liker's id, a colon, then the content id, here 4201
        // and the id of the post "second".
        String liked = "4201:" + posts.get(0).getId();
        ShellTests.waitUntil(() -> backend.table("content_like").containsKey(liked));

        // Row 1 is the older post, "first". Its more button opens a popup that is kept in a
        // private field, so the delete item is reached by reflection.
        row(myList, 1).findViewById(R.id.more).performClick();
        Field popup = BaseDynamicListFragment.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(myList)).getContentView().findViewById(R.id.delete_item).performClick();
        // Deleting "first" leaves "second" and 9999 in the table. The list then drops to one row.
        ShellTests.waitUntil(() -> backend.table("content").size() == 2);
        ShellTests.waitUntil(() -> ((RecyclerView) myList.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);

        // On the square another user's post can't be deleted: the server refuses and the row stays.
        LaunchActivity home = ShellTests.mainTabs();
        home.findViewById(vchat.faceme.R.id.main_tab_square).performClick();
        ShellTests.waitUntil(() -> ShellTests.find(home, DynamicSquareListFragment.class) != null
                && ShellTests.find(home, DynamicSquareListFragment.class).getView() != null);
        DynamicSquareListFragment square = ShellTests.find(home, DynamicSquareListFragment.class);
        // The square shows "second" and 9999. The older one, 9999, is row 1.
        ShellTests.waitUntil(() -> ((RecyclerView) square.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        DynamicContent theirs = rows(square).get(1);
        assertEquals(4202, theirs.getUserId());
        // The toast count is taken before the call, so the wait below only passes on a toast
        // raised by this delete.
        int toasts = ShadowToast.shownToastCount();
        // The other user's post is passed straight to deleteDynamic. The refusal must leave both
        // the table row and both list rows in place.
        square.deleteDynamic(1, theirs);
        ShellTests.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("只能删除自己的动态", ShadowToast.getTextOfLatestToast());
        assertNotNull(backend.table("content").get("9999"));
        assertEquals(2, rows(square).size());
    }

    @Test
    public void aFailedRefreshOfALongListOfMyPostsLetsTheNextRefreshShowNewOnes() {
        // Thirteen posts fill a first page of ten with three left over, so the failing refresh
        // happens while more pages remain.
        ShellTests.logIn(backend, 4221, 1);
        backend.table("content").clear();
        for (int id = 8001; id <= 8013; id++) {
            myPost(id);
        }
        MyDynamicActivity mine = ShellTests.open("/square/my_dynamic");
        BaseDynamicListFragment myList = mine.listFragment;
        ShellTests.waitUntil(() -> myList.getView() != null && ((RecyclerView) myList.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 10);

        // the server fails one refresh while more pages are left
        backend.route("/interaction/interactionApi/MyContentList", request -> {
            // Every call to the list endpoint now fails with a 500 until the square endpoints are
            // registered again.
            throw new Backend.ApiError(500, "busy");
        });
        try {
            int toasts = ShadowToast.shownToastCount();
            myList.scrollToTop();
            ShellTests.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            // Puts the normal square endpoints back even if the wait times out, so the refresh
            // below reaches the normal handler.
            new SquareEndpoints().register(backend);
        }
        // 8014 is newer than every other post, so a refresh that starts again from the first page
        // shows it in row 0.
        myPost(8014);
        myList.scrollToTop();
        ShellTests.waitUntil(() -> "post 8014".contentEquals(((TextView) row(myList, 0).findViewById(R.id.content)).getText()));
    }

    @Test
    public void aLikeOfMyPostIsCountedOnMySquaresNoticeBadge() throws Exception {
        // Signs in with IM as well as a backend session, unlike the other tests here.
        ShellTests.logInWithIm(backend, 4211, 1);
        backend.table("content").put("9998", JsonParser.parseString("{\"id\":9998,\"user_id\":4211,\"nickname\":\"Me\","
                + "\"text\":\"mine\",\"pics\":[],\"create_time\":1000,\"like_num\":0,\"status\":2,\"viewers\":[],\"viewer_num\":0}").getAsJsonObject());
        LaunchActivity home = ShellTests.mainTabs();
        home.findViewById(vchat.faceme.R.id.main_tab_square).performClick();
        ShellTests.waitUntil(() -> ShellTests.find(home, DynamicSquareFragment.class) != null
                && ShellTests.find(home, DynamicSquareFragment.class).getView() != null);
        TextView badge = ShellTests.find(home, DynamicSquareFragment.class).requireView().findViewById(R.id.dynamic_notify_count);

        // User 4212 likes post 9998 through its own backend session, outside the app's UI. The
        // badge must then show 1.
        BackendCalls.call(backend, backend.openSession("4212"), "/interaction/interactionApi/ContentLike", "{\"content_id\":\"9998\"}");
        ShellTests.waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
    }

    @Test
    public void aPostWhosePictureCannotBeUploadedIsNotCreated() throws Exception {
        ShellTests.logIn(backend, 4301, 1);
        ContactsTestSupport.user(backend, 4301, "Me", 1);
        backend.table("content").clear();
        PublishDynamicActivity screen = publishScreen();
        TextView publish = screen.findViewById(R.id.right_text);
        // With nothing typed or picked, publish starts disabled.
        assertFalse(publish.isEnabled());

        // a picture gone from the device by the time it is sent
        File picture = File.createTempFile("pic", ".jpg");
        // Deleting the temp file leaves a path that names no file, so this picture cannot be read
        // when it is sent.
        Files.delete(picture.toPath());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Hands back the picker's result under key_image_list, the key the grid helper also uses.
        // Picking a picture enables publish.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_image_list", picked));
        assertTrue(publish.isEnabled());

        int toasts = ShadowToast.shownToastCount();
        publish.performClick();
        ShellTests.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The screen stays open and no content row exists, so the failed upload stopped the post
        // from being created.
        assertFalse(screen.isFinishing());
        assertTrue(backend.table("content").isEmpty());
    }

    @Test
    public void deletingPicturesInTurnRemovesTheTappedOnes() {
        ShellTests.logIn(backend, 4302, 1);
        PublishDynamicActivity screen = publishScreen();
        RecyclerView grid = gridOfFourPictures(screen);
        // The view of the cell that holds b.jpg, captured before any deletion.
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Removing a.jpg shifts b.jpg to position 0. After relayout the same view is reused, so
        // its delete button must act on its current position, not the one it was bound at.
        // Removing b.jpg then leaves c.jpg and d.jpg.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_pic).performClick();
        // the second picture's cell moves up without being bound again
        layOut(grid);
        second.findViewById(R.id.del_pic).performClick();
        assertEquals(Arrays.asList("c.jpg", "d.jpg"), ((PublishDynamicAdapter) grid.getAdapter()).getItems());
    }

    @Test
    public void draggingAPictureDownARowKeepsEachCellOnItsPicture() {
        ShellTests.logIn(backend, 4302, 1);
        PublishDynamicActivity screen = publishScreen();
        RecyclerView grid = gridOfFourPictures(screen);
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // a.jpg is dragged onto d.jpg, the cell below it in the three columns
        new PublishDynamicAdapter.ItemTouchHelperCallback((PublishDynamicAdapter) grid.getAdapter())
                .onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(3));
        // After a.jpg moves from position 0 to 3, b.jpg sits at 0 but keeps the view captured
        // above. Tapping that view must open the preview on b.jpg.
        layOut(grid);
        second.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A missing index extra gives -1, which makes get throw, so the test also needs the extra
        // to be present.
        assertEquals("b.jpg", preview.getStringArrayListExtra("key_image_list").get(preview.getIntExtra("key_select_item_index", -1)));
    }

    /** The publish screen's grid holding a.jpg to d.jpg, laid out. */
    private RecyclerView gridOfFourPictures(PublishDynamicActivity screen) {
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_image_list",
                new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg"))));
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        layOut(grid);
        return grid;
    }

    /**
     * A fixed 480 by 2000 measure and layout, so the grid creates and binds holders for its cells.
     */
    private static void layOut(RecyclerView grid) {
        int exactly = View.MeasureSpec.EXACTLY;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        grid.layout(0, 0, 480, 2000);
    }

    @Test
    public void postTimesReadAsTheRowsShowThem() {
        // Each boundary is checked twice, 500 ms inside it and exactly at it. Now minus 59.5 s
        // stays in the under-a-minute bucket even if a little time passes before formatting, while
        // exactly 60 s already reads one minute. The same pattern holds at one hour and one day.
        long now = com.kevin.core.http.net.ServerTimeManager.getInstance().getServerTime();
        long minute = 60_000L;
        assertEquals("刚刚", SquareDateUtils.formatDynamicTimeShow(now - minute + 500));
        assertEquals("1分钟前", SquareDateUtils.formatDynamicTimeShow(now - minute));
        assertEquals("59分钟前", SquareDateUtils.formatDynamicTimeShow(now - 60 * minute + 500));
        assertEquals("1小时前", SquareDateUtils.formatDynamicTimeShow(now - 60 * minute));
        assertEquals("23小时前", SquareDateUtils.formatDynamicTimeShow(now - 24 * 60 * minute + 500));
        assertTrue(SquareDateUtils.formatDynamicTimeShow(now - 24 * 60 * minute).startsWith("昨天 "));
    }
}
