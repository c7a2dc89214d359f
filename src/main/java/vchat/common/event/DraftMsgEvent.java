/*
 * Carries the target id it was built with, in a public field.
 */
package vchat.common.event;

public class DraftMsgEvent {
    public String targetId;

    public DraftMsgEvent(String targetId) {
        this.targetId = targetId;
    }
}
