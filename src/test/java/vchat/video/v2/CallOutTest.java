/*
 * Places video calls end to end. signInAndHost signs user 3301 in with IM, funds a wallet, and
 * sets up host 3302 with her own IM client. The tests then call from the profile or the chat,
 * confirm the mobile-data notice and drive FaceVideo2Activity. What the host receives is read from
 * her IM history with received, started screens with nextStarted, and presenter internals with
 * field. The order of calls matters: signInAndHost, then mainTabs, then the call, and hostJoins
 * only once the call screen exists. Time passes only by idling the main looper, which sets both
 * the call length and the wait before giving up.
 */
package vchat.video.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.kevin.core.imageloader.FaceImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.call.CallManager;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.widget.dialog.CommonDialog;
import vchat.contacts.ContactsTestSupport;
import vchat.contacts.detailv2.ContactsDetailActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;
import vchat.faceme.message.PrivateChatTest;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.faceme.message.view.fragment.GiftCategoryFragment;
import vchat.faceme.view.MainFragment;
import vchat.video.R;
import vchat.video.activity.HostEvaluationActivity;
import vchat.video.mcnrecommend.McnRecommendActivity;

/**
 * J31 and J32: a user calls a host from her profile on mobile data: after the data confirm the call
 * screen sends the host the invite over IM and waits; the host joining the channel shows the
 * connected call and hanging up opens the host evaluation; a host who never joins ends the call as
 * failed and the main page offers another host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows are shown: the gift dialog's pictures load (and are cached)
public class CallOutTest extends BackendTest {

    /**
     * Returns up to ten CALL messages from the host's private conversation with ry3301. found is
     * returned as soon as getHistoryMessages returns, so it holds messages only if the callback
     * has already run. An error leaves it empty, and callers poll it through waitUntil.
     */
    private static List<ImCallMessageBean> received(RongIMClient host) {
        List<ImCallMessageBean> found = new ArrayList<>();
        host.getHistoryMessages(Conversation.ConversationType.PRIVATE, "ry3301", Collections.singletonList("CALL"), Long.MAX_VALUE, 10,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        messages.forEach(m -> found.add((ImCallMessageBean) m.getContent()));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return found;
    }

    /**
     * Polls the application's started activities until one of the given class appears.
     * getNextStartedActivity consumes each intent, so intents of other classes seen meanwhile are
     * dropped. The one-slot array lets the lambda keep the match.
     */
    private static Intent nextStarted(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Polls until a view under root shows the text and returns the first match. found keeps
     * growing across polls, but only the first success is used.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        waitUntil(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /**
     * Reads a private field declared on the given class, which may be a superclass of owner's
     * class. Reflection failures become an AssertionError, so callers need no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> declaring, String name) {
        try {
            Field field = declaring.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user (3301) on the main tabs with IM connected, a host (3302) online with an IM client. */
    private static RongIMClient signInAndHost(int identity) {
        // CallManager is a singleton, so calling state left by an earlier test is cleared first.
        CallManager.getInstance().reset();
        CallManager.getInstance().setCallingOut(false);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ConfigManager.getInstance().setConfigInfo(new ConfigInfo()); // no "call on mobile data" choice kept
        ShellTests.logInWithIm(backend, 3301, 1);
        // 100 diamonds is the balance the gift test charges against: 100 - 30 = 70.
        backend.table("wallet").put("3301", JsonParser.parseString("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}").getAsJsonObject());
        ContactsTestSupport.user(backend, 3302, "Ann", 2);
        backend.table("user").get("3302").addProperty("identity", identity);
        // Opens a backend session for 3302. The chat test expects her status to read online.
        backend.openSession("3302");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The host's IM client, used to read what the caller sends her.
        return InProcessImServer.get().openClient(ImEndpoints.imToken("ry3302"), null);
    }

    /** From the host's profile: the video call button, then Confirm on the mobile-data notice. */
    private static FaceVideo2Activity callFromProfile(LaunchActivity main) {
        ContactsDetailActivity profile = ShellTests.open(ARouter.getInstance().build("/contacts/detail").withLong("user_id", 3302));
        TextView name = profile.findViewById(vchat.contacts.R.id.contacts_simple_info_nickname_view);
        // Waits until the profile shows Ann's nickname before tapping the call button.
        waitUntil(() -> "Ann".contentEquals(name.getText()));
        profile.findViewById(vchat.contacts.R.id.detail_bottom_video_chat_view).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With no mobile-data choice kept in the blank ConfigInfo, the call first asks for
        // confirmation with this notice.
        assertEquals(main.getString(R.string.common_telecommunications_notify),
                ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        withText(confirm.getWindow().getDecorView(), main.getString(R.string.common_text_confirm)).performClick();
        return ShellTests.launch(FaceVideo2Activity.class, nextStarted(FaceVideo2Activity.class));
    }

    /** The RTC stand-in never reports the other side joining: the host's arrival is told here. */
    private static void hostJoins(FaceVideo2Activity call) {
        // The presenter is held in BaseActivity's mPresenter and holds the RTC event handler.
        // onUserJoined for 3302 connects the call, and the waiting screen's option layout then
        // disappears.
        RtcEventHandler rtc = field(field(call, com.brinotia.deercommon.base.BaseActivity.class, "mPresenter"),
                FaceVideo2Presenter.class, "rtcEventHandler");
        rtc.onUserJoined(3302, 0);
        waitUntil(() -> call.findViewById(R.id.face_video_option_layout).getVisibility() == View.GONE);
    }

    private static LaunchActivity mainTabs() {
        // Starts the launcher activity and waits until MainFragment is attached.
        LaunchActivity main = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> find(main, MainFragment.class) != null);
        return main;
    }

    @Test
    public void theInviteGoesOutAndTheConnectedCallEndsInTheHostEvaluation() {
        RongIMClient host = signInAndHost(0);
        LaunchActivity main = mainTabs();
        FaceVideo2Activity call = callFromProfile(main);
        // The channel id ties the invite, and later the hang-up, to this call.
        String channel = CallManager.getInstance().getCallOperator().getChannelId();
        waitUntil(() -> received(host).stream().anyMatch(m -> m.callType == ImCallMessageBean.CallType.CALL_VIDEO && channel.equals(m.channelId)));
        // While the call waits, the option layout offers cancel.
        withText(call.findViewById(R.id.face_video_option_layout), main.getString(R.string.video_call_cancel));

        hostJoins(call);
        assertEquals(View.VISIBLE, call.findViewById(R.id.face_video_video_view).getVisibility());

        // Five seconds pass on the main looper while connected, which becomes the call length
        // checked at the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        withText(call.findViewById(R.id.face_video_video_view), main.getString(R.string.video_call_hang_up)).performClick();
        // Hanging up asks for confirmation in a dialog first.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.dialog_btn_text_confirm)).performClick();
        waitUntil(() -> received(host).stream().anyMatch(m -> m.callType == ImCallMessageBean.CallType.CALL_HANG_UP && channel.equals(m.channelId)));
        waitUntil(() -> { // the screen closes a second after the hang-up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return call.isFinishing();
        });
        Intent evaluation = nextStarted(HostEvaluationActivity.class);
        // The duation extra carries the call length in seconds, here the 5 idled while connected.
        assertEquals(5, evaluation.getIntExtra("duation", 0));
    }

    @Test
    public void aHostWhoNeverJoinsEndsTheCallAndAnotherHostIsOffered() {
        RongIMClient host = signInAndHost(1);
        // The recommendation row for 3301 names Zoe (3303) and the tip text that the offer screen
        // must carry.
        backend.table("rec_mcn").put("3301", JsonParser.parseString(
                "{\"user\":{\"user_id\":3303,\"nickname\":\"Zoe\",\"ry_id\":\"ry3303\",\"identity\":1},\"recommend_tips\":\"Zoe is free now\"}").getAsJsonObject());
        LaunchActivity main = mainTabs();
        FaceVideo2Activity call = callFromProfile(main);

        waitUntil(() -> { // six seconds after joining the channel with no one else in it, the call gives up
            // Each poll moves the looper on by 500 ms, so simulated time advances only as the
            // polls run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return call.isFinishing();
        });
        Intent offer = nextStarted(McnRecommendActivity.class);
        assertEquals("Zoe is free now", offer.getStringExtra("recommend_tips"));
        assertEquals(3303, offer.<UserBase>getParcelableExtra("user_base").getUserId());
        // Giving up also sends the host a hang-up message.
        assertTrue(received(host).stream().anyMatch(m -> m.callType == ImCallMessageBean.CallType.CALL_HANG_UP));
    }

    @Test
    public void aGiftFromTheCallsGiftDialogReachesTheHostAndIsChargedOnce() throws Exception {
        RongIMClient host = signInAndHost(0);
        LaunchActivity main = mainTabs();
        FaceVideo2Activity call = callFromProfile(main);
        hostJoins(call);
        // A video gift tab with id 1. Gift 7's tab value "1" places Rose on it.
        ConfigInfo.GiftTab hot = new ConfigInfo.GiftTab();
        hot.id = 1;
        hot.name = "Hot";
        ConfigManager.getInstance().getConfigInfo().giftTabConfig = new ConfigInfo.GiftTabConfig();
        ConfigManager.getInstance().getConfigInfo().giftTabConfig.video = List.of(hot);
        // The gift picture is served from a stored copy of a drawable, so the dialog's image load
        // gets real bytes.
        String picture = backend.storeFile("gift/rose.png", Files.readAllBytes(Path.of("src/main/res/drawable/bg_default.png")));
        backend.table("gift").clear();
        backend.table("gift_sent").clear();
        backend.table("gift").put("7", JsonParser.parseString("{\"id\":7,\"gitfName\":\"Rose\",\"giftUrl\":\"" + picture
                + "\",\"giftPrice\":30,\"tab\":\"1\"}").getAsJsonObject());

        withText(call.findViewById(R.id.face_video_video_view), main.getString(R.string.video_call_gift)).performClick();
        // the dialog shows its pager with the tab's gift
        waitUntil(() -> find(call, GiftCategoryFragment.class) != null
                && ((RecyclerView) find(call, GiftCategoryFragment.class).requireView()).getChildCount() == 1);
        // Waits until the gift picture is cached before tapping the gift.
        waitUntil(() -> FaceImageView.getCachedFilePath(picture) != null);
        ((RecyclerView) find(call, GiftCategoryFragment.class).requireView()).getChildAt(0).performClick();

        waitUntil(() -> !PrivateChatTest.received(host, "ry3301", "GIFT").isEmpty());
        // The extra time lets any second charge arrive before the balance is read. A balance of 70
        // (100 - 30) and one gift_sent row mean exactly one charge.
        ShellTests.settle(500);
        assertEquals(70, backend.table("wallet").get("3301").get("diamond").getAsLong());
        assertEquals(1, backend.table("gift_sent").size());
    }

    @Test
    public void aChatWithAHostOpensAndCallsHer() {
        RongIMClient host = signInAndHost(1);
        mainTabs();
        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry3302"));
        // Waits until the chat has loaded the host's user data.
        waitUntil(() -> chat.getUserBase() != null);
        // she is signed in: the chat's title says she is online
        TextView status = chat.findViewById(vchat.faceme.message.R.id.tv_left_img).findViewById(vchat.common.R.id.status_btn);
        waitUntil(() -> status.isShown() && chat.getString(R.string.common_text_online).contentEquals(status.getText()));
        ShellTests.settle(500);
        chat.findViewById(vchat.faceme.message.R.id.bt_video_call).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog); // calling on mobile data
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.common_text_confirm)).performClick();
        // The call screen is built from the started intent, and its channel must then show up in
        // the host's invite.
        ShellTests.launch(FaceVideo2Activity.class, nextStarted(FaceVideo2Activity.class));
        String channel = CallManager.getInstance().getCallOperator().getChannelId();
        waitUntil(() -> received(host).stream().anyMatch(m -> m.callType == ImCallMessageBean.CallType.CALL_VIDEO && channel.equals(m.channelId)));
    }
}
