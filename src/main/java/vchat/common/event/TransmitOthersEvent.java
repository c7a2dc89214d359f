package vchat.common.event;

public class TransmitOthersEvent {
    private Object content;

    public Object getContent() {
        return content;
    }
}
