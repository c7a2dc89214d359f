package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** The heartbeat and the foreground/background reports reach the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HeartManagerTest extends BackendTest {

    @Before
    public void setUp() throws Exception {
        UserManagerTest.restart();
        // A new process has no heartbeat running: an earlier test's start may have enabled it.
        HeartManager heart = HeartManager.Companion.getInstance();
        heart.stopTimer();
        Field active = HeartManager.class.getDeclaredField("heartActive");
        active.setAccessible(true);
        active.setBoolean(heart, false);
    }

    private static JsonObject await(String table, String userId) {
        ShellTests.waitUntil(() -> backend.table(table).get(userId) != null);
        return backend.table(table).get(userId);
    }

    @Test
    public void heartbeatAndStatusReportsReachTheServerForTheSignedInUser() throws Exception {
        ShellTests.logIn(backend, 7003, 1);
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
