/*
 * Covers the home lists and the random match screen. Each test logs in through users, which also
 * empties the backend's user and relation tables and seeds a run of female users; the test then
 * opens the main tabs or adds a fragment directly. The feed test pages with onLoadMore until every
 * seeded woman shows, while the adapter test checks change notices without any UI. The match test
 * waits for the backend's match table to gain a record and then lose it, and the host tests fill
 * the paid_user and online tables before the tabs open.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import vchat.common.call.CallManager;
import vchat.common.entity.UserRowData;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.manager.VideoConflictManager;
import vchat.common.manager.VipManager;
import vchat.contacts.home.UserHomeAdapter;
import vchat.contacts.home.UserHomeFragment;
import vchat.contacts.home.UserHomeListAdapter;
import vchat.contacts.home.UserHomeListFragment;
import vchat.contacts.home.female.PaidUserFragment;
import vchat.contacts.home.match.UserHomeMatchActivity;
import vchat.contacts.home.match.UserHomeMatchPresenter;
import vchat.contacts.main.HomeFragment;
import vchat.contacts.recommended.TagRcmdBaseFragment;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/** J22 and J23: the users' home list pages on through each woman once, a random match starts and is cancelled; the hosts' home lists paid users. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest extends BackendTest {

    /**
     * Logs in with sex 1 for identity 0 and sex 2 otherwise, and saves the identity on the
     * session. It then leaves only count women on the backend, for example users(5000, 0, 5001,
     * 25) seeds ids 5001 to 5025.
     */
    private static void users(long me, int identity, long from, int count) {
        UserInfo user = ShellTests.logIn(backend, me, identity == 0 ? 1 : 2);
        user.identity = identity;
        UserManager.getInstance().updateUserInfo(user);
        // Clearing drops records left by earlier tests, so the list sizes checked below count only
        // the users seeded here.
        backend.table("user").clear();
        backend.table("relation").clear();
        for (long id = from; id < from + count; id++) {
            ContactsTestSupport.user(backend, id, "User " + id, 2);
        }
    }

    @Test
    public void theUsersHomeFeedLoadsEachWomanOnceAndNoMan() throws Exception {
        users(5000, 0, 5001, 25);
        // The signed-in user and 5026 are men, so the feed should hold exactly the 25 women 5001
        // to 5025.
        ContactsTestSupport.user(backend, 5000, "Me", 1);
        ContactsTestSupport.user(backend, 5026, "Man", 1);
        LaunchActivity home = ShellTests.mainTabs();
        ShellTests.waitUntil(() -> ShellTests.find(home, UserHomeListFragment.class) != null
                && ShellTests.find(home, UserHomeListFragment.class).getView() != null);
        UserHomeListFragment list = ShellTests.find(home, UserHomeListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.user_home_content_view);
        ShellTests.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        UserHomeListAdapter adapter = (UserHomeListAdapter) rows.getAdapter();

        // Each round asks for one more page and waits until the count grows; the loop ends once at
        // least 25 rows show.
        for (int shown = adapter.getItemCount(); shown < 25; shown = adapter.getItemCount()) {
            int before = shown;
            list.onLoadMore((RefreshLayout) list.requireView().findViewById(R.id.user_home_refresh_view));
            ShellTests.waitUntil(() -> adapter.getItemCount() > before);
        }
        // One more page past the end must add nothing; settle gives any late answer time to arrive
        // before the count is checked.
        list.onLoadMore((RefreshLayout) list.requireView().findViewById(R.id.user_home_refresh_view));
        ShellTests.settle(1000);
        assertEquals(25, adapter.getItemCount());
        // 25 rows giving 25 distinct female ids shows no user appears twice and no man appears.
        assertEquals(25, IntStream.range(0, 25).mapToObj(adapter::getItem).filter(user -> user.getSex() == 2)
                .mapToLong(user -> user.getUserId()).distinct().count());
    }

    @Test
    public void theUsersHomeMayCloseJustAfterItsUsersShow() {
        users(5030, 0, 5031, 2);
        LaunchActivity home = ShellTests.mainTabs();
        // The page is added straight to the content view, outside the tabs, so it can be removed
        // right after its first rows show.
        UserHomeFragment page = new UserHomeFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rows = page.requireView().findViewById(R.id.user_home_content_view);
        ShellTests.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // The test passes if nothing throws while the page is removed and its pending work
        // settles.
        home.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        ShellTests.settle(1000);
    }

    @Test
    public void rowsAppendedToTheUsersHomeAreInsertedAfterTheOldOnes() {
        UserHomeAdapter adapter = new UserHomeAdapter();
        adapter.setData(List.of(new UserRowData(), new UserRowData()));
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                reported.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                reported.add("inserted " + start + "+" + count);
            }
        });
        adapter.appendData(new ArrayList<>(List.of(new UserRowData(), new UserRowData(), new UserRowData())), 1);
        // With two old rows, the notices show row 1 changed and the three new rows inserted from
        // index 2, right after the old ones.
        assertEquals(List.of("changed 1+1", "inserted 2+3"), reported);
    }

    @Test
    public void theRecommendTabsKeepTheirFirstTabWhenTheServerSendsNoTags() {
        // The tags route answers null, so the app gets no tags; the pager must still hold its one
        // first tab.
        backend.route("/common/commonApi/recommendTags", request -> null);
        users(5400, 0, 5401, 1);
        LaunchActivity home = ShellTests.mainTabs();
        TagRcmdBaseFragment tabs = new TagRcmdBaseFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ViewPager pages = tabs.requireView().findViewById(R.id.viewpager);
        ShellTests.waitUntil(() -> pages.getAdapter().getCount() == 1);
    }

    @Test
    public void aRandomMatchStartsAndIsCancelled() throws Exception {
        users(5100, 0, 5101, 1);
        // The man gets a wallet with diamonds to spend; the invalidate below makes the app read it
        // rather than an earlier balance.
        backend.table("wallet").put("5100", JsonParser.parseString("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}").getAsJsonObject());
        backend.table("match").clear();
        // an online host to offer the match to, so that it waits
        backend.table("user").get("5101").addProperty("identity", 1);
        backend.table("online").put("5101", new JsonObject());
        // The diamonds are read afresh, as after a recharge; no call or match is left busy by an earlier test.
        VipManager.getInstanceLazy().invalidate();
        CallManager.getInstance().reset();
        VideoConflictManager.getInstanceLazy().setConflicting(false);
        UserHomeMatchActivity screen = ShellTests.open("/male/match");
        // The match record appears once the screen has asked the backend, and its user_id must be
        // the signed-in man.
        ShellTests.waitUntil(() -> backend.table("match").size() == 1);
        JsonObject match = backend.table("match").values().iterator().next();
        assertEquals("5100", match.get("user_id").getAsString());

        // stopped once the screen holds the match's key
        ShellTests.waitUntil(() -> !((UserHomeMatchPresenter) screen.getContactPresenter()).getMatchKey().isEmpty());
        // Pressing stop must delete the backend's match record and then close the screen.
        screen.findViewById(R.id.home_match_stop_match).performClick();
        ShellTests.waitUntil(() -> backend.table("match").isEmpty());
        ShellTests.waitUntil(screen::isFinishing);
        // Removing the online record keeps this host out of later tests' matches.
        backend.table("online").remove("5101");
    }

    @Test
    public void theHostsHomeListsPaidUsers() throws Exception {
        // A nonzero identity logs in with sex 2. Users 5201 to 5203 are seeded, and only the first
        // two are marked paid.
        users(5200, 64, 5201, 3);
        backend.table("paid_user").clear();
        backend.table("online").clear();
        backend.table("paid_user").put("5201", new JsonObject());
        backend.table("paid_user").put("5202", new JsonObject());
        // 5203 is only online, not paid, so a list of 2 shows that the page lists paid_user
        // entries alone.
        backend.table("online").put("5203", new JsonObject());
        LaunchActivity home = ShellTests.mainTabs();

        ShellTests.waitUntil(() -> ShellTests.find(home, HomeFragment.class) != null);
        HomeFragment hostHome = ShellTests.find(home, HomeFragment.class);
        // The paid page is a child of the home fragment, so it is looked up in that fragment's
        // child manager, not the activity's.
        ShellTests.waitUntil(() -> hostHome.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PaidUserFragment));
        Fragment paid = hostHome.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PaidUserFragment).findFirst().get();
        RecyclerView paidRows = paid.requireView().findViewById(R.id.recycler_view);
        ShellTests.waitUntil(() -> ((BaseQuickAdapter<?, ?>) paidRows.getAdapter()).getData().size() == 2);
    }

    @Test
    public void thePaidUsersPageShowsAgainAfterItsViewIsRecreated() throws Exception {
        users(5300, 64, 5301, 1);
        backend.table("paid_user").clear();
        backend.table("online").clear();
        backend.table("paid_user").put("5301", new JsonObject());
        LaunchActivity home = ShellTests.mainTabs();
        ShellTests.waitUntil(() -> ShellTests.find(home, PaidUserFragment.class) != null);
        Fragment paid = ShellTests.find(home, PaidUserFragment.class);

        // as a pager or the back stack does with a page it leaves and comes back to
        paid.getParentFragmentManager().beginTransaction().detach(paid).commitNow();
        // Re-attaching builds a new view, so the list looked up next is the recreated one and must
        // be filled again.
        paid.getParentFragmentManager().beginTransaction().attach(paid).commitNow();
        RecyclerView paidRows = paid.requireView().findViewById(R.id.recycler_view);
        ShellTests.waitUntil(() -> ((BaseQuickAdapter<?, ?>) paidRows.getAdapter()).getData().size() == 1);
    }
}
