/*
 * Builds a user whose backgrounds are an image and a video, shows them in a UserBgPreview on the
 * main tabs and clicks the second item. The gallery that starts must hold two pages and open on
 * index 1. That page must be a video fragment whose MEDIA_INFO argument carries the video's file
 * path.
 */
package vchat.common.widget.mediagallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.common.R;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.greendao.user.User;
import vchat.common.widget.UserBgPreview;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/** J38: a tapped photo-wall preview opens the full-screen gallery on the same page. */
@RunWith(RobolectricTestRunner.class)
public class MediaGalleryActivityTest extends BackendTest {

    @Test
    public void aTappedPreviewOpensTheGalleryOnThatVideo() {
        ShellTests.logIn(backend, 3401, 1);
        LaunchActivity home = ShellTests.mainTabs();
        // Gson fills only the background list: index 0 is an image file and index 1 is a video
        // file.
        User user = new Gson().fromJson("{\"background\":[{\"type\":0,\"file\":\"/m/a.png\",\"thumbnail\":\"/m/a.png\"},"
                + "{\"type\":1,\"file\":\"/m/v.mp4\",\"thumbnail\":\"/m/v.png\"}]}", User.class);
        UserBgPreview preview = new UserBgPreview(home, null);
        preview.showUserBackgrounds(user, home.getSupportFragmentManager());
        // The click on index 1 must report true.
        assertTrue(preview.onItemClick(1));

        // Launches the activity that the preview's click just started.
        MediaGalleryActivity gallery = ShellTests.launchStarted(MediaGalleryActivity.class);
        ViewPager pager = gallery.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Takes page 1 straight from the pager adapter so its fragment type and arguments can be
        // checked.
        Fragment page = ((MgFragmentPagerAdapterCompat) pager.getAdapter()).getPage(1);
        assertTrue(page instanceof MGVideoFragment);
        MediaGalleryInfo shown = page.requireArguments().getParcelable(MediaGalleryActivity.MEDIA_INFO);
        assertEquals("/m/v.mp4", shown.getVideoUrl());
    }
}
