package vchat.faceme.message.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import io.rong.imlib.model.Message;

import vchat.common.constant.Values;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.provider.message.IMessageQueryProvider;

/**
 * The message module's query service: reads the local IM store. Blocks the calling thread, so it
 * runs off the main thread.
 */
@Route(path = "/message/model/query")
public class MessageQueryProvider implements IMessageQueryProvider {

    @Override
    public void init(Context context) {

    }

    /**
     * For each private conversation with unread messages, its latest unread-count messages are
     * read and the received, unread ones kept, attributed to the conversation's user.
     */
    @Nonnull
    @Override
    public ArrayList<DisplayMessage> queryIndicatorMessage() {
        ArrayList<DisplayMessage> result = new ArrayList<>();
        List<DisplayConversation> conversations = RongyunUtily.getInstance()
                .getConversationsSync(DisplayConversation.DisplayConversationType.PRIVATE);
        if (conversations == null) {
            return result;
        }
        for (DisplayConversation conversation : conversations) {
            if (conversation.getUnreadMessageCount() <= 0 || conversation.getConversationUser() == null) {
                continue;
            }
            List<Message> messages = RongyunUtily.getInstance().getHistoryMessagesSync(Long.MAX_VALUE,
                    Values.PRIVATE_CONVERSATION_TYPE, conversation.getTargetId(), conversation.getUnreadMessageCount(), null);
            if (messages == null) {
                continue;
            }
            for (Message message : messages) {
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()) {
                    DisplayMessage displayMessage = DisplayMessage.obain(message);
                    displayMessage.setUserInfo(conversation.getConversationUser());
                    result.add(displayMessage);
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return result;
    }
}
