package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import backend.Backend;
import vchat.common.CommonTestApp;
import vchat.common.entity.response.UserInfo;

/** The session: kept across restarts, refreshed from the server, ended by logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonTestApp.class)
public class UserManagerTest {

    private Backend backend;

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
        backend = Backend.local();
        RestClientConfigurator.getInstance().withConfiguration(ClientConfigKeys.API_HOST, backend.url());
        restart();
    }

    /** Signs in as the app does after login: the answer's user, token and key are stored. */
    static Backend.Session signIn(Backend backend, long userId) {
        Backend.Session session = backend.openSession(String.valueOf(userId));
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.token = session.token;
        user.setAesKey("12345" + session.aesKey);
        UserManager.getInstance().updateUserInfo(user);
        return session;
    }

    @Test
    public void sessionIsRestoredAfterARestartAndEndsWithLogout() throws Exception {
        Backend.Session session = signIn(backend, 7001);

        restart();
        UserInfo restored = UserManager.getInstance().getUserInfo();
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(7001, restored.userId);
        assertEquals(session.token, restored.token);
        assertEquals(session.aesKey, restored.getAesKey());

        UserManager.getInstance().logout();
        restart();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0, UserManager.getInstance().getUserInfo().userId);
    }

    @Test
    public void selfInfoFromTheServerReplacesTheProfileAndKeepsTheSession() throws Exception {
        Backend.Session session = signIn(backend, 7002);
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
        assertEquals(session.aesKey, user.getAesKey());
    }
}
