/*
 * Carries secondsInFuture; the no-argument constructor leaves it at zero.
 */
package vchat.common.event;

public class ImVideoViolationsEvent {
    public int secondsInFuture;

    public ImVideoViolationsEvent() {
    }

    public ImVideoViolationsEvent(int secondsInFuture) {
        this.secondsInFuture = secondsInFuture;
    }
}
