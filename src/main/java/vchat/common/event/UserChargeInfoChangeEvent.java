/*
 * Carries a ChargeInfo for the user with a long id. Both are set after construction, so userId
 * reads 0 and chargeInfo reads null until then.
 */
package vchat.common.event;

import vchat.common.entity.ChargeInfo;

public class UserChargeInfoChangeEvent {
    private long userId;
    private ChargeInfo chargeInfo;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }
}
