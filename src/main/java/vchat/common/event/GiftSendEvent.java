/*
 * Carries one GiftBean through a setter and a getter; it is null until set.
 */
package vchat.common.event;

import vchat.common.entity.GiftBean;

public class GiftSendEvent {
    private GiftBean giftBean;

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }
}
