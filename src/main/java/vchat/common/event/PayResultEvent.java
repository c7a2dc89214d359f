package vchat.common.event;

import androidx.annotation.Nullable;

/**
 * resultCode: 0 paid, -2 cancelled, anything else failed.
 */
public class PayResultEvent {
    public int payType;
    public int resultCode;
    @Nullable
    public String errorMsg;
}
