/*
 * Writes a 40×30 PNG into the app cache and loads it by path into a FaceImageView inside a visible
 * activity window. The test then waits until the view's load listener reports the decoded size. A
 * reported width of zero means nothing has loaded yet, which is the condition the wait polls.
 */
package com.kevin.core.imageloader;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** FaceImage loading a local file into a FaceImageView, as the app's screens do. */
@RunWith(RobolectricTestRunner.class)
public class FaceImageViewTest extends BackendTest {

    @Test
    public void localFileIsDecodedAndShown() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The PNG is written with the JVM's ImageIO, so the test needs no Android bitmap encoder
        // for its input.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric leaves the window hidden from the app; Fresco only loads into a visible view
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        FaceImageView view = new FaceImageView(activity);
        int[] shown = new int[2];
        // Receives the decoded width and height; a real load never reports zero width for this
        // image.
        view.setOnImageLoadedListener((width, height) -> {
            shown[0] = width;
            shown[1] = height;
        });
        // The view is attached to the now visible window before the path is set.
        activity.setContentView(view);
        view.setImageUrl(file.getAbsolutePath());

        // Polls until the width is filled in, since loading finishes on another thread.
        ShellTests.waitUntil(() -> shown[0] != 0);
        assertArrayEquals(new int[]{40, 30}, shown);
    }
}
