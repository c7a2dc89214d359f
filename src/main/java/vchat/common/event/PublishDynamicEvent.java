/*
 * Carries whether publishing succeeded, given to the constructor.
 */
package vchat.common.event;

public class PublishDynamicEvent {
    public boolean success;

    public PublishDynamicEvent(boolean success) {
        this.success = success;
    }
}
