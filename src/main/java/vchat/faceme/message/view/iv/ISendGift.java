package vchat.faceme.message.view.iv;

import vchat.common.entity.GiftBean;

/**
 * A host screen that sends a gift picked in the gift panel to a conversation.
 */
public interface ISendGift {

    void sendGift(String targetId, GiftBean bean, boolean needWhite);
}
