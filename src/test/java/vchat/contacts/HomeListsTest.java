package vchat.contacts;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import vchat.common.UiTestApp;
import vchat.common.UiTestSupport;
import vchat.common.call.CallManager;
import vchat.common.manager.VipManager;
import vchat.contacts.home.UserHomeListFragment;
import vchat.contacts.home.female.PaidUserFragment;
import vchat.contacts.home.match.UserHomeMatchActivity;
import vchat.contacts.home.match.UserHomeMatchPresenter;
import vchat.contacts.main.ActiveUserFragment;
import vchat.contacts.main.HomeFragment;

/** J22 and J23: the users' home list pages on, a random match starts and is cancelled; the hosts' home lists paid and online users. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApp.class)
public class HomeListsTest {

    private static Backend users(long me, long from, int count) throws Exception {
        Backend backend = UiTestSupport.signIn(me, 0);
        backend.table("user").clear();
        backend.table("relation").clear();
        for (long id = from; id < from + count; id++) {
            ContactsTestSupport.user(backend, id, "User " + id, 2);
        }
        return backend;
    }

    private static <F extends Fragment> F show(AppCompatActivity home, F fragment) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theUsersHomeListLoadsASecondPage() throws Exception {
        users(5000, 5001, 25);
        AppCompatActivity home = UiTestSupport.home();
        UserHomeListFragment list = show(home, new UserHomeListFragment());
        RecyclerView rows = list.requireView().findViewById(R.id.user_home_content_view);
        // the list asks for pages of 10
        UiTestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);

        list.onLoadMore((RefreshLayout) list.requireView().findViewById(R.id.user_home_refresh_view));
        UiTestSupport.await(() -> rows.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aRandomMatchStartsAndIsCancelled() throws Exception {
        Backend backend = users(5100, 5101, 1);
        backend.table("wallet").put("5100", JsonParser.parseString("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}").getAsJsonObject());
        backend.table("match").clear();
        // an online host to offer the match to, so that it waits
        backend.table("user").get("5101").addProperty("identity", 1);
        backend.table("online").put("5101", new JsonObject());
        // The diamonds are read afresh, as after a recharge; no call is left busy by an earlier test.
        VipManager.getInstanceLazy().invalidate();
        CallManager.getInstance().reset();
        UserHomeMatchActivity screen = ContactsTestSupport.open(UiTestSupport.home(), ARouter.getInstance().build("/male/match"));
        UiTestSupport.await(() -> backend.table("match").size() == 1);
        JsonObject match = backend.table("match").values().iterator().next();
        assertEquals("5100", match.get("user_id").getAsString());

        // stopped once the screen holds the match's key
        UiTestSupport.await(() -> !((UserHomeMatchPresenter) screen.getContactPresenter()).getMatchKey().isEmpty());
        screen.findViewById(R.id.home_match_stop_match).performClick();
        UiTestSupport.await(() -> backend.table("match").isEmpty());
        UiTestSupport.await(screen::isFinishing);
        backend.table("online").remove("5101");
    }

    @Test
    public void theHostsHomeListsPaidAndOnlineUsers() throws Exception {
        Backend backend = users(5200, 5201, 3);
        backend.table("paid_user").clear();
        backend.table("online").clear();
        backend.table("paid_user").put("5201", new JsonObject());
        backend.table("paid_user").put("5202", new JsonObject());
        backend.table("online").put("5203", new JsonObject());
        AppCompatActivity home = UiTestSupport.home();

        HomeFragment hostHome = show(home, new HomeFragment());
        UiTestSupport.await(() -> hostHome.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PaidUserFragment));
        Fragment paid = hostHome.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PaidUserFragment).findFirst().get();
        RecyclerView paidRows = paid.requireView().findViewById(R.id.recycler_view);
        UiTestSupport.await(() -> ((BaseQuickAdapter<?, ?>) paidRows.getAdapter()).getData().size() == 2);

        ActiveUserFragment active = show(home, new ActiveUserFragment());
        RecyclerView activeRows = active.requireView().findViewById(R.id.recycler_view);
        UiTestSupport.await(() -> ((BaseQuickAdapter<?, ?>) activeRows.getAdapter()).getData().size() == 1);
    }
}
