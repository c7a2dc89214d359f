/*
 * Checks the men's home list against the test backend. Each test seeds backend tables, logs in a
 * man (sex 1), launches LaunchActivity from the launcher intent, and waits until
 * UserHomeListFragment exists and has its view before reading the rows or views it fills. Every
 * wait goes through ShellTests.waitUntil, which runs the main looper so that answers posted back
 * from background requests are handled.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kevin.core.imageloader.FaceImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendCalls;
import vchat.common.widget.FilterItemView;
import vchat.common.widget.GiftBroadCastView;
import vchat.contacts.home.UserHomeListAdapter;
import vchat.contacts.home.UserHomeListFragment;
import vchat.contacts.widget.UserFilterDialog;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * J22 from the main tabs: a row of the men's home list draws the user's avatar, a filter chosen in
 * it narrows the users it shows, and a gift one user sent another shows in its gift broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeListTest extends BackendTest {

    /**
     * firstStart clears only the user, accost, task, sign_reward and sign tables, so the filter,
     * the sent gift and gift 54 added here would otherwise reach later tests in this JVM.
     */
    @After
    public void noFiltersNorGifts() {
        backend.table("filter").clear();
        backend.table("gift_sent").clear();
        // Only gift 54 is removed, so any other gift records stay in place.
        backend.table("gift").remove("54");
    }

    @Test
    public void aGiftSentShowsInTheGiftBroadcast() throws Exception {
        // firstStart clears stored settings, so the privacy agreement is stored again, as
        // ShellTests.mainTabs does, before the start is launched.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5411, 1);
        ContactsTestSupport.user(backend, 5412, "Ann", 1);
        // Ann is the sender and Bea the receiver; the logged-in user 5411 is neither.
        ContactsTestSupport.user(backend, 5413, "Bea", 2);
        backend.table("gift").put("54", JsonParser.parseString("{\"id\":54,\"gitfName\":\"Rose\",\"giftPrice\":10}").getAsJsonObject());
        // Ann holds 100 diamonds, and the gift's giftPrice is 10.
        backend.table("wallet").put("5412", JsonParser.parseString("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}").getAsJsonObject());
        // The gift is sent under Ann's own session before the app starts, so the backend already
        // has it when the list first loads.
        BackendCalls.call(backend, backend.openSession("5412"), "/pay/payCenterApi/costDiamondByMessage",
                "{\"from_user_id\":5412,\"to_user_id\":5413,\"gift_id\":54,\"message_type\":\"GIFT\"}");

        LaunchActivity home = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        // find returns null until the fragment is added, and getView stays null until its view is
        // made, so both are checked.
        waitUntil(() -> find(home, UserHomeListFragment.class) != null && find(home, UserHomeListFragment.class).getView() != null);
        GiftBroadCastView broadcast = find(home, UserHomeListFragment.class).requireView().findViewById(R.id.gift_broadcast_view);
        // The broadcast's data is read only after the view turns visible.
        waitUntil(() -> broadcast.getVisibility() == View.VISIBLE);
        // The first broadcast item names the sender Ann, the receiver Bea and the gift's name
        // Rose.
        assertEquals("Ann", broadcast.getData().get(0).getUserNickname());
        assertEquals("Bea", broadcast.getData().get(0).getTargetNickname());
        assertEquals("Rose", broadcast.getData().get(0).getGiftName());
    }

    /**
     * NATIVE graphics make drawing into a bitmap produce real pixels, which centreAfterFade reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowDrawsTheUsersAvatar() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5421, 1);
        ContactsTestSupport.user(backend, 5422, "Ann", 2);
        ContactsTestSupport.redAvatar(backend, 5422);
        LaunchActivity home = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> find(home, UserHomeListFragment.class) != null && find(home, UserHomeListFragment.class).getView() != null);
        RecyclerView rows = find(home, UserHomeListFragment.class).requireView().findViewById(R.id.user_home_content_view);
        // Only the one seeded user, Ann, is expected as a row.
        waitUntil(() -> rows.getChildCount() == 1);

        FaceImageView avatar = rows.getChildAt(0).findViewById(R.id.user_home_item_avatar_view);
        // centreAfterFade draws twice and moves the clock 1 s between the draws, so Fresco's
        // fade-in has ended before the centre pixel is taken.
        waitUntil(() -> ShellTests.centreAfterFade(avatar) == Color.RED);
        // as large as the picture bindUser asks for (64 x 64 dp)
        assertEquals(64 * home.getResources().getDisplayMetrics().density, avatar.getWidth(), 0.5);
        // The avatar must be square: its height equals its 64 dp width.
        assertEquals(avatar.getWidth(), avatar.getHeight());
    }

    @Test
    public void aRowShowsWhetherTheUserIsOnline() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5431, 1);
        ContactsTestSupport.user(backend, 5432, "Ann", 2);
        // An empty record under Ann's id in the online table is what this test relies on to show
        // her as online.
        backend.table("online").put("5432", new JsonObject());
        LaunchActivity home = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> find(home, UserHomeListFragment.class) != null && find(home, UserHomeListFragment.class).getView() != null);
        RecyclerView rows = find(home, UserHomeListFragment.class).requireView().findViewById(R.id.user_home_content_view);
        waitUntil(() -> rows.getChildCount() == 1);
        // firstStart does not clear the online table, so the mark is removed here. The row was
        // already bound while the mark was present, so the check below still sees her as online.
        backend.table("online").remove("5432");

        ImageView status = rows.getChildAt(0).findViewById(R.id.user_home_item_online_status_view);
        // getCreatedFromResId tells which drawable resource the status image was made from.
        assertEquals(R.drawable.user_home_list_item_online_status_bg, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void choosingACityShowsOnlyItsUsers() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5401, 1);
        ContactsTestSupport.user(backend, 5402, "Ann", 2);
        ContactsTestSupport.user(backend, 5403, "Bea", 2);
        // City 1 matches the filter option "One" and city 2 matches "Two"; option 0, "Any",
        // matches both.
        backend.table("user").get("5402").addProperty("city", 1);
        backend.table("user").get("5403").addProperty("city", 2);
        backend.table("filter").put("city", JsonParser.parseString("{\"name\":\"City\",\"icon\":\"\",\"type\":\"city\",\"items\":"
                + "[{\"text\":\"Any\",\"option\":0},{\"text\":\"One\",\"option\":1},{\"text\":\"Two\",\"option\":2}]}").getAsJsonObject());
        LaunchActivity home = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> find(home, UserHomeListFragment.class) != null && find(home, UserHomeListFragment.class).getView() != null);
        UserHomeListFragment list = find(home, UserHomeListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.user_home_content_view);
        // Both women are listed before any filter is applied.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        list.requireView().findViewById(R.id.top_filter_entrance).performClick();
        waitUntil(() -> find(home, UserFilterDialog.class) != null && find(home, UserFilterDialog.class).getView() != null);
        UserFilterDialog dialog = find(home, UserFilterDialog.class);
        // The city filter is the only one seeded, so it is the container's first child; the option
        // at index 1 is "One" (option 1).
        FilterItemView city = (FilterItemView) ((ViewGroup) dialog.requireView().findViewById(R.id.option_container)).getChildAt(0);
        ((ViewGroup) city.findViewById(R.id.item_options)).getChildAt(1).performClick();
        // Submitting the dialog applies the chosen option to the list.
        dialog.requireView().findViewById(R.id.filter_submit).performClick();

        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // 5402 is Ann, the user in city 1.
        assertEquals(5402, ((UserHomeListAdapter) rows.getAdapter()).getItem(0).getUserId());
    }
}
