package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import vchat.common.entity.response.UserInfo;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** The session: kept across restarts, refreshed from the server, ended by logout. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest extends BackendTest {

    /** A process restart: the singleton and its in-memory user are gone, the preferences stay. */
    static void restart() throws Exception {
        for (String name : new String[]{"instance", "cachedUser"}) {
            Field field = UserManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        restart();
    }

    @Test
    public void sessionIsRestoredAfterARestartAndEndsWithLogout() throws Exception {
        UserInfo session = ShellTests.logIn(backend, 7001, 1);

        restart();
        UserInfo restored = UserManager.getInstance().getUserInfo();
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(7001, restored.userId);
        assertEquals(session.token, restored.token);
        assertEquals(session.getAesKey(), restored.getAesKey());

        UserManager.getInstance().logout();
        restart();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0, UserManager.getInstance().getUserInfo().userId);
    }

    @Test
    public void selfInfoFromTheServerReplacesTheProfileAndKeepsTheSession() throws Exception {
        UserInfo session = ShellTests.logIn(backend, 7002, 1);
        JsonObject stored = new JsonObject();
        stored.addProperty("user_id", 7002);
        stored.addProperty("nickname", "Mira");
        backend.table("user").put("7002", stored);

        // The app asks off the main thread (syncUserInfo runs it on the IO scheduler).
        Executors.newSingleThreadExecutor().submit(() -> UserManager.getInstance().requestSelfInfo(false)).get();

        restart();
        UserInfo user = UserManager.getInstance().getUserInfo();
        assertEquals("Mira", user.nickname);
        // The answer carries no token or key: the stored ones stay, so the user stays signed in.
        assertEquals(session.token, user.token);
        assertEquals(session.getAesKey(), user.getAesKey());
    }
}
