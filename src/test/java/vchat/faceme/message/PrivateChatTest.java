package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static vchat.faceme.ShellTests.waitUntil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.ImEndpoints;
import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.manager.UserManager;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

/**
 * J26: a text sent on /message/conversation/detail passes the server's review, which charges the
 * message price, and reaches the other user through IM; a VIP sender is not charged.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest extends BackendTest {

    static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The signed-in user connected to IM as after the app's start, and another user to talk to. */
    static RongIMClient connectWithPeer(long userId, long peerId) {
        UserInfo user = ConversationListTest.logInWithIm(userId);
        UserManager.getInstance().initRongyunAndAnalytics(user);
        ConversationListTest.knownUser(peerId);
        return InProcessImServer.get().openClient(ImEndpoints.imToken("ry" + peerId), null);
    }

    static List<String> textsReceived(RongIMClient client, String from) {
        List<String> texts = new ArrayList<>();
        client.getHistoryMessages(Conversation.ConversationType.PRIVATE, from, Collections.singletonList("TEXT"), Long.MAX_VALUE, 10,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        messages.forEach(m -> texts.add(((ImTextBean) m.getContent()).content));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return texts;
    }

    private long diamonds(String userId) {
        return backend.table("wallet").get(userId).get("diamond").getAsLong();
    }

    @Test
    public void aTextReachesTheOtherUserAndCostsTheMessagePriceUnlessVip() {
        RongIMClient peer = connectWithPeer(2601, 2602);
        backend.table("wallet").put("2601", row("{\"diamond\":100,\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        backend.table("message_price").put("normal", row("{\"price\":15}"));

        PrivateConversationActivity chat = ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry2602"));
        // false until the other user's profile has loaded
        waitUntil(() -> chat.onMessageSend("hello", 0));
        waitUntil(() -> textsReceived(peer, "ry2601").contains("hello"));
        assertEquals(85, diamonds("2601"));

        backend.table("wallet").get("2601").addProperty("is_vip", 1);
        chat.onMessageSend("again", 0);
        waitUntil(() -> textsReceived(peer, "ry2601").contains("again"));
        assertEquals(85, diamonds("2601"));
    }
}
