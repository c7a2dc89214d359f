/*
 * Conversation actions shared by several screens. The conversation type arrives as the
 * DisplayConversationType enum in some methods and as a plain int in others, so callers must pass
 * the form each one declares.
 */
package vchat.faceme.message.presenter;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;

/**
 * Conversation actions shared by the list and the chat screen.
 */
public interface IMessagePresenter {

    void removeConversation(DisplayConversation.DisplayConversationType type, String targetId, long contactId);

    void clearMessageRead(int type, String targetId);

    void goVideoRecord(int type, String targetId, long id, UserBase contactsBean);

    void markConversationRead(DisplayConversation.DisplayConversationType conversationType, String conversationTargetId);
}
