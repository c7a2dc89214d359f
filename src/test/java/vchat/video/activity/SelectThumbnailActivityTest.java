package vchat.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.video.R;

/** J33: /video/SelectThumbnail shows the given cover images and returns the chosen one as a JPEG file. */
@RunWith(RobolectricTestRunner.class)
public class SelectThumbnailActivityTest extends BackendTest {

    @Test
    public void theChosenCoverIsReturnedAsASavedJpeg() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", cover);
        SelectThumbnailActivity screen = ShellTests.open(ARouter.getInstance().build("/video/SelectThumbnail")
                .withSerializable("image_paths", new ArrayList<>(List.of(cover.getAbsolutePath()))));

        ImageView preview = screen.findViewById(R.id.image_view);
        ShellTests.waitUntil(() -> preview.getDrawable() != null);
        screen.findViewById(R.id.done).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File saved = new File(shadow.getResultIntent().getStringExtra("image_path"));
        assertTrue(saved.isFile());
        try (InputStream in = new FileInputStream(saved)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
