/*
 * Handles actions on the conversation list through the message provider and the IM client, and
 * reports changes to other screens with EventBus events. Removing a conversation clears its
 * messages by type, then posts a removal event for its target id. Marking a conversation read
 * clears its unread status and, once that succeeds, posts a ReadStatusEvent. goVideoRecord opens
 * the recording screen with extras that depend on the conversation type.
 */
package vchat.faceme.message.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import vchat.common.constant.Values;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ReadStatusEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.message.IMessageProvider;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.view.iv.IConversationView;

public class MessagePresenterImpl extends ForegroundPresenter<IConversationView> implements IMessagePresenter {
    IMessageModle messageModle;

    Context context;

    public MessagePresenterImpl(Context context, IMessageModle messageModle) {
        this.context = context;
        this.messageModle = messageModle;
    }

    @Override
    public void removeConversation(DisplayConversation.DisplayConversationType type, String targetId, long contactId) {
        IMessageProvider messageProvider = ProviderFactory.getInstance().getMessageProvider();
        if (type == DisplayConversation.DisplayConversationType.PRIVATE) {
            messageProvider.clearMessage(targetId);
            afterRemove(targetId);
        } else if (type == DisplayConversation.DisplayConversationType.SYSTEM) {
            messageProvider.clearSystemMessage(targetId);
            afterRemove(targetId);
        }
    }

    private void afterRemove(final String targetId) {
        // The isRemove flag tells subscribers to drop the conversation for this target id rather
        // than treat the event as a new message.
        GetMessageEvent getMessageEvent = new GetMessageEvent();
        getMessageEvent.isRemove = true;
        getMessageEvent.setTargetId(targetId);
        EventBus.getDefault().post(getMessageEvent);
    }

    @Override
    public void clearMessageRead(final int type, final String targetId) {
        // The int type is turned into a conversation type through setValue. The null callback
        // means no ReadStatusEvent is posted, unlike markConversationRead.
        RongyunUtily.getInstance().clearUnreadStatus(DisplayConversation.DisplayConversationType.setValue(type), targetId, null);
    }

    @Override
    public void goVideoRecord(int type, String targetId, long id, UserBase contactsBean) {
        // Private and system conversations pass the contact as a parcelable. Every other type
        // passes the id as group_id instead, and both go to the same route with the type and
        // target id.
        if (type == Values.PRIVATE_CONVERSATION_TYPE ||
                type == Values.SYSTEM_CONVERSATION_TYPE) {
            Postcard postcard = ARouter.getInstance().build("/video/audio_record");
            postcard.withInt("type", type);
            postcard.withString("targetId", targetId);
            postcard.withParcelable("contact_bean", contactsBean);
            postcard.navigation();
        } else {
            Postcard postcard = ARouter.getInstance().build("/video/audio_record");
            postcard.withInt("type", type);
            postcard.withString("targetId", targetId);
            postcard.withLong("group_id", id);
            postcard.navigation();
        }
    }

    @Override
    public void markConversationRead(final DisplayConversation.DisplayConversationType conversationType,final String conversationTargetId) {

        // The ReadStatusEvent is posted only on success; errors are ignored, so listeners hear
        // nothing when clearing fails.
        RongyunUtily.getInstance().clearUnreadStatus(conversationType,conversationTargetId, new RongyunUtily.RongResultCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean arg) {
                ReadStatusEvent readStatusEvent = new ReadStatusEvent();
                readStatusEvent.conversationType = conversationType;
                readStatusEvent.targetId = conversationTargetId;
                EventBus.getDefault().post(readStatusEvent);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
