/*
 * Both tests seed the fake backend, log in, open the main tabs and switch to the mine tab, waiting
 * until its fragment has a view. The first adds a mine banner and seven days of sign-in rewards
 * (day n worth n×10 diamonds) and deletes the user's wallet. It then checks the banner, the first
 * two day numbers, the sign-in record, the credited 10 diamonds in the wallet and header, the
 * hidden button, and that day 1 lies below the title. The second sets identity 1 on user 2102,
 * both locally and in the backend, and expects MasterVerify2Dialog to appear.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.account.R;
import vchat.account.login.view.MineFragmentNew;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * J9: the mine tab, opened from the main tabs, shows its banner and the 7-day sign-in by day;
 * signing in credits the day's reward to the wallet shown in the header. A host not yet verified
 * is asked to verify there.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSignInTest extends BackendTest {

    @Test
    public void theBannerShowsAndSigningInCreditsTheWallet() {
        JsonObject banner = new JsonObject();
        banner.addProperty("location", "mine");
        banner.addProperty("image_url", backend.url() + "/banner.png");
        banner.addProperty("go_url", "");
        backend.table("banner").put("mine-1", banner);
        for (int day = 1; day <= 7; day++) {
            JsonObject reward = new JsonObject();
            // Day 1 gives 10, the balance expected after the first sign-in.
            reward.addProperty("diamond", day * 10);
            backend.table("sign_reward").put(String.valueOf(day), reward);
        }
        // With no wallet left, the credit of 10 is the whole balance.
        backend.table("wallet").remove("2101");
        ShellTests.logIn(backend, 2101, 2);
        LaunchActivity activity = ShellTests.mainTabs();
        activity.findViewById(vchat.faceme.R.id.main_tab_mine).performClick();
        // Both the fragment and its view must exist before requireView is used.
        waitUntil(() -> find(activity, MineFragmentNew.class) != null && find(activity, MineFragmentNew.class).getView() != null);
        MineFragmentNew mine = find(activity, MineFragmentNew.class);

        waitUntil(() -> mine.requireView().findViewById(R.id.banner_image) != null);
        RecyclerView days = mine.requireView().findViewById(R.id.rv_sign_in);
        // More than one child must be laid out so rows 0 and 1 can be read.
        waitUntil(() -> days.getAdapter().getItemCount() == 7 && days.getChildCount() > 1);
        assertEquals("1", ((TextView) days.getChildAt(0).findViewById(R.id.sign_in_day_num)).getText().toString());
        assertEquals("2", ((TextView) days.getChildAt(1).findViewById(R.id.sign_in_day_num)).getText().toString());

        mine.requireView().findViewById(R.id.btn_sign_in).performClick();
        // The sign table is keyed by user id, so this waits for the sign-in to be recorded.
        waitUntil(() -> backend.table("sign").containsKey("2101"));
        assertEquals(10, backend.table("wallet").get("2101").get("diamond").getAsLong());
        TextView diamonds = mine.requireView().findViewById(R.id.available_diamond_view);
        waitUntil(() -> "10".contentEquals(diamonds.getText()));

        // the button is gone once signed in; the days stay below the title
        assertEquals(View.GONE, mine.requireView().findViewById(R.id.btn_sign_in).getVisibility());
        // Screen positions are read only after no layout is pending, so they are final.
        waitUntil(() -> !days.getRootView().isLayoutRequested());
        int[] title = new int[2];
        int[] first = new int[2];
        View titleView = mine.requireView().findViewById(R.id.sign_in_title);
        titleView.getLocationOnScreen(title);
        days.getChildAt(0).getLocationOnScreen(first);
        // Day 1's top must be at or below the title's bottom edge on screen.
        assertTrue("day 1 at " + first[1] + ", title ends at " + (title[1] + titleView.getHeight()),
                first[1] >= title[1] + titleView.getHeight());
    }

    @Test
    public void aHostNotYetVerifiedIsAskedToVerify() {
        UserInfo host = ShellTests.logIn(backend, 2102, 2);
        host.identity = 1;
        // Set locally as well as in the backend at the next line, so the app's cached user and the
        // server agree.
        UserManager.getInstance().updateUserInfo(host);
        backend.table("user").get("2102").addProperty("identity", 1);
        LaunchActivity activity = ShellTests.mainTabs();
        activity.findViewById(vchat.faceme.R.id.main_tab_mine).performClick();

        waitUntil(() -> find(activity, MasterVerify2Dialog.class) != null && find(activity, MasterVerify2Dialog.class).getView() != null);
    }
}
