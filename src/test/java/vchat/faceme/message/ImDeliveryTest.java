/*
 * Checks that a private chat shows IM messages that reached the signed-in user before the chat was
 * opened. Each test signs in one user and connects a second as the peer through
 * PrivateChatTest.connectWithPeer. It delivers messages to the signed-in user, opens the chat with
 * the peer and polls the chat's adapter until the expected contents appear. The shown helper turns
 * the adapter rows into plain values, so one list can be checked both by string and by type.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static vchat.faceme.ShellTests.waitUntil;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.InProcessImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.faceme.R;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

/**
 * J26 and J40 through the IM service: a chat opens on the history kept for it, and a message of a
 * type that the receiving client registers only later still reaches the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ImDeliveryTest extends BackendTest {

    private static List<Object> shown(PrivateConversationActivity chat) {
        List<Object> contents = new ArrayList<>();
        RecyclerView list = chat.findViewById(R.id.rv);
        for (DisplayMessage message : ((ConversationAdapter) list.getAdapter()).getData()) {
            // A text row becomes its string and any other row keeps its content object, so later
            // checks can compare strings and still test other content with instanceof.
            contents.add(message.getContent() instanceof ImTextBean ? ((ImTextBean) message.getContent()).content : message.getContent());
        }
        return contents;
    }

    /** The chat with the other user, known to the app as the conversation list makes it known. */
    private static PrivateConversationActivity openChat(long peerId) {
        // The peer is fetched under the same "ry"-prefixed account id that is then passed as
        // targetId.
        ProviderFactory.getInstance().getRelationProvider().fetchUserBaseByAccount("ry" + peerId);
        return (PrivateConversationActivity) ShellTests.open(
                ARouter.getInstance().build("/message/conversation/detail").withString("targetId", "ry" + peerId));
    }

    @Test
    public void aChatOpensOnItsHistory() {
        // User 2701 is signed in and 2702 is the peer, so the peer sends to "ry2701" and the chat
        // is opened on "ry2702".
        RongIMClient peer = PrivateChatTest.connectWithPeer(2701, 2702);
        for (String text : new String[] {"one", "two", "three"}) {
            ImTextBean content = new ImTextBean();
            content.content = text;
            peer.sendMessage(Message.obtain("ry2701", Conversation.ConversationType.PRIVATE, content), null, null, null);
        }

        PrivateConversationActivity chat = openChat(2702);
        // The wait asks for at least three rows, since the kept history may list more than the
        // three messages sent here.
        waitUntil(() -> shown(chat).size() >= 3);
        // Only the last three rows are compared, in order; for five rows this is subList(2, 5).
        assertEquals(List.of("one", "two", "three"), shown(chat).subList(shown(chat).size() - 3, shown(chat).size()));
    }

    @Test
    public void aMessageOfATypeRegisteredLaterReachesTheChat() {
        PrivateChatTest.connectWithPeer(2801, 2802);
        // The raw payload arrives under the object name "S_PNG" before any class is registered for
        // it.
        InProcessImServer.get().sendFromServer("ry2802", "ry2801", "S_PNG",
                "{\"stickerId\":7,\"width\":64,\"height\":64}".getBytes(StandardCharsets.UTF_8));

        // The type is registered after delivery but before the chat opens, so the chat reads the
        // stored message after registration.
        RongIMClient.registerMessageType(ImStickerPngBean.class);
        PrivateConversationActivity chat = openChat(2802);
        // The wait ends only when some listed content is an ImStickerPngBean.
        waitUntil(() -> shown(chat).stream().anyMatch(c -> c instanceof ImStickerPngBean));
    }
}
