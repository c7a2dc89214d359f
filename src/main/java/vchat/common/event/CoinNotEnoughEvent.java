/*
 * Wraps a coin-shortage record as a received display message and keeps the record's channel id
 * beside it.
 */
package vchat.common.event;

import vchat.common.greendao.im.ImCoinNotEnoughBean;
import vchat.common.im.bean.DisplayMessage;

public class CoinNotEnoughEvent {
    public DisplayMessage message;
    public String channelId;

    public CoinNotEnoughEvent(ImCoinNotEnoughBean imCoinNotEnoughBean) {
        DisplayMessage displayMessage = new DisplayMessage();
        displayMessage.setMessageDirection(DisplayMessage.DisplayMessageDirection.RECEIVE);
        displayMessage.setContent(imCoinNotEnoughBean);
        this.message = displayMessage;
        // A null bean fails here, when its channel_id is read.
        this.channelId = imCoinNotEnoughBean.channel_id;
    }
}
