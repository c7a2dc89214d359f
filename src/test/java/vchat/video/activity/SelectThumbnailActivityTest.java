/*
 * Covers two video screens opened through ARouter. The first test writes a 40 by 30 PNG to the
 * cache dir, passes its path in image_paths, and taps done. It then checks that the returned
 * image_path names a file starting with the JPEG start-of-image bytes FF D8. The second starts the
 * audio record screen for contact 3311, recreates it, and counts the AudioRecordFragment instances
 * left in its fragment manager.
 */
package vchat.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import vchat.common.greendao.user.UserBase;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.video.R;
import vchat.video.view.AudioRecordFragment;

/** J33: /video/audio_record keeps one recorder for the contact; /video/SelectThumbnail shows the given cover images and returns the chosen one as a JPEG file. */
@RunWith(RobolectricTestRunner.class)
public class SelectThumbnailActivityTest extends BackendTest {

    @Test
    public void theChosenCoverIsReturnedAsASavedJpeg() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", cover);
        SelectThumbnailActivity screen = ShellTests.open(ARouter.getInstance().build("/video/SelectThumbnail")
                .withSerializable("image_paths", new ArrayList<>(List.of(cover.getAbsolutePath()))));

        ImageView preview = screen.findViewById(R.id.image_view);
        // Done is pressed only after the preview holds a drawable.
        ShellTests.waitUntil(() -> preview.getDrawable() != null);
        screen.findViewById(R.id.done).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File saved = new File(shadow.getResultIntent().getStringExtra("image_path"));
        assertTrue(saved.isFile());
        try (InputStream in = new FileInputStream(saved)) {
            // A JPEG starts with FF D8, while a PNG starts with 89, so these two bytes show the
            // cover was saved as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void aRecreatedAudioRecordScreenKeepsOneRecorderForTheContact() {
        ShellTests.logIn(backend, 3310, 1);
        UserBase mia = new UserBase(3311, "", "ry3311", 0, "Mia", "", 2, "", "", 0, 0, System.currentTimeMillis());
        // Navigation with no context starts the activity from the application, so the intent is
        // read from the application's shadow.
        ARouter.getInstance().build("/video/audio_record").withParcelable("contact_bean", mia).navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AudioRecordActivity> screen = Robolectric.buildActivity(AudioRecordActivity.class, started).setup();

        // Recreation restores the saved fragments. If the screen also added a recorder on every
        // create, two would be found.
        screen.recreate();
        long recorders = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AudioRecordFragment).count();
        assertEquals(1, recorders);
        AudioRecordFragment recorder = ShellTests.find(screen.get(), AudioRecordFragment.class);
        assertEquals(View.VISIBLE, recorder.requireView().findViewById(R.id.btn_audio_send).getVisibility());
        // Ends the lifecycle by hand because this controller was built and driven directly.
        screen.pause().stop().destroy();
    }
}
