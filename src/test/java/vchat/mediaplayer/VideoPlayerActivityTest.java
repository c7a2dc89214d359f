/*
 * Checks that the media player route gets a list of chat messages and a message index, builds
 * pages only for the image and video messages, and opens on the page that matches that index. It
 * then checks that the video page's download button writes the video into the save directory. The
 * three messages are a text, an image and a video, so index 2 must map to page 1.
 */
package vchat.mediaplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.SavePathUtils;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/**
 * J34: /mediaplayer/player opens on the page of the message it is given (position is a message
 * index; only video and image messages get pages), and the video page saves the video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends BackendTest {

    private static DisplayMessage message(MessageContent content) {
        // Wraps the content in a private message for "ry3402" so that it can travel to the player
        // as a parcelable list entry.
        return DisplayMessage.obain(Message.obtain("ry3402", Conversation.ConversationType.PRIVATE, content));
    }

    @Test
    public void thePlayerOpensOnTheVideoMessagesPageAndSavesTheVideo() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(cache, "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        File video = new File(cache, "clip.mp4");
        byte[] clip = "not really a movie".getBytes(StandardCharsets.UTF_8);
        // These bytes are later compared byte for byte with the saved file, so the save must copy
        // the file's content unchanged.
        Files.write(video.toPath(), clip);

        ImTextBean text = new ImTextBean();
        text.content = "look";
        ImImageBean image = new ImImageBean();
        image.setLocalPath(Uri.fromFile(photo));
        ImVideoBean movie = new ImVideoBean();
        movie.setLocalPath(Uri.fromFile(video));
        ArrayList<DisplayMessage> messages = new ArrayList<>();
        messages.add(message(text));
        messages.add(message(image));
        messages.add(message(movie));

        VideoPlayerActivity player = ShellTests.open(ARouter.getInstance().build("/mediaplayer/player")
                .withParcelableArrayList("videos", messages).withInt("position", 2));
        // Runs the pending main-thread work so that the pager and its fragments exist before they
        // are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = player.findViewById(R.id.viewpager);
        // The text message gets no page, which leaves two pages: the image and the video.
        assertEquals(2, pager.getAdapter().getCount());
        // Message index 2 becomes page 1, because only the image comes before the video among the
        // paged messages.
        assertEquals(1, pager.getCurrentItem());
        Fragment page = ((VideoViewPager) pager.getAdapter()).getItem(1);
        assertTrue(page instanceof VideoFragment);

        File saves = new File(SavePathUtils.SAVE_DIR);
        page.requireView().findViewById(R.id.iv_down).performClick();
        // Exactly one .mp4 file must be found, so the save directory must hold no other .mp4 files
        // before the click.
        File[] saved = saves.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertArrayEquals(clip, Files.readAllBytes(saved[0].toPath()));
    }
}
