/*
 * Tests the host's side of an incoming video call against the in-process backend tables and IM
 * server. Setup clears call state and stores left by earlier tests, signs host 3101 in with IM,
 * and seeds caller 3102 with a server record, a wallet and a local database row. Each test sends
 * an invite from the caller's IM client, catches the activity start the app issues for it and
 * launches that screen. answerAndConnect reaches the presenter and RTC handler by reflection,
 * answers, waits for the server's accept, then reports the caller joining. The tests then advance
 * the main looper clock to drive charging and check wallets, charge ticks, hang-up messages or the
 * ban dialog.
 */
package vchat.video.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImVideoForbiddenBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.manager.VideoConflictManager;
import vchat.common.widget.dialog.ForbidDialog;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.video.R;

/**
 * J31: a host (MCN user) gets a video call from a paying user through IM; the call screen opens,
 * joins the RTC channel and is answered; once the caller's video arrives the host's side charges
 * the caller every 6 s of talk, and when the caller's diamonds run out the server's answer hangs
 * up and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVideo2ActivityTest extends BackendTest {

    /**
     * IM client of the caller, opened in setUp; it sends the invites and the ban notice and reads
     * the call history back.
     */
    private RongIMClient caller;

    /**
     * Turns a JSON literal into the object form the backend tables hold; malformed JSON throws
     * from Gson.
     */
    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Before
    public void setUp() throws Exception {
        // Calls and matches other screens of this process left open
        CallManager.getInstance().reset();
        CallManager.getInstance().setCallingOut(false);
        VideoConflictManager.getInstanceLazy().setConflicting(false);
        backend.table("free_chance").clear(); // only the test that keeps one offers it
        SPUtils.getInstance("3101_forbidEnd").clear(); // a ban an earlier test stored (utilcode keeps its stores a process)
        UserInfo host = ShellTests.logInWithIm(backend, 3101, 2);
        host.identity = 1;
        // The server's record first: signing in to IM syncs the profile from it (a host, identity 1)
        backend.table("user").get("3101").addProperty("identity", 1);
        backend.table("user").get("3101").addProperty("curr_video_price", 60);
        UserManager.getInstance().updateUserInfo(host);
        UserManager.getInstance().initRongyunAndAnalytics(host);
        caller = InProcessImServer.get().openClient(ImEndpoints.imToken("ry3102"), null);
        backend.table("user").put("3102", row("{\"user_id\":3102,\"nickname\":\"Mia\"}"));
        // Six diamonds and no bonus: the first test expects one 6 s charge to leave 0, and the
        // free-call test expects all 6 to remain.
        backend.table("wallet").put("3102", row("{\"diamond\":6,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        // A local record of the caller under IM id ry3102, matching the user row stored on the
        // server just above.
        UserBase mia = new UserBase(3102, "", "ry3102", 0, "Mia", "", 2, "", "", 0, 0, System.currentTimeMillis());
        // The insert runs on a separate thread and get() blocks until it completes, so the row
        // exists before any test sends an invite.
        Executors.newSingleThreadExecutor().submit(() -> DbManager.getInstance().insertList(Collections.singletonList(mia))).get();
        // Granted up front so the call screen's permission checks pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The caller's invite, sent through IM; the screen is the one the app starts for it. */
    private FaceVideo2Activity incomingCall(String channel) throws Exception {
        ImCallMessageBean call = new ImCallMessageBean();
        call.callType = ImCallMessageBean.CallType.CALL_VIDEO;
        call.isVideoCall = true;
        call.channelId = channel;
        call.start_user_id = 3102;
        Message message = Message.obtain("ry3101", Conversation.ConversationType.PRIVATE, call);
        message.setSentTime(0);
        // Delivered to ry3101, the signed-in host, whose app reacts by starting the call screen.
        caller.sendMessage(message, null, null, null);

        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array so the polling lambda can store the intent it finds.
        Intent[] started = new Intent[1];
        ShellTests.waitUntil(() -> {
            // Each call removes one queued start, so intents for other screens are dropped while
            // polling continues until the call screen's intent turns up.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && FaceVideo2Activity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // Launching with the app's own intent keeps the extras the app put on it.
        return ShellTests.launch(FaceVideo2Activity.class, started[0]);
    }

    private List<Message> callMessages() {
        List<Message> found = new ArrayList<>();
        // Fetches up to 10 CALL messages of the host conversation, starting from the newest
        // (Long.MAX_VALUE as the anchor).
        caller.getHistoryMessages(Conversation.ConversationType.PRIVATE, "ry3101", Collections.singletonList("CALL"), Long.MAX_VALUE, 10,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Holds only what the callback has added by the time of return; callers poll through
        // waitUntil, so an empty list simply leads to another try.
        return found;
    }

    /** Presses the answer button that the ringing screen offers (only shown views are found by their text). */
    private static void pressAnswer(FaceVideo2Activity call) throws Exception {
        ArrayList<View> answer = new ArrayList<>();
        ShellTests.waitUntil(() -> {
            // The search is limited to the option layout. Matches accumulate across retries, which
            // is harmless because only non-emptiness is checked.
            call.findViewById(R.id.face_video_option_layout)
                    .findViewsWithText(answer, call.getString(R.string.video_call_answer), View.FIND_VIEWS_WITH_TEXT);
            return !answer.isEmpty();
        });
        // Clicks the first view found with the answer text.
        answer.get(0).performClick();
    }

    /** Answers on the ringing screen and lets the caller's video arrive (the RTC stand-in never reports it). */
    private FaceVideo2Presenter answerAndConnect(FaceVideo2Activity call, String channel) throws Exception {
        // mPresenter is declared on BaseActivity, not on the activity class itself.
        FaceVideo2Presenter presenter = field(call, com.brinotia.deercommon.base.BaseActivity.class, "mPresenter");
        RtcEventHandler rtc = field(presenter, FaceVideo2Presenter.class, "rtcEventHandler");
        // Answering is held back until the RTC handler reports the invite's channel.
        ShellTests.waitUntil(() -> channel.equals(rtc.getChannelId()));

        pressAnswer(call);
        // The field is read as a Boolean, and waiting continues until it reads true; a failed
        // reflective read ends the test.
        ShellTests.waitUntil(() -> {
            try {
                return field(presenter, FaceVideo2Presenter.class, "payByFemale");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Answering tells the server (acceptCall) and shows the connected call.
        ShellTests.waitUntil(() -> backend.table("call_accept").containsKey(channel)
                && call.findViewById(R.id.face_video_option_layout).getVisibility() == View.GONE);

        // Reports uid 3102, the caller's user id, as having joined.
        rtc.onUserJoined(3102, 0);
        // Runs the main-thread work the join callback posted.
        shadowOf(Looper.getMainLooper()).idle();
        return presenter;
    }

    @Test
    public void theCallerIsChargedEachSixSecondsAndIsHungUpWhenHisDiamondsRunOut() throws Exception {
        FaceVideo2Activity call = incomingCall("ch-31");
        answerAndConnect(call, "ch-31");

        // The paused main looper clock moves forward exactly one 6 s interval, so exactly one
        // charge falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShellTests.waitUntil(() -> backend.table("call_charge").containsKey("ch-31")
                && backend.table("call_charge").get("ch-31").get("ticks").getAsInt() == 1);
        // 6 diamonds minus one tick leaves 0.
        assertEquals(0, backend.table("wallet").get("3102").get("diamond").getAsLong());

        // The next charge is refused (6024): the host's side hangs up and the screen closes.
        ShellTests.waitUntil(call::isFinishing);
        // The result intent carries the flag for whichever screen opened the call.
        assertTrue(shadowOf(call).getResultIntent().getBooleanExtra("show_insufficitentdialog", false));
        ShellTests.waitUntil(() -> callMessages().stream().anyMatch(m ->
                ((ImCallMessageBean) m.getContent()).callType == ImCallMessageBean.CallType.CALL_HANG_UP
                        && "ch-31".equals(((ImCallMessageBean) m.getContent()).channelId)));
        // Still 1: the refused charge is not counted as a tick.
        assertEquals(1, backend.table("call_charge").get("ch-31").get("ticks").getAsInt());
    }

    @Test
    public void aCallTheServerMarksFreeIsNotChargedAndGoesOn() throws Exception {
        // An entry keyed by the channel id marks that call as free on the server.
        backend.table("free_call").put("ch-32", new JsonObject());
        // Kept under the host's id; the ringing screen shows this text.
        backend.table("free_chance").put("3101", row("{\"free_text\":\"本次通话免费1分钟\"}"));
        FaceVideo2Activity call = incomingCall("ch-32");
        // the ringing screen shows the free-call text kept for her
        ArrayList<View> freeText = new ArrayList<>();
        ShellTests.waitUntil(() -> {
            call.findViewById(R.id.face_video_option_layout).findViewsWithText(freeText, "本次通话免费1分钟", View.FIND_VIEWS_WITH_TEXT);
            return !freeText.isEmpty();
        });
        answerAndConnect(call, "ch-32");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Fifteen 200 ms pauses, about 3 s of real time, with the looper idled after each, give
        // background replies time to reach the main thread, so a charge or hang-up would show
        // before the checks.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The call operator is still on ch-32, so the call has not been torn down.
        assertEquals("ch-32", CallManager.getInstance().getCallOperator().getChannelId());
        assertFalse(call.isFinishing());
        assertEquals(6, backend.table("wallet").get("3102").get("diamond").getAsLong());
    }

    @Test
    public void aHostUnderAVideoBanSeesItsStartAndLengthAndDoesNotAnswer() throws Exception {
        ImVideoForbiddenBean ban = new ImVideoForbiddenBean();
        // Seconds, not milliseconds; the expected start text multiplies by 1000 below.
        ban.mTimeStamp = System.currentTimeMillis() / 1000;
        // A one-hour ban, shown as the duration text that formatChineseDuration(3600) gives.
        ban.mCountdownSeconds = 3600;
        ban.mFurtherReason = "nudity";
        caller.sendMessage(Message.obtain("ry3101", Conversation.ConversationType.PRIVATE, ban), null, null, null);
        // Proceeds only once the IM notice has been stored as a positive value in the host's
        // preference store.
        ShellTests.waitUntil(() -> SPUtils.getInstance("3101_forbidEnd").getLong("key_app_video_violations") > 0);
        FaceVideo2Activity call = incomingCall("ch-33");
        pressAnswer(call);
        ShellTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ForbidDialog && ShadowDialog.getLatestDialog().isShowing());
        // Formatted in the default locale, so the expected text follows the same time zone and
        // locale as the device.
        String start = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault()).format(ban.mTimeStamp * 1000L);
        assertEquals(call.getString(R.string.video_close_duration, start, TimeUtils.formatChineseDuration(3600)),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_duration)).getText().toString());
        // No accept reached the server for this channel, so the ban kept the call from being
        // answered.
        assertFalse(backend.table("call_accept").containsKey("ch-33"));
    }
}
