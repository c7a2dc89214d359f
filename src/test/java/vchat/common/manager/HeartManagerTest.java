package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import vchat.common.CommonTestApp;

/** The heartbeat and the foreground/background reports reach the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonTestApp.class)
public class HeartManagerTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.local();
        RestClientConfigurator.getInstance().withConfiguration(ClientConfigKeys.API_HOST, backend.url());
        UserManagerTest.restart();
    }

    private JsonObject await(String table, String userId) throws InterruptedException {
        for (int i = 0; i < 100 && backend.table(table).get(userId) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return backend.table(table).get(userId);
    }

    @Test
    public void heartbeatAndStatusReportsReachTheServerForTheSignedInUser() throws Exception {
        UserManagerTest.signIn(backend, 7003);
        HeartManager heart = HeartManager.Companion.getInstance();

        heart.sendHeartFront();
        JsonObject beat = await("heart_front", "7003");
        assertNotNull(beat);
        assertEquals(1, beat.get("status").getAsInt());
        assertEquals(1, beat.get("count").getAsInt());

        // Status reports go out only once the app enabled the heartbeat.
        heart.onBackground();
        Thread.sleep(300);
        assertNull(backend.table("user_status").get("7003"));
        heart.enableHeart();
        heart.onBackground();
        assertEquals(2, await("user_status", "7003").get("status").getAsInt());
        heart.stopTimer();
    }
}
