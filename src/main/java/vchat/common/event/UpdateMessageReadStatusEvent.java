/*
 * Carries one message id, set at construction and read back through its getter.
 */
package vchat.common.event;

public class UpdateMessageReadStatusEvent {
    private String messageId;

    public UpdateMessageReadStatusEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

}
