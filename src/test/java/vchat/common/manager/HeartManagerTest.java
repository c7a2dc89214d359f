package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.norvarel.platform.datatracker.DataTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/**
 * J40: the heartbeat and the foreground/background reports reach the server for the signed-in
 * user; the analytics events of the app's start reach the tracker's report address at its flush.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartManagerTest extends BackendTest {

    @Before
    public void setUp() throws Exception {
        UserManagerTest.restart();
        // A new process has no heartbeat running and is in front: an earlier test may have left both otherwise.
        HeartManager heart = HeartManager.Companion.getInstance();
        heart.stopTimer();
        for (String flag : new String[]{"heartActive", "inBackground"}) {
            Field field = HeartManager.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(heart, false);
        }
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

        // Status reports go out only once the app enabled the heartbeat.
        heart.onBackground();
        Thread.sleep(300);
        assertNull(backend.table("user_status").get("7003"));
        heart.enableHeart();
        heart.onBackground();
        assertEquals(2, await("user_status", "7003").get("status").getAsInt());
        heart.stopTimer();
    }

    @Test
    public void theAnalyticsQueueGoesToTheTrackerAtItsFlush() throws Exception {
        ShellTests.logIn(backend, 7004, 1);
        ShellTests.mainTabs();
        Field field = DataTracker.class.getDeclaredField("queue");
        field.setAccessible(true);
        List<?> queue = (List<?>) field.get(null);
        ShellTests.waitUntil(() -> !queue.isEmpty());
        int waiting = queue.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        ShellTests.waitUntil(() -> backend.table("tracker_report").values().stream()
                .mapToInt(report -> report.getAsJsonArray("data").size()).sum() >= waiting);
        assertEquals("vchat.faceme", backend.table("tracker_report").get("0").get("app_package").getAsString());
    }
}
