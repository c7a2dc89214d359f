/*
 * Implements IMessageModle by forwarding each conversation and message query to the RongyunUtily
 * singleton. Results come back through the supplied IRequestCallBack rather than as return values.
 * No method here does its own work or keeps state between calls.
 */
package vchat.faceme.message.model;

import android.content.Context;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;

public class MessageModleImpl implements IMessageModle {

    private final Context context;

    public MessageModleImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getConversation(DisplayConversation.DisplayConversationType type, String targetId, IRequestCallBack requestCallBack) {
        RongyunUtily.getInstance().getConversation(type, targetId, requestCallBack);
    }

    @Override
    public void getConversationList(IRequestCallBack iRequestCallBack) {
        RongyunUtily.getInstance().getConversationList(iRequestCallBack);
    }

    @Override
    public void getMessage(int msgId, IRequestCallBack iRequestCallBack) {
        RongyunUtily.getInstance().getMessage(msgId, iRequestCallBack);
    }

    @Override
    public void getMessageList(long timestamp, int id, String targetId, int id2, List<String> filterMsgnames, IRequestCallBack iRequestCallBack) {
        // The arguments go through in the same order, and the caller's message-name filter list is
        // passed on unchanged.
        RongyunUtily.getInstance().getHistoryMessages(timestamp, id, targetId, id2, filterMsgnames, iRequestCallBack);
    }

    @Override
    public void getRemoteMessageList(long timestamp, int id, String targetId, int id2, IRequestCallBack iRequestCallBack) {
        // The argument order matches the local lookup, but null is passed where getMessageList
        // supplies filterMsgnames, because this variant takes no filter.
        RongyunUtily.getInstance().getRemoteHistoryMessages(timestamp, id, targetId, id2, null, iRequestCallBack);
    }

}
