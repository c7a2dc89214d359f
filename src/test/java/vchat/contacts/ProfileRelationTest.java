/*
 * Opens a seeded user's profile from the main tabs through the router and checks its three pages.
 * It taps video chat and waits for the refusal toast, then likes the user. Finally it closes the
 * profile and reopens it to see the like still set and stored in the backend's favor table.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vchat.contacts.detailv2.ContactsDetailActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * J20 from the main tabs: a profile shows its three tabs, a call asks the server first (the user
 * is offline), and a like made here is still there when the profile is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRelationTest extends BackendTest {

    /**
     * Launches the activity from the intent the router started and waits for the nickname, so
     * callers get a screen whose user has loaded. It only fits a user named Mia.
     */
    private static ContactsDetailActivity openProfile(LaunchActivity home, long userId) {
        ARouter.getInstance().build("/contacts/detail").withLong("user_id", userId).navigation(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ContactsDetailActivity screen = ShellTests.launch(ContactsDetailActivity.class, intent);
        TextView name = screen.findViewById(R.id.contacts_simple_info_nickname_view);
        waitUntil(() -> "Mia".contentEquals(name.getText()));
        return screen;
    }

    @Test
    public void aLikeStaysAfterReopeningAndACallToAnOfflineUserIsRefused() {
        ShellTests.logIn(backend, 5801, 1);
        ContactsTestSupport.user(backend, 5802, "Mia", 2);
        LaunchActivity home = ShellTests.mainTabs();

        ContactsDetailActivity screen = openProfile(home, 5802);
        ViewPager pages = screen.findViewById(R.id.contacts_detailed_info_content_view);
        assertEquals(3, pages.getAdapter().getCount());
        screen.findViewById(R.id.detail_bottom_video_chat_view).performClick();
        // No online record is seeded for 5802, and the call must end with this toast.
        waitUntil(() -> "对方不在线".equals(ShadowToast.getTextOfLatestToast()));

        TextView like = screen.findViewById(R.id.label_like);
        like.performClick();
        waitUntil(like::isSelected);
        screen.finish();

        TextView likeAgain = openProfile(home, 5802).findViewById(R.id.label_like);
        // Nothing is clicked on the new screen, so its like must come back selected when the
        // profile loads.
        waitUntil(likeAgain::isSelected);
        assertTrue(backend.table("favor").containsKey("5801:5802"));
    }
}
