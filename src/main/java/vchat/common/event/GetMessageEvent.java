/*
 * Carries a display message with a refresh flag and a removal flag, plus a message id, target id,
 * conversation id and count that are set through accessors after construction.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class GetMessageEvent {
    public DisplayMessage message;
    public boolean needRefresh;
    public boolean isRemove;
    /**
     * messageId is a boxed Integer, so it reads null when never set, while count, a primitive,
     * reads 0.
     */
    private Integer messageId;
    private String targetId;
    private String conversationId;
    private int count;

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
