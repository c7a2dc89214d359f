/*
 * Carries one RechargeGuideResponse, passed to the constructor and kept in a public field.
 */
package vchat.common.event;

import vchat.common.entity.RechargeGuideResponse;

public class RechargeGuideEvent {
    public RechargeGuideResponse response;

    public RechargeGuideEvent(RechargeGuideResponse response) {
        this.response = response;
    }
}
