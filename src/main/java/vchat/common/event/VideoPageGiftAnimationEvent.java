/*
 * Carries one GiftBean through a setter and a getter, the same shape as GiftSendEvent.
 */
package vchat.common.event;

import vchat.common.entity.GiftBean;

public class VideoPageGiftAnimationEvent {
    private GiftBean giftBean;

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }
}
