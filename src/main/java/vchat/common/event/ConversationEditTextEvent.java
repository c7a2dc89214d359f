/*
 * Carries a single int event type, set after construction and zero until then.
 */
package vchat.common.event;

public class ConversationEditTextEvent {
    private int eventType;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
