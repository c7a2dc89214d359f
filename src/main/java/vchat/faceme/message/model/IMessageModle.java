/*
 * IM data source that returns nothing directly; each result arrives through the callback it is
 * given. It reads one conversation by type and target, all conversations, and one message by id.
 * It also reads message pages by timestamp, ids and target, locally with a list of message names
 * or remotely without one.
 */
package vchat.faceme.message.model;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.im.bean.DisplayConversation;

/**
 * Where conversations and messages are read from; results arrive through the callback.
 */
public interface IMessageModle {

    void getConversation(DisplayConversation.DisplayConversationType type, String targetId, IRequestCallBack requestCallBack);

    void getConversationList(IRequestCallBack iRequestCallBack);

    void getMessage(int msgId, IRequestCallBack iRequestCallBack);

    void getMessageList(long timestamp, int id, String targetId, int id2, List<String> filterMsgnames, IRequestCallBack iRequestCallBack);

    void getRemoteMessageList(long timestamp, int id, String targetId, int id2, IRequestCallBack iRequestCallBack);
}
