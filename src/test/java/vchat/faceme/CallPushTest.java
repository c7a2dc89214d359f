/*
 * Checks a tap on a call push, from the push to the call screen. User 2401 is logged in and the
 * caller 2402 is stored in the backend's user table. A push whose data holds a serialized
 * ImCallMessageBean under content goes to RongyunMessageReceiver's click handler. The test then
 * runs the main looper until an activity start is queued, and checks both the screen and what
 * CallManager's call operator holds.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.kevin.core.utils.GsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;
import vchat.common.call.CallManager;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.faceme.receiver.RongyunMessageReceiver;
import vchat.video.v2.FaceVideo2Activity;

/** J3: a tapped call push goes to CallManager as an incoming IM call does and opens the call screen on it. */
@RunWith(RobolectricTestRunner.class)
public class CallPushTest extends BackendTest {

    @After
    public void endTheCall() {
        // CallManager is a singleton that outlives the test in this JVM, so the call opened here
        // is ended before the next test starts.
        CallManager.getInstance().reset();
    }

    @Test
    public void aCallPushOpensTheCallScreenOnTheCall() throws Exception {
        ShellTests.logIn(backend, 2401, 2);
        JsonObject caller = new JsonObject();
        caller.addProperty("userId", 2402);
        // Both spellings of the id key are stored, as ShellTests.logIn stores a user.
        caller.addProperty("user_id", 2402);
        caller.addProperty("nickname", "caller");
        caller.addProperty("sex", 1);
        backend.table("user").put("2402", caller);
        ImCallMessageBean call = new ImCallMessageBean();
        call.channelId = "push-channel";
        call.callType = ImCallMessageBean.CallType.CALL_VIDEO;
        call.start_user_id = 2402;
        JsonObject pushData = new JsonObject();
        pushData.addProperty("mType", 0);
        // The call is serialized to a JSON string and set as a text field, so the push data nests
        // JSON inside a string.
        pushData.addProperty("content", GsonUtil.toJson(call));
        PushNotificationMessage push = new PushNotificationMessage();
        push.setPushData(pushData.toString());
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(new RongyunMessageReceiver().onNotificationMessageClicked(app, PushType.RONG, push));

        // A one-slot array lets the lambda keep the intent it polls. getNextStartedActivity
        // removes the intent from Robolectric's queue, so it could not be fetched again for the
        // checks.
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(FaceVideo2Activity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("push-channel", CallManager.getInstance().getCallOperator().getCallBean().channelId);
        assertEquals(2402, CallManager.getInstance().getCallOperator().getContactUser().getUserId());
    }
}
