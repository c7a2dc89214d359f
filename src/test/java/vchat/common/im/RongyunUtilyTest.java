/*
 * Signs in user 3701 with IM before each test, connects through UserManager as after login, and
 * opens a second client as ry3702 on InProcessImServer. Messages go both ways: the app sends with
 * RongyunUtily and the peer reads its history, or the peer sends and the test idles the main
 * looper so the app's listener runs. An EventBus subscriber records message, call and connection
 * events in a shared list that tests poll. Call tests check CallManager's operator and the busy
 * reply, and the notice test looks up dialogs in the front screen's fragment manager.
 */
package vchat.common.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ImServiceConnectChangeEvent;
import vchat.common.event.ReceiveCallEvent;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImRedPacketReceiveBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImWainingBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.widget.dialog.RedPacketReceiveDialog;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/**
 * J40 and J41: the signed-in user connects to IM through RongyunUtily as after login; a text sent
 * to another user is stored for both, and the server's notices open their dialogs over the screen
 * in front.
 */
@RunWith(RobolectricTestRunner.class)
public class RongyunUtilyTest extends BackendTest {

    /**
     * A second IM client signed in as ry3702, used to send to the app's user ry3701 and to read
     * what that user sent.
     */
    private RongIMClient peer;
    /**
     * Copy-on-write because events can be added from other threads while the test reads the list.
     */
    private final List<Object> seen = new CopyOnWriteArrayList<>();

    /**
     * Records what the chat and call screens would receive; connection changes are kept as their
     * status value rather than as the event.
     */
    public class Screens {
        @Subscribe
        public void on(GetMessageEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void on(ReceiveCallEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void on(ImServiceConnectChangeEvent event) {
            seen.add(event.status);
        }
    }

    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // Signs in 3701 with an IM token; initRongyunAndAnalytics then connects as the app does
        // after login.
        UserInfo user = ShellTests.logInWithIm(backend, 3701, 1);
        UserManager.getInstance().initRongyunAndAnalytics(user);
        peer = InProcessImServer.get().openClient(ImEndpoints.imToken("ry3702"), null);
        // Registered after the sign-in connect, so the list starts empty and holds only events
        // from the test body.
        EventBus.getDefault().register(screens);
    }

    @After
    public void tearDown() {
        // Unregistered so the next test's subscriber is the only one recording.
        EventBus.getDefault().unregister(screens);
    }

    /** The other user as the app keeps it locally, where the listener looks a sender up. */
    private static void knownPeer() throws Exception {
        // Keeps Mia, user 3702 with ry3702, in the user's database, so the listener can attach a
        // sender to messages from ry3702.
        UserBase mia = new UserBase(3702, "", "ry3702", 0, "Mia", "", 2, "", "", 0, 0, System.currentTimeMillis());
        Executors.newSingleThreadExecutor().submit(() -> DbManager.getInstance().insertList(Collections.singletonList(mia))).get();
    }

    /**
     * A video call invite from user 3702 on the given channel.
     */
    private static ImCallMessageBean invite(String channel) {
        ImCallMessageBean call = new ImCallMessageBean();
        call.callType = ImCallMessageBean.CallType.CALL_VIDEO;
        call.isVideoCall = true;
        call.channelId = channel;
        call.start_user_id = 3702;
        return call;
    }

