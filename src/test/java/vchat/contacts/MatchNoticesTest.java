/*
 * Plays out server notices over the in-process IM server. start signs the app's user in with an IM
 * account, records them on the backend and waits until their IM client is connected. other records
 * a second user and opens a backend session to act as them. Each test then makes a call as that
 * user, or lets the app call, and waits for the app's reaction: the match screen getting ready,
 * the screen closing, a dialog showing, an offer being refused or a visitor being stored.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.BackendCalls;
import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongIMClient;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.Visitor;
import vchat.common.manager.UserManager;
import vchat.common.manager.VideoConflictManager;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.StorageProvider;
import vchat.common.widget.dialog.CommonDialog;
import vchat.contacts.home.match.UserHomeMatchActivity;
import vchat.contacts.home.match.UserHomeMatchPresenter;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * What the server tells a user over IM: a man's random match (J22) offered to online hosts, a
 * host's one-click call (J23) answered by a man, and a visit to a profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchNoticesTest extends BackendTest {

    /** The app's user, signed in with an IM account; identity 1 makes a host. */
    private static LaunchActivity start(long userId, int sex, int identity) {
        UserInfo user = ShellTests.logInWithIm(backend, userId, sex);
        user.identity = identity;
        UserManager.getInstance().updateUserInfo(user);
        // The backend record gets the same sex and identity as the session, so the two agree.
        record(userId, sex, identity);
        LaunchActivity activity = ShellTests.mainTabs();
        // the server's notices reach only a connected user
        waitUntil(() -> imOnline(user.ryId));
        return activity;
    }

    /** Whether the IM stand-in has this IM id connected now. */
    @SuppressWarnings("unchecked")
    private static boolean imOnline(String ryId) {
        try {
            // The online map is private to the IM server, so it is read by reflection.
            Field online = InProcessImServer.class.getDeclaredField("online");
            online.setAccessible(true);
            synchronized (InProcessImServer.get()) {
                RongIMClient client = ((Map<String, RongIMClient>) online.get(InProcessImServer.get())).get(ryId);
                // A client that is in the map but not yet CONNECTED still counts as offline.
                return client != null && client.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void record(long userId, int sex, int identity) {
        // computeIfAbsent keeps any fields already in the record and overwrites only the ones set
        // below.
        JsonObject stored = backend.table("user").computeIfAbsent(String.valueOf(userId), id -> new JsonObject());
        stored.addProperty("userId", userId);
        stored.addProperty("user_id", userId);
        stored.addProperty("nickname", "user" + userId);
        stored.addProperty("sex", sex);
        stored.addProperty("identity", identity);
        stored.addProperty("ry_id", "ry" + userId);
        // the user's own profile answer carries the IM token too
        stored.addProperty("ry_token", ImEndpoints.imToken("ry" + userId));
    }

    /** Another user, online (signed in), for the test to act as. */
    private static Backend.Session other(long userId, int sex, int identity) {
        record(userId, sex, identity);
        // The session is keyed by the user id as a string; calls made with it act as this user.
        return backend.openSession(String.valueOf(userId));
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A open(Activity from, String path, boolean free) {
        ARouter.getInstance().build(path).withBoolean("is_free", free).withBoolean("is_video", true).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The screen class is looked up from the route path and launched with the intent the
        // router started.
        return (A) ShellTests.launch((Class<A>) ShellTests.routeTarget(path), intent);
    }

    @Test
    public void aHostAcceptingAMansRandomMatchReachesHisMatchScreen() throws Exception {
        // Clearing the table means the only record after the screen opens is this match's.
        backend.table("match").clear();
        Backend.Session host = other(5702, 2, 1);
        LaunchActivity home = start(5701, 1, 0);
        UserHomeMatchActivity match = open(home, "/male/match", true);
        waitUntil(() -> !backend.table("match").isEmpty());
        String key = backend.table("match").keySet().iterator().next();
        // The only host recorded here is 5702, and the match must list it first among its hosts.
        assertEquals("5702", backend.table("match").get(key).getAsJsonArray("hosts").get(0).getAsString());

        // Accepting as the host triggers the notice; the presenter must then be prepared and the
        // screen must stay open.
        BackendCalls.call(backend, host, "/user/userApi/acceptRandomMatchCall", "{\"match_key\":\"" + key + "\"}");
        UserHomeMatchPresenter presenter = (UserHomeMatchPresenter) match.getContactPresenter();
        waitUntil(presenter::isPrepared);
        assertFalse(match.isFinishing());
    }

    @Test
    public void aRandomMatchWithNoHostOnlineFailsAtOnce() {
        // No host is recorded in this test, so the screen closes at once with the expected toast.
        LaunchActivity home = start(5711, 1, 0);
        UserHomeMatchActivity match = open(home, "/male/match", true);
        waitUntil(match::isFinishing);
        assertEquals("未匹配到合适的TA，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManAcceptingAHostsOneClickCallStartsHerCall() throws Exception {
        Backend.Session man = other(5722, 1, 0);
        LaunchActivity home = start(5721, 2, 1);
        open(home, "/female/match", false);
        waitUntil(() -> !backend.table("one_click").isEmpty());
        // The host's screen created the one-click record, and the man accepts with its key.
        String key = backend.table("one_click").keySet().iterator().next();

        BackendCalls.call(backend, man, "/user/userApi/AcceptOneClickCall", "{\"match_key\":\"" + key + "\",\"call_type\":1}");
        // her app calls him: past the call permission and charge, it asks whether to call over mobile data
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBusyManRefusesAHostsOneClickCall() throws Exception {
        Backend.Session host = other(5742, 2, 1);
        start(5741, 1, 0);
        // Marking the app busy means the man's app must refuse the offer, which removes it from
        // one_click.
        VideoConflictManager.getInstanceLazy().setConflicting(true);
        String key;
        // StartOneClickCall may offer the call to another user, so it is repeated until the
        // offer's user_id is 5741, the busy man.
        do {
            key = BackendCalls.call(backend, host, "/user/userApi/StartOneClickCall", "{\"call_type\":1}").getAsJsonObject().get("matchKey").getAsString();
        } while (!backend.table("one_click").get(key).get("user_id").getAsString().equals("5741"));
        String offered = key;
        // The wait ends when the refusal deletes the offer. The busy flag is cleared afterwards so
        // later tests start free.
        waitUntil(() -> !backend.table("one_click").containsKey(offered));
        VideoConflictManager.getInstanceLazy().setConflicting(false);
    }

    @Test
    public void aVisitToAProfileArrivesAsAVisitor() throws Exception {
        Backend.Session visitor = other(5732, 2, 0);
        start(5731, 1, 0);
        // Reading 5731's profile with is_visitor 1 is the visit that must arrive in the app as a
        // stored visitor.
        BackendCalls.call(backend, visitor, "/user/userApi/getOtherUserInfo", "{\"slave_id\":5731,\"is_visitor\":1}");
        waitUntil(() -> visitors().stream().anyMatch(v -> v.getUserId() == 5732));
    }

    private static List<Visitor> visitors() {
        try {
            // The visitor list is read off the main thread, with the context that resolveContext
            // gives for null.
            return ContactsTestSupport.offMain(() -> ProviderFactory.getInstance().getRelationProvider()
                    .getVisitors(StorageProvider.getInstance().resolveContext(null)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
