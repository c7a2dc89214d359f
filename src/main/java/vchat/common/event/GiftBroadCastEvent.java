/*
 * Carries one GiftBroadCast response object, set after construction; it is null until
 * setGiftBroadCast runs.
 */
package vchat.common.event;

import vchat.common.entity.response.GiftBroadCast;

public class GiftBroadCastEvent {
    private GiftBroadCast giftBroadCast;

    public GiftBroadCast getGiftBroadCast() {
        return giftBroadCast;
    }

    public void setGiftBroadCast(GiftBroadCast giftBroadCast) {
        this.giftBroadCast = giftBroadCast;
    }
}
