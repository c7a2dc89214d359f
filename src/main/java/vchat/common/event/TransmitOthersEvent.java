/*
 * Carries any Object as content; receivers have to test its type before using it.
 */
package vchat.common.event;

public class TransmitOthersEvent {
    private Object content;

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
