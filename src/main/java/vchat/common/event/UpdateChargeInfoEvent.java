/*
 * Carries a ChargeInfo keyed by a string ryId, both set through setters. UserChargeInfoChangeEvent
 * carries the same data keyed by a long user id.
 */
package vchat.common.event;

import vchat.common.entity.ChargeInfo;

public class UpdateChargeInfoEvent {
    private String ryId;
    private ChargeInfo chargeInfo;

    public String getRyId() {
        return ryId;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }
}
