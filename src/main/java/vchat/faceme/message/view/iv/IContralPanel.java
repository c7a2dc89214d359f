/*
 * Contract a chat control panel uses to read the contact's user and charge data and to hand call,
 * send, scroll and video-record actions back to its host.
 */
package vchat.faceme.message.view.iv;

import vchat.common.entity.ChargeInfo;
import vchat.common.greendao.user.UserBase;

public interface IContralPanel {
    UserBase getUserBase();

    String getUserName();

    ChargeInfo getChargeInfo();

    void onVoiceCall();

    void onVideoCall();

    /**
     * 发送消息
     */
    boolean onMessageSend(String value, int tagId);

    /**
     * 滚动到最下面
     */
    void scrollToBottom();


    /**
     * 前往视频页面
     */
    void onGotoVideoRecord();

}
