/*
 * Carries a numeric result code and message from an authentication step.
 */
package vchat.common.event;

public class AliAuthResultEvent {
    public int resultCode;
    public String resultMessage;
}
