package vchat.common.widget.mediagallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vchat.common.R;
import vchat.common.UiTestApp;
import vchat.common.UiTestSupport;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.greendao.user.User;
import vchat.common.widget.UserBgPreview;

/** J38: a tapped photo-wall preview opens the full-screen gallery on the same page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApp.class)
public class MediaGalleryActivityTest {

    @Test
    public void aTappedPreviewOpensTheGalleryOnThatVideo() {
        AppCompatActivity home = UiTestSupport.home();
        User user = new Gson().fromJson("{\"background\":[{\"type\":0,\"file\":\"/m/a.png\",\"thumbnail\":\"/m/a.png\"},"
                + "{\"type\":1,\"file\":\"/m/v.mp4\",\"thumbnail\":\"/m/v.png\"}]}", User.class);
        UserBgPreview preview = new UserBgPreview(home, null);
        preview.showUserBackgrounds(user, home.getSupportFragmentManager());
        assertTrue(preview.onItemClick(1));

        MediaGalleryActivity gallery = Robolectric.buildActivity(MediaGalleryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = gallery.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        Fragment page = ((MgFragmentPagerAdapterCompat) pager.getAdapter()).getPage(1);
        assertTrue(page instanceof MGVideoFragment);
        MediaGalleryInfo shown = page.requireArguments().getParcelable(MediaGalleryActivity.MEDIA_INFO);
        assertEquals("/m/v.mp4", shown.getVideoUrl());
    }
}
