package vchat.common.event;

/**
 * resultCode: 0 paid, -2 cancelled, anything else failed.
 */
public class PayResultEvent {
    public int payType;
    public int resultCode;
    public String errorMsg;
}
