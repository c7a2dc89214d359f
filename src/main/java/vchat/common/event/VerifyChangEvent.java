/*
 * Carries an int type; the no-argument constructor leaves it at zero.
 */
package vchat.common.event;

public class VerifyChangEvent {
    public int type;

    public VerifyChangEvent() {
    }

    public VerifyChangEvent(int type) {
        this.type = type;
    }
}
