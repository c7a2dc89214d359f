/*
 * Carries one int key, set through setKey and zero until then.
 */
package vchat.common.event;

public class EmojiKeyEvent {
    private int key;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
