/*
 * Checks two ways into the app that end at LaunchActivity, with no backend: a deep link with a
 * custom scheme opened on DeepLinkActivity, and a click on a chat push handled by
 * RongyunMessageReceiver on the application.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.core.TestRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;
import vchat.faceme.receiver.RongyunMessageReceiver;
import vchat.faceme.view.DeepLinkActivity;

/**
 * J3: a deep link and a push click both lead to LaunchActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /**
     * Restarts ARouter's routes once for the class, as BackendTest does; this class has no backend
     * and no first start per test.
     */
    @BeforeClass
    public static void freshRouter() {
        TestRoutes.restart();
    }

    @Test
    public void deepLinkOpensLaunchActivityAndCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("meimi://com.livechat.meyuan/mainpage?channel=c1&page_from=h5"));
        // setup() runs the activity through create, start and resume, so whatever it does on
        // opening has happened before the checks.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushClickOnAChatMessageOpensLaunchActivity() {
        Application app = RuntimeEnvironment.getApplication();
        PushNotificationMessage message = new PushNotificationMessage();
        // The content field is itself a JSON string holding the sender, hence the doubled
        // escaping.
        message.setPushData("{\"mType\":1,\"content\":\"{\\\"send_user\\\":{\\\"telephone\\\":\\\"1\\\"}}\"}");
        message.setTargetId("42");

        assertTrue(new RongyunMessageReceiver().onNotificationMessageClicked(app, PushType.RONG, message));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // The start comes from the application rather than an activity, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
