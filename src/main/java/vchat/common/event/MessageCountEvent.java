/*
 * Carries one count, fixed at construction; there is no setter.
 */
package vchat.common.event;

public class MessageCountEvent {
    private int count;

    public MessageCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
