/*
 * Checks CameraActivity's capture-and-save path without a camera. After granting camera and
 * storage permissions, the test reads the activity's private mCallback by reflection. It hands
 * that callback an in-memory JPEG, as CameraView would on a capture. It then waits for the save
 * button, clicks it, and checks the finished activity's result. The result must be RESULT_OK with
 * a "filePath" extra naming an existing file whose picture decodes at the 40×30 size that was
 * sent.
 */
package vchat.faceme.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alibaba.android.arouter.core.TestRoutes;
import com.google.android.cameraview.CameraView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

import vchat.faceme.R;
import vchat.faceme.ShellTests;

/**
 * J4: /camera/camera takes a photo and hands its file path back. The camera is a device the
 * desktop has not: the picture reaches the activity through the callback it registered with
 * CameraView, as the camera delivers it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    @BeforeClass
    public static void freshRouter() {
        // This class does not extend BackendTest, so the router is reset here, once before any of
        // its tests.
        TestRoutes.restart();
    }

    @Test
    public void savedPictureComesBackAsFilePath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // mCallback is private, so getDeclaredField plus setAccessible is needed to reach the
        // instance the activity registered with CameraView. Renaming that field breaks this test.
        Field field = CameraActivity.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        CameraView.Callback callback = (CameraView.Callback) field.get(activity);
        // The view passed is the activity's own CameraView. jpeg(40, 30) fixes the size that the
        // saved file must keep.
        callback.onPictureTaken(activity.findViewById(R.id.mCameraView), jpeg(40, 30));

        View save = activity.findViewById(R.id.mIvSave);
        // Polled rather than asserted at once, so the save button may become visible some time
        // after onPictureTaken returns.
        ShellTests.waitUntil(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        ShellTests.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        String path = result.getStringExtra("filePath");
        assertNotNull(path);
        File file = new File(path);
        assertTrue(file.isFile());
        // decodeFile closes its stream through a path that needs java.io opened to Robolectric
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // Decoding from the bytes read through java.nio yields the same Bitmap as decodeFile,
        // whose stream closing the existing note avoids.
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    /**
     * Fills a bitmap with one opaque colour and compresses it as JPEG at quality 90. JPEG keeps
     * the dimensions, so the bytes decode back to width × height.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
