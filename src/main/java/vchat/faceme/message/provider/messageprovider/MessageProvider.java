/*
 * Implements IMessageProvider under an ARouter path, so other modules reach it by route instead of
 * by class. Clearing a private or system chat removes the conversation and clears its messages
 * through RongyunUtily, and a successful removal posts a GetMessageEvent with needRefresh set so
 * listeners reload that conversation. Deleting a friend is only announced as a DeleteFriendEvent
 * on the default EventBus. The current chat target comes from the shared ConversationProvider
 * singleton.
 */
package vchat.faceme.message.provider.messageprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.DeleteFriendEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.provider.message.IMessageProvider;

@Route(path = "/message/model/handle")
public class MessageProvider implements IMessageProvider {

  @Override
  public void init(Context context) {
  }

  @Override
  public void clearMessage(String targetId) {
    // This does the same two steps as clearSystemMessage but for the PRIVATE type; the refresh
    // event comes only from removeConversation's success callback, not from clearMessages.
    removeConversation(DisplayConversation.DisplayConversationType.PRIVATE, targetId);
    RongyunUtily.getInstance()
        .clearMessages(DisplayConversation.DisplayConversationType.PRIVATE, targetId);
  }

  @Override
  public void clearSystemMessage(String targetId) {
    removeConversation(DisplayConversation.DisplayConversationType.SYSTEM, targetId);
    RongyunUtily.getInstance()
        .clearMessages(DisplayConversation.DisplayConversationType.SYSTEM, targetId);
  }

  public void deleteFriend(long userId) {
    // Nothing is removed here; subscribers to DeleteFriendEvent receive the user id and act on it.
    DeleteFriendEvent deleteFriendEvent = new DeleteFriendEvent();
    deleteFriendEvent.setUserId(userId);
    EventBus.getDefault().post(deleteFriendEvent);
  }

  public String getCurrentChatTargetId() {
    return ConversationProvider.getInstance().getCurrentTargetId();
  }

  public void removeConversation(DisplayConversation.DisplayConversationType type,
      final String conversationTargetId) {
    // conversationTargetId is final so the anonymous callback can capture it for the event. The
    // error, attached and follow-up callbacks are empty, so a failed removal posts no refresh
    // event.
    RongyunUtily.getInstance()
        .removeConversation(type, conversationTargetId, new RongyunUtily.RongMessageCallback() {
          @Override
          public void onSuccess(Object message) {
            GetMessageEvent getMessageEvent = new GetMessageEvent();
            getMessageEvent.needRefresh = true;
            getMessageEvent.setConversationId(conversationTargetId);
            EventBus.getDefault().post(getMessageEvent);
          }

          @Override
          public void onAttached(Object message) {
          }

          @Override
          public void onSuccessFollowUp(Object message, SendMessageFollowUpBean followUpBean) {
          }

          @Override
          public void onError(Object message, Object error) {
          }

        });
  }
}
