/*
 * Carries a display message with success and received flags and an error code.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class MessageSendSuccessEvent {
    public DisplayMessage message;
    public boolean success;
    public boolean received;
    public int errorCode;
}
