/*
 * Unchecked exception that carries a RongIMClient error code; getMessage starts with that code's
 * message, and LocaleException maps it to code -3.
 */
package vchat.common.mvp;

import io.rong.imlib.RongIMClient;

public class RongyunException extends RuntimeException {
    private final RongIMClient.ErrorCode errorCode;

    public RongyunException(RongIMClient.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public RongIMClient.ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return errorCode.getMessage() + super.getMessage();
    }
}
