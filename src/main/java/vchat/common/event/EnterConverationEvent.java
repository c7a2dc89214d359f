/*
 * Carries one target id string, which stays null until setTargetId is called.
 */
package vchat.common.event;

public class EnterConverationEvent {
    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
