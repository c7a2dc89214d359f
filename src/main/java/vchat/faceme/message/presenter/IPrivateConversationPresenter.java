package vchat.faceme.message.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * Private chat additions; an implementation must also provide every IConversationPresenter and
 * IMessagePresenter method.
 */
public interface IPrivateConversationPresenter extends IConversationPresenter {
    /**
     * 判断是否出现开场白
     *
     * @param msgList
     * @return
     */
    boolean isShowSayHelloView(List<DisplayMessage> msgList);

    /**
     * 获取联系人信息
     *
     * @param targetId
     */
    void getContactInfo(String targetId);

    /**
     * 得到赠送礼物接口
     */
    void getGifts();

    /**
     * 设置用户信息
     *
     * @param mUser
     */
    void setUserBase(UserBase mUser);

    /**
     * 发送礼物
     *
     * @param pos
     * @param sendType
     * @param meToken
     * @param bean
     * @param adapter
     * @param manger
     * @param msgList
     */
    void toSendGift(int pos, String sendType, Object meToken, GiftBean bean, ConversationAdapter adapter, LinearLayoutManager manger, List<DisplayMessage> msgList, boolean isUseBag);

    /**
     * 发送ｖｉｐ
     *
     * @param pos
     * @param sendType
     * @param vipType
     * @param amount
     * @param mCurrentUser
     * @param mConversationAdapter
     * @param mLayoutManager
     * @param mMessageData
     */
    void toSendVip(int pos, String sendType, ImVipBean.VipType vipType, String amount, UserBase mCurrentUser, ConversationAdapter mConversationAdapter, LinearLayoutManager mLayoutManager, List<DisplayMessage> mMessageData);

    /**
     * 得到用户亲密度
     *
     * @param userId
     * @param callEnd
     * @param isReLoadChatHistory
     */
    void getIntimateDegree(long userId, boolean callEnd, boolean isReLoadChatHistory);

    /**
     * 判断最后一条消息是否为赠送礼物并且不是自己送的礼物
     *
     * @param msgList
     * @return
     */
    boolean checkHasReceiveGiftMsg(int i, List<DisplayMessage> msgList);

    /**
     * 判断是否有其他消息和礼物消息
     *
     * @param msgList
     * @param checkGift
     */
    void checkIsHasOtherMsgAndHasGistMsg(List<DisplayMessage> msgList, boolean checkGift);

    /**
     * 展示新手礼物引导
     */
    void showGiftGuideView();

    /**
     * 得到常用语
     */
    void getCommonWords();

    /**
     * 检查版本
     */
    void checkNewVersion();


    /**
     * 获取回复奖励
     */
    void getReplyReward();

    /**
     * 获取用户详情页面的banner广告图
     *
     * @param userId
     */
    void getUserInfoBanner(long userId);

    /**
     * 获取vip配置信息
     */
    void getVipInfo();

    /**
     * 获取搭讪语音
     */
    void getAccostVoices();

    /**
     * 获取搭讪机会
     *
     * @param limit
     */
    void getAccostChance(long limit);

    /**
     * 获取招呼消息
     *
     * @param userId
     */
    void getHelloContent(long userId);

    void getLuckyTurntableData();

    /**
     * 得到打招呼消息内容
     *
     * @return
     */
    String getHelloContent();

    /**
     * Starts a load; the void return means the result is not handed back to the caller here.
     */
    void getChargeInfo(long userId);

    /**
     * Synchronous getter, unlike the void get methods; may be read before getChargeInfo has
     * delivered anything.
     */
    ChargeInfo chargeInfo();

    /**
     * Lets a caller replace the stored charge info directly.
     */
    void updateChargeInfo(ChargeInfo chargeInfo);

    /**
     * 动态出现开场白文本
     */
    void getMaleAccostTexts();

    /**
     * isCancel is a boxed Boolean, so null can be passed; how null is treated depends on the
     * implementation.
     */
    void likeUser(long user_id, Boolean isCancel);
}
