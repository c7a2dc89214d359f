package vchat.common.event;

/**
 * status: 1 connected, 2 disconnected.
 */
public class ImServiceConnectChangeEvent {
    public int status;
}