    /**
     * Collects up to 10 messages of one type from the conversation with the given id, starting
     * from Long.MAX_VALUE; it returns whatever the callback has added by then, an error adds
     * nothing, and callers poll it with waitUntil.
     */
    private static List<Message> history(RongIMClient client, String with, String type) {
        List<Message> found = new ArrayList<>();
        client.getHistoryMessages(Conversation.ConversationType.PRIVATE, with, Collections.singletonList(type), Long.MAX_VALUE, 10,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return found;
    }

    private void fromPeer(MessageContent content, long sentTime) {
        // Addressed to ry3701; the sent time lets a test make a message old or leave it at 0.
        Message message = Message.obtain("ry3701", Conversation.ConversationType.PRIVATE, content);
        message.setSentTime(sentTime);
        peer.sendMessage(message, null, null, null);
        // Runs the main looper so the app's receive listener has handled the message before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextSentToAnotherUserIsStoredInBothConversations() throws Exception {
        ImTextBean text = new ImTextBean();
        text.content = "hello";
        RongyunUtily.getInstance().sendMessageWithExtra(1, "ry3702", text, null, null, null, null);

        ShellTests.waitUntil(() -> history(peer, "ry3701", "TEXT").size() == 1);
        assertEquals("hello", ((ImTextBean) history(peer, "ry3701", "TEXT").get(0).getContent()).content);
        // The app's own copy of the conversation must hold exactly the one message, marked SENT.
        List<Message> own = RongyunUtily.getInstance().getHistoryMessagesSync(Long.MAX_VALUE, 1, "ry3702", 10, null);
        assertEquals(1, own.size());
        assertEquals(Message.SentStatus.SENT, own.get(0).getSentStatus());
    }

    @Test
    public void aRefusedTokenReportsTheConnectionDown() {
        // A token the server refuses; the only event recorded is status 1, which the test name
        // reads as the connection being down.
        RongyunUtily.getInstance().connect("not-a-token");
        assertEquals(Collections.singletonList(1), seen);
    }

    @Test
    public void aTextFromTheOtherUserReachesTheChatScreensWithItsSender() throws Exception {
        knownPeer();
        ImTextBean text = new ImTextBean();
        text.content = "hi";
        fromPeer(text, 0);

        ShellTests.waitUntil(() -> seen.stream().anyMatch(e -> e instanceof GetMessageEvent));
        GetMessageEvent got = (GetMessageEvent) seen.stream().filter(e -> e instanceof GetMessageEvent).findFirst().get();
        assertEquals("hi", ((ImTextBean) got.message.getContent()).content);
        // Sender id 3702 comes from the local row knownPeer saved.
        assertEquals(3702, got.message.getUserInfo().getUserId());
        assertTrue(RongyunUtily.getInstance().getHistoryMessagesSync(Long.MAX_VALUE, 1, "ry3702", 10, null).stream()
                .anyMatch(m -> m.getContent() instanceof ImTextBean && "hi".equals(((ImTextBean) m.getContent()).content)));
    }

    @Test
    public void anIncomingCallOpensTheCallPathAndASecondCallerIsAnsweredBusy() throws Exception {
        knownPeer();
        fromPeer(invite("ch-1"), 0);
        ShellTests.waitUntil(() -> seen.stream().anyMatch(e -> e instanceof ReceiveCallEvent)
                && CallManager.getInstance().getCallOperator() != null);
        // The operator's contact is the inviting user 3702, and CallManager reports busy while
        // that call is held.
        assertEquals(3702, CallManager.getInstance().getCallOperator().getContactUser().getUserId());
        assertTrue(CallManager.getInstance().isBusy());

        // A second invite arrives while busy; the app is expected to answer ch-2 with a CALL_BUSY
        // message that the peer finds in its history.
        fromPeer(invite("ch-2"), 0);
        ShellTests.waitUntil(() -> history(peer, "ry3701", "CALL").stream().anyMatch(m ->
                ((ImCallMessageBean) m.getContent()).callType == ImCallMessageBean.CallType.CALL_BUSY
                        && "ch-2".equals(((ImCallMessageBean) m.getContent()).channelId)));
    }

    @Test
    public void anInviteKeptWhileOfflineRingsOnReconnectWithMessagesBehindIt() throws Exception {
        knownPeer();
        // With the app's IM client logged out, the invite and the text wait on the server until
        // the reconnect.
        RongIMClient.getInstance().logout();
        fromPeer(invite("ch-3"), 0);
        ImTextBean text = new ImTextBean();
        text.content = "there?";
        fromPeer(text, 0);

        // Reconnecting with the stored ryToken delivers the kept messages; the invite, even with a
        // text behind it, must still ring on channel ch-3.
        RongyunUtily.getInstance().connect(UserManager.getInstance().getUserInfo().ryToken);
        ShellTests.waitUntil(() -> CallManager.getInstance().getCallOperator() != null);
        assertEquals("ch-3", CallManager.getInstance().getCallOperator().getChannelId());
    }

    @Test
    public void theServersNoticesOpenTheirDialogsOverTheScreenInFront() {
        // Dialogs are looked up in the main tabs screen's fragment manager, the screen in front.
        FragmentManager screen = ShellTests.mainTabs().getSupportFragmentManager();

        fromPeer(new ImRedPacketReceiveBean("{\"task_id\":7,\"diamond_num\":30,\"task_type\":\"daily\"}"
                .getBytes(StandardCharsets.UTF_8)), 0);
        // The red packet dialog is added under tag fragmentDialog and carries diamond_num 30 from
        // the notice's JSON.
        RedPacketReceiveDialog packet = (RedPacketReceiveDialog) screen.findFragmentByTag("fragmentDialog");
        assertEquals(30, packet.getBean().getDiamondNum());

        // A warning is shown only while it is fresh (under 10 s by the server's clock).
        byte[] warning = "{\"warning_content\":\"Be kind\",\"btn_content\":\"OK\"}".getBytes(StandardCharsets.UTF_8);
        // Sixty seconds in the past is older than ten seconds, so no WarningDialog may appear.
        fromPeer(new ImWainingBean(warning), System.currentTimeMillis() - 60_000);
        assertNull(screen.findFragmentByTag("WarningDialog"));
        fromPeer(new ImWainingBean(warning), 0);
        assertNotNull(screen.findFragmentByTag("WarningDialog"));
    }
}
