/*
 * Runs a one-to-one chat screen on top of the shared conversation presenter, adding per-peer
 * billing, gift sending and several side panels. A local ChargeInfo is loaded from the server,
 * charged up front by checkIfCanSend or checkIfCanSendImage before a send, paid back in
 * messageError when the send fails, and each change is posted as an UpdateChargeInfoEvent. Gifts
 * work the other way round: the server charges first, then the gift message is sent and the
 * server's balances replace the local ones. Most other methods use exec: a blocking request in
 * fetchValueSync, then a callback that passes the result to IPrivateConView. setUserBase and
 * getChargeInfo must run before sending, because disableSend and the charge checks need mUserBase
 * and mChargeInfo.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norvarel.open.manager.ShuMeiThread;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Subscriber;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.entity.response.TurntableResponse;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.greendao.im.ImAccostNotifyBean;
import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.RechargeTipsDialogHelper;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.StrangerChatManager;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.AppUpgradeManager;
import vchat.common.manager.MasterVerifyManager;
import vchat.common.manager.MessageDiamondManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.FMUtil;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.model.UserInfoBanner;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IConversationView;
import vchat.faceme.message.view.iv.IPrivateConView;

public class PrivateConversationPresenterImpl extends ConversationPresenterImpl implements IPrivateConversationPresenter {

    private static final String TAG = "PriConPresenterImpl";
    /**
     * Handle of the pending gift-guide countdown. showGiftGuideView replaces it and
     * cancelGiftGuide clears it, so only one countdown is live at a time.
     */
    private Subscriber mGiftGuideHandle;
    /**
     * Local copy of the peer-specific prices and balances. Send checks change it in place before a
     * send, and failure handling changes it back, so it can differ from the server until the next
     * getChargeInfo or updateChargeInfo.
     */
    private ChargeInfo mChargeInfo = null;
    /**
     * True from the moment costByGift starts a charge until that charge ends in either callback.
     * While it is set, toSendGift drops further gift requests.
     */
    private boolean mIsSendingGift;
    /**
     * Chat peer given through setUserBase. The charge checks need it before they allow a send, and
     * its ryId tags each UpdateChargeInfoEvent.
     */
    private UserBase mUserBase = null;
    private boolean isHasConversationMsg = false;
    /**
     * Set by checkIfCanSend when the last normal message used a free chance. messageError reads it
     * to decide whether to give the free chance back or to refund diamonds.
     */
    boolean isFreeChanceSend = false;
    boolean isUserFetched = false;
    /**
     * Greeting picked by getHelloContent(long); it stays null until then, and the no-argument
     * getter turns null into an empty string.
     */
    private String mHelloContent = null;
    /**
     * Filled during getIntimateDegree from the anti-fraud manager's box id, either at once or
     * through the withBoxId callback.
     */
    private String smBoxId = "";

    public PrivateConversationPresenterImpl(Context context, IMessageModle model) {
        super(context, model);
    }

    @Override
    public ChargeInfo chargeInfo() {
        return mChargeInfo;
    }

    /**
     * Runs the base success handling first, then does the private-chat extras: it hides the panel
     * progress for MCN senders, shows a one-time bonus-diamond tip, and asks for a reply reward.
     */
    @Override
    protected void messageSuccessHandle(int conType, UserBase u,
                                        DisplayMessage cm,
                                        ConversationAdapter conversationAdapter,
                                        RecyclerView.LayoutManager layoutManager,
                                        List conversationMessages) {
        super.messageSuccessHandle(conType, u, cm, conversationAdapter, layoutManager, conversationMessages);
        // Only text, voice and image sends from an MCN user end the panel progress, and only if
        // the view still shows it.
        if (UserManager.getInstance()
                .getUserInfo()
                .isMcnUser() && (cm.getContent() instanceof ImTextBean || cm.getContent() instanceof ImVoiceBean || cm.getContent() instanceof ImImageBean) && mView != null && ((IConversationView) mView).isPanelViewProgressShow()) {
            mView.hidePanelViewProgress();
        }
        if (mChargeInfo != null && (cm.getContent() instanceof ImTextBean || cm.getContent() instanceof ImVoiceBean)) {
            // A successful text or voice send clears the bonus flag that checkIfCanSend set, so
            // later failure handling starts from a clean flag.
            mChargeInfo.setUseBonusDiamond(false);
            if (!UserManager.getInstance()
                    .getUserInfo()
                    .isMcnUser()) {
                // The preferences file is named per peer, for example "42_bonus" for user id 42.
                // The key is missing the first time, so getLong returns -1 and the tip is sent
                // once; after that, the stored peer id makes the check fail.
                SPUtils showBonusDiamondTips = SPUtils.getInstance(u.getUserId() + "_" + "bonus");
                if (showBonusDiamondTips.getLong("key_bonus_diamond_tips_show", -1) == -1) {
                    RongyunUtily.getInstance()
                            .sendBonusDiamondTip(u.getRyId(), mChargeInfo.getNormal_message_charge_num(), mChargeInfo.getTotal_bonus_msg_num(), mChargeInfo.is_paid());
                    showBonusDiamondTips.put("key_bonus_diamond_tips_show", u.getUserId());
                }
            }
        }

        // System peers, the ones that User.getSystemUserByUid resolves, never trigger a reply
        // reward. Other peers trigger one when the current user is MCN or an online master.
        boolean isXiaoMiShu = isXiaoMiShu();
        if (!isXiaoMiShu && (isMcnUser() || UserManager.getInstance()
                .getUserInfo()
                .isOnLineMasterUser())) {
            getReplyReward();
        }
    }

    /**
     * Charges a gift on the server and sends the gift message only once that charge succeeds. It
     * quietly does nothing if the gift image is not in the local cache yet or no peer is set,
     * because the message needs that file path.
     */
    private void costByGift(int conType,
                            String conversationId,
                            UserBase u,
                            GiftBean bean,
                            ConversationAdapter conversationAdapter,
                            LinearLayoutManager layoutManager, List<DisplayMessage> conversationMessages, boolean isBackPack) {
        final String cachedFilePath = FaceImageView.getCachedFilePath(bean.getGiftUrl());
        if (cachedFilePath == null || mUserBase == null) {
            return;
        }
        // Set before the request starts, so that a second tap arriving while this charge is in
        // flight is rejected by toSendGift.
        mIsSendingGift = true;
        execUntilEnd(new Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                UserInfo userInfo = UserManager.getInstance()
                        .getUserInfo();
                params.put("from_user_id", userInfo.userId);
                params.put("to_user_id", u.getUserId());
                params.put("gift_id", bean.getId());
                params.put("message_type", "GIFT");
                if (isBackPack) {
                    // gift_source 1 marks a gift taken from the backpack; a bought gift leaves
                    // this key out.
                    params.put("gift_source", 1);
                }
                RestClientBuilder builder = RestClient.builder();
                builder.setParams(params);
                builder.setUrl("/pay/payCenterApi/costDiamondByMessage");
                return builder.toSyncClient(String.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(String response) {
                try {
                    // The server returns the balances left after the charge; optInt yields 0 for a
                    // missing field. These values overwrite the local balances rather than
                    // subtracting the price locally.
                    int leftCharge = new JSONObject(response).optJSONObject("data")
                            .optInt("diamond");
                    int left_bonus_diamond = new JSONObject(response).optJSONObject("data")
                            .optInt("bonus_diamond");
                    if (mChargeInfo != null) {
                        mChargeInfo.setDiamond(leftCharge);
                        mChargeInfo.setBonus_diamond(left_bonus_diamond);
                        UpdateChargeInfoEvent updateChargeInfoEvent = new UpdateChargeInfoEvent();
                        updateChargeInfoEvent.setRyId(mUserBase.getRyId());
                        updateChargeInfoEvent.setChargeInfo(mChargeInfo);
                        EventBus.getDefault()
                                .post(updateChargeInfoEvent);
                    }
                    // The callback carries the gift bean, so the shared send logic can tie the
                    // result to this gift.
                    SendMsgCallback sendMsgCallback = new SendMsgCallback(conType, conversationId, u, conversationAdapter, layoutManager, conversationMessages, bean);
                    ImMessageUtily.getInstance()
                            .sendGiftMessage(conType, u, conversationId, bean.getId(), bean.getGitfName(), cachedFilePath, bean.getGiftPrice(), bean.getIsEffect(), bean.getEffectUrl(), sendMsgCallback);
                } catch (Exception ignored) {
                } finally {
                    // Cleared in finally so that a parse or send exception cannot leave gift
                    // sending blocked for good.
                    mIsSendingGift = false;
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                // Code 6000 opens the recharge prompt with the "gift" source; any other error only
                // shows a generic gift-failed toast. Both paths close the bottom bar and clear the
                // in-flight flag.
                if (e.getCode() == 6000) {
                    //金币不足
                    RechargeTipsDialogHelper.showRechargeTips(context, "gift");
                } else {
                    CommonToast.showRes(R.string.send_gift_failed);
                }
                if (mView != null) {
                    ((IPrivateConView) mView).dismissBottomBar();
                }
                mIsSendingGift = false;
            }
        });
    }

    @Override
    public void setUserBase(UserBase mUserBase) {
        this.mUserBase = mUserBase;
    }

    /**
     * Loads prices and balances for this peer. It replaces mChargeInfo only on success, so any
     * earlier local copy survives a failed request.
     */
    @Override
    public void getChargeInfo(long otherUid) {
        exec(new Exec<ChargeInfo>(false) {
            @Override
            protected ChargeInfo fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", otherUid);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/pay/payCenterApi/getChargeInfoAndDiamond");
                builder.setParams(params);
                return (ChargeInfo) builder.toSyncClient(ChargeInfo.class)
                        .execute();
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(ChargeInfo data) {
                // Stored before the view is told, so a send check run from the view callback
                // already sees the new values.
                mChargeInfo = data;
                if (isViewAttached()) {
                    ((IPrivateConView) mView).onGetChargeInfoSuccess(data);
                }
            }
        });
    }

    /**
     * Schedules the gift guide for a regular user whose loaded history is non-empty but has
     * neither a message from the peer nor a gift sent by the user. isHasMsg must also be true.
     */
    @Override
    public void checkIsHasOtherMsgAndHasGistMsg(List<DisplayMessage> conversationMessages, boolean isHasMsg) {
        LogUtil.i("gift_check", "检查是否有对方消息  是否有我发送的礼物");
        UserInfo userInfo = UserManager.getInstance()
                .getUserInfo();
        // MCN and online-master users never get the gift guide.
        if (userInfo.isMcnUser() || userInfo.isOnLineMasterUser()) {
            return;
        }
        if (conversationMessages == null || conversationMessages.isEmpty()) {
            return;
        }
        //检查信道里是否有远端的消息
        boolean isNoMsg = true;
        // The scan stops at the first message that rules the guide out. For example, with history
        // [own text, peer text], the second entry sets isNoMsg to false.
        for (DisplayMessage cm : conversationMessages) {
            if (checkIsReceive(cm)) {
                LogUtil.i("gift_check", "有对方消息" + cm.getContent());
                isNoMsg = false;
                break;
            }
            //检查是否是我发送的礼物
            if (cm.getContent() instanceof ImGiftBean) {
                LogUtil.i("gift_check", "有发送礼物");
                isNoMsg = false;
                break;
            }
        }
        LogUtil.i("gift_check", "isHasMsg==" + isHasMsg);
        if (isNoMsg && isHasMsg) {
            showGiftGuideView();
        }
    }

    @Override
    public void getHelloContent(long otherUid) {
        String[] contents = KlCore.getAppContext().getResources().getStringArray(R.array.say_hello_content);
        mHelloContent = contents.length > 0 ? contents[new Random().nextInt(contents.length)]
                : KlCore.getAppContext().getString(R.string.say_hello_content_def);
    }

    @Override
    public void getIntimateDegree(long otherUid, boolean needShowGuide, boolean isNeedShowVoiceAccostPanel) {
        exec(new Exec<IntimateDegreeDetail>(0) {
            @Override
            protected IntimateDegreeDetail fetchValueSync() throws Exception {
                // Before the request it makes sure an anti-fraud box id is available. If none is
                // cached, a helper thread is started and this background call waits at most three
                // seconds for it to count the latch down.
                SmAntiFraudManager instance = SmAntiFraudManager.Companion.getInstance();
                if (instance.getBoxId().isEmpty()) {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    Thread thread = new Thread(new ShuMeiThread(countDownLatch));
                    thread.start();
                    try {
                        // A timeout or an interrupt is ignored, and the flow goes on to the
                        // request either way; the box id is then taken through the withBoxId
                        // callback.
                        countDownLatch.await(3, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    // 没有拿到才需要走这里
                    instance.withBoxId(boxId -> {
                        smBoxId = boxId;
                        return null;
                    });
                } else {
                    smBoxId = instance.getBoxId();
                }
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("to_user_id", otherUid);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/GetIntimateDegreeDetail");
                builder.setParams(params);
                return (IntimateDegreeDetail) builder.toSyncClient(IntimateDegreeDetail.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(IntimateDegreeDetail data) {
                // The voice accost panel is opened from here only when the caller asked for it,
                // which checkHasReceiveGiftMsg does for MCN or master users with an empty chat.
                if (isViewAttached()) {
                    ((IPrivateConView) mView).showIntimateDegree(data);
                    if (isNeedShowVoiceAccostPanel) {
                        ((IPrivateConView) mView).showVoiceAccostPanel(false, null);
                    }
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                LogUtil.d("intimacy", "--getIntimateDegree--checkCheat:" + needShowGuide + ", errorCode:" + e.getCode());
                // Only calls that asked for the guide react to code 80001: the user is logged out,
                // and the server's message is shown once logout finishes.
                if (needShowGuide && e.getCode() == 80001) {
                    FMUtil.logout(() -> {
                        LogUtil.d("intimacy", "--FMUtil.logout--end");
                        CommonToast.showText(e.getMessage());
                    });
                }
            }
        });
    }

    @Override
    public void getUserInfoBanner(long otherUid) {
        exec(new Exec<UserInfoBanner>(0) {
            @Override
            protected UserInfoBanner fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("to_user_id", otherUid);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/GetChatUserInfo");
                builder.setParams(params);
                return (UserInfoBanner) builder.toSyncClient(UserInfoBanner.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(UserInfoBanner data) {
                if (isViewAttached()) {
                    ((IPrivateConView) mView).showUserInfoBanner(data);
                }
            }
        });
    }

    @Override
    public void getVipInfo() {
        exec(new Exec<VipManager.VipInfo>(false) {
            @Override
            protected VipManager.VipInfo fetchValueSync() throws Exception {
                return VipManager.Companion.getInstanceLazy().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo data) {
                if (mView != null) {
                    ((IPrivateConView) mView).onGetVipInfoSuccess(data, mChargeInfo);
                }
            }
        });
    }

    @Override
    public void getGifts() {

    }

    @Override
    public void toSendVip(int conType,
                          String conversationId,
                          ImVipBean.VipType vipType,
                          String vipCountDown,
                          UserBase u,
                          ConversationAdapter conversationAdapter,
                          LinearLayoutManager layoutManager, List<DisplayMessage> conversationMessages) {
        SendMsgCallback sendMsgCallback = new SendMsgCallback(conType, conversationId, u, conversationAdapter, layoutManager, conversationMessages);
        ImMessageUtily.getInstance()
                .sendVipMessage(vipType, vipCountDown, u, conversationId, sendMsgCallback);
    }

    @Override
    public void toSendGift(int conType,
                           String conversationId,
                           Object o,
                           GiftBean bean,
                           ConversationAdapter conversationAdapter,
                           LinearLayoutManager layoutManager, List<DisplayMessage> conversationMessages, boolean isBackPack) {
        if (disableSend(o)) {
            return;
        }
        if (!(o instanceof UserBase)) {
            return;
        }
        if (mIsSendingGift) {
            return;
        }
        costByGift(conType, conversationId, (UserBase) o, bean, conversationAdapter, layoutManager, conversationMessages, isBackPack);
    }

    @Override
    protected boolean checkIfCanSend(final int conType, Object o) {
        boolean canSend = MessageDiamondManager.canSendNormalMessage(getContext(), mChargeInfo) && mUserBase != null;
        if (canSend && !mChargeInfo.isVip()) {
            // For example, with 2 free messages left the count drops to 1 and isFreeChanceSend
            // records this, so messageError can give the chance back.
            if (MessageDiamondManager.hasFreeMessageOnly(mChargeInfo)) {
                isFreeChanceSend = true;
                mChargeInfo.setFreeMessageCount(mChargeInfo.getFreeMessageCount() - 1);
            } else {
                isFreeChanceSend = false;
                // For example, with a price of 10, 30 bonus diamonds and 3 bonus messages left,
                // this leaves 20 and 2 and sets the bonus flag that messageError and
                // messageSuccessHandle read.
                if (mChargeInfo.canSendNormalMsgByBonusDiamond()) {
                    mChargeInfo.setBonus_diamond(mChargeInfo.getBonus_diamond() - mChargeInfo.getNormal_message_charge_num());
                    mChargeInfo.setRemain_bonus_msg_num(mChargeInfo.getRemain_bonus_msg_num() - 1);
                    mChargeInfo.setUseBonusDiamond(true);
                } else {
                    mChargeInfo.setDiamond(mChargeInfo.getDiamond() - mChargeInfo.getNormal_message_charge_num());
                }
            }
            // The changed balance is sent out so that other screens listening for
            // UpdateChargeInfoEvent show the same numbers.
            UpdateChargeInfoEvent updateChargeInfoEvent = new UpdateChargeInfoEvent();
            updateChargeInfoEvent.setRyId(mUserBase.getRyId());
            updateChargeInfoEvent.setChargeInfo(mChargeInfo);
            EventBus.getDefault()
                    .post(updateChargeInfoEvent);
        }
        return canSend;
    }

    /**
     * Takes canCost diamonds from the local balance when MessageDiamondManager says the user can
     * pay. A failed check leaves the balance as it was and returns false.
     */
    protected boolean checkIfCanSendGift(long canCost) {
        if (mChargeInfo != null && mUserBase != null && MessageDiamondManager.canAffordDiamonds(getContext(), canCost, mChargeInfo)) {
            mChargeInfo.setDiamond(mChargeInfo.getDiamond() - canCost);
            UpdateChargeInfoEvent updateChargeInfoEvent = new UpdateChargeInfoEvent();
            updateChargeInfoEvent.setRyId(mUserBase.getRyId());
            updateChargeInfoEvent.setChargeInfo(mChargeInfo);
            EventBus.getDefault()
                    .post(updateChargeInfoEvent);
            return true;
        }
        return false;
    }

    @Override
    protected boolean checkIfCanSendImage(final int conType, Object o) {
        LogUtil.d(TAG, "进入checkIfCanSendImage");
        boolean canSend = MessageDiamondManager.canSendPhoto(getContext(), mChargeInfo) && mUserBase != null;
        if (canSend && !mChargeInfo.isVip()) {
            mChargeInfo.setDiamond(mChargeInfo.getDiamond() - mChargeInfo.getImageChargeNum());
            UpdateChargeInfoEvent updateChargeInfoEvent = new UpdateChargeInfoEvent();
            updateChargeInfoEvent.setRyId(mUserBase.getRyId());
            updateChargeInfoEvent.setChargeInfo(mChargeInfo);
            EventBus.getDefault()
                    .post(updateChargeInfoEvent);
        }
        return canSend;
    }

    @Override
    protected boolean disableSend(Object o) {
        // Sending is off while the IM connection is down or before charge info has loaded;
        // toSendGift relies on this to have mChargeInfo present.
        return o == null || !RongyunUtily.connected || mChargeInfo == null;
    }

    @Override
    public void showGiftGuideView() {
        if (mGiftGuideHandle != null) {
            mGiftGuideHandle.unsubscribe();
        }
        mGiftGuideHandle = RxTools.countDown(15, new RxTools.IRxCountDown() {
            @Override
            public void onStart() {
            }

            @Override
            public void onRemaining(int remainingTime) {
            }

            @Override
            public void onComplete() {
                ((IPrivateConView) mView).showGiftGuide();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Stops a pending gift-guide countdown so the guide is not shown later, and clears the handle
     * so the next showGiftGuideView starts fresh.
     */
    public void cancelGiftGuide() {
        if (mGiftGuideHandle != null) {
            mGiftGuideHandle.unsubscribe();
        }
        mGiftGuideHandle = null;
    }

    /**
     * Despite its name, it reports whether a gift charge from costByGift is still in flight.
     */
    public boolean isFetchingChargeInfo() {
        return mIsSendingGift;
    }

    @Override
    public void getAccostChance(long otherUid) {
        // Makes no request; the view is always told there is one accost chance and passed false.
        if (mView != null) {
            ((IPrivateConView) mView).onGetAccostChanceCount(1, false);
        }

    }

    @Override
    public void getContactInfo(String id) {
        exec(new Exec<User>(false) {
            @Override
            protected User fetchValueSync() throws Exception {
                // fetchUserDetail keeps the peer in the local store, where the chat's history
                // looks its sender up
                User u = ProviderFactory.getInstance()
                        .getRelationProvider()
                        .fetchUserDetail(id);
                // The peer's language goes to the shared ConversationProvider before the result is
                // returned, so anything that reads it later sees this peer's language.
                ConversationProvider.getInstance()
                        .setUserLan(u.getUserLanguage());
                return u;
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                LogUtil.i(TAG, "获取好友信息失败" + e.getCode());
                if (isViewAttached()) {
                    ((IPrivateConView) mView).onGetContactInfoFailed(e.getMessage());
                }
            }

            @Override
            protected void onGetValueSuccessful(User data) {
                // Set on any successful reply, even a null user or a banned one. A banned peer
                // gets the forbid dialog instead of the contact details.
                isUserFetched = true;
                if (isViewAttached()) {
                    if (data != null) {
                        if (data.isForbid()) {
                            ((IPrivateConView) mView).showForbidDialog();
                        } else {
                            ((IPrivateConView) mView).onGetContactInfoSuccess(data);
                        }
                    } else {
                        ((IPrivateConView) mView).onGetContactInfoFailed("获取好友信息为空");
                    }
                }
            }
        });
    }

    @Override
    public boolean isShowSayHelloView(List<DisplayMessage> list) {
        if (list == null || list.size() == 0) {
            isHasConversationMsg = false;
        } else {
            for (DisplayMessage displayMessage : list) {
                if (isConversationMsg(displayMessage)) {
                    isHasConversationMsg = true;
                    break;
                }
            }
        }
        return !isHasConversationMsg;
    }

    /**
     * Counts calls, voice messages of any BaseVoiceMessageBean type, images, videos, text and
     * gifts as real conversation. Tips and notifications do not count.
     */
    public boolean isConversationMsg(DisplayMessage displayMessage) {
        MessageContent content = displayMessage.getContent();
        if (content instanceof ImCallMessageBean || content instanceof BaseVoiceMessageBean || content instanceof ImImageBean || content instanceof ImVideoBean || content instanceof ImTextBean || content instanceof ImGiftBean) {
            return true;
        }
        return false;
    }

    @Override
    public void messageError(DisplayMessage wrapper, Object errorCode, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List list) {
        super.messageError(wrapper, errorCode, adapter, layoutManager, list);
        // This mirrors the local charge made before sending. Gifts refund their price, images
        // refund the image price, and call messages refund nothing. Other messages return a free
        // chance, bonus diamonds or diamonds, matching the flags checkIfCanSend set.
        if (mChargeInfo != null && !mChargeInfo.isVip()) {
            if (wrapper.getContent() instanceof ImGiftBean) {
                ImGiftBean imGiftBean = (ImGiftBean) wrapper.getContent();
                // For example, with a balance of 100 and a failed gift priced 20, the balance goes
                // back to 120.
                long diamond = mChargeInfo.getDiamond();
                mChargeInfo.setDiamond(diamond + imGiftBean.price);
            } else if (wrapper.getContent() instanceof ImImageBean) {
                mChargeInfo.setDiamond(mChargeInfo.getDiamond() + mChargeInfo.getImageChargeNum());
            } else if (!(wrapper.getContent() instanceof ImCallMessageBean)) {
                long diamond = mChargeInfo.getDiamond();
                if (isFreeChanceSend) {
                    mChargeInfo.setFreeMessageCount(mChargeInfo.getFreeMessageCount() + 1);
                } else {
                    if (mChargeInfo.isUseBonusDiamond()) {
                        // For example, a failed message that used bonus diamonds at price 10
                        // changes bonus 20 and 2 messages back to 30 and 3, then clears the flag.
                        mChargeInfo.setBonus_diamond(mChargeInfo.getBonus_diamond() + mChargeInfo.getNormal_message_charge_num());
                        mChargeInfo.setRemain_bonus_msg_num(mChargeInfo.getRemain_bonus_msg_num() + 1);
                        mChargeInfo.setUseBonusDiamond(false);
                    } else {
                        mChargeInfo.setDiamond(diamond + mChargeInfo.getNormal_message_charge_num());
                    }
                }
            }
            UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
            // An empty ryId is used when no peer is set, so the event is still posted.
            event.setRyId(mUserBase == null ? "" : mUserBase.getRyId());
            event.setChargeInfo(mChargeInfo);
            EventBus.getDefault()
                    .post(event);
        }
        // The error code is compared by reference with the enum constant; a send rejected by the
        // peer's blacklist shows a blocked toast on top of the refund.
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            CommonToast.show(KlCore.getContext()
                    .getString(R.string.you_have_been_blocked));
        }
    }

    @Override
    public void getLuckyTurntableData() {
        exec(new Exec<TurntableResponse>(false) {
                 @Override
                 protected void onGetValueError(@NonNull LocaleException e) {
                     super.onGetValueError(e);
                 }

                 @Override
                 protected TurntableResponse fetchValueSync() throws Exception {
                     HashMap<String,Object> data = new HashMap<>();
                     RestClientBuilder builder = RestClient.builder();
                     builder.setUrl("/user/userApi/GetLuckyCircleInfo");
                     builder.setParams(data);
                     return (TurntableResponse) builder.toSyncClient(TurntableResponse.class).execute();
                 }

                 @Override
                 protected void onGetValueSuccessful(TurntableResponse data) {
                     if(data != null && data.getList() != null && data.getList().size() > 0){
                         ((IPrivateConView) mView).onGetTurntableData(data.getList());
                     }
                 }
             });

    }

    @Override
    public void likeUser(long fid, Boolean isLikeType) {
        exec(new Exec<String>(false) {
                 @Override
                 protected void onGetValueError(@NonNull LocaleException e) {
                     super.onGetValueError(e);
                 }

                 @Override
                 protected String fetchValueSync() throws Exception {
                     HashMap<String,Object> data = new HashMap<>();
                     data.put("target_uid", fid);
                     RestClientBuilder builder = RestClient.builder();
                     builder.setUrl("/user/userApi/favor");
                     builder.setParams(data);
                     return builder.toSyncClient(String.class).execute();
                 }

                 @Override
                 protected void onGetValueSuccessful(String data) {

                 }
             });
    }

    @Override
    public boolean checkHasReceiveGiftMsg(int conversationType, List<DisplayMessage> conversationMessages) {
        if (mUserBase == null) {
            return false;
        }
        if (conversationMessages == null || conversationMessages.size() == 0) {
            if (UserManager.getInstance()
                    .getUserInfo()
                    .isMcnUser() || UserManager.getInstance()
                    .getUserInfo()
                    .isOnLineMasterUser()) {
                if (isXiaoMiShu()) {
                    getIntimateDegree(mUserBase.getUserId(), true, false);
                } else {
                    getIntimateDegree(mUserBase.getUserId(), true, true);
                    return true;
                }
            } else {
                getIntimateDegree(mUserBase.getUserId(), true, false);
            }
        } else {
            getIntimateDegree(mUserBase.getUserId(), true, false);
            // Scans from the newest message back, so only the latest message from the peer gets a
            // read receipt.
            for (int i = conversationMessages.size() - 1; i >= 0; i--) {
                DisplayMessage cm = conversationMessages.get(i);
                if (checkIsReceive(cm)) {
                    RongyunUtily.getInstance()
                            .sendReadReceipt(mUserBase.getRyId(), cm);
                    break;
                }
            }
            // Marks each unread message from the peer as read, both in memory and through
            // RongyunUtily. Any of them that isAnimationMessage maps to a gift name plays that
            // gift's animation.
            for (DisplayMessage cm : conversationMessages) {
                if (checkIsReceive(cm) && !cm.getReceivedStatus()
                        .isRead()) {
                    cm.getReceivedStatus()
                            .setRead();
                    RongyunUtily.getInstance()
                            .setMessageReceivedStatus(cm, null);
                    String giftName = isAnimationMessage(cm.getContent());
                    if (giftName != null && isViewAttached()) {
                        ((IPrivateConView) mView).doGiftAnimation(giftName);
                    }
                }
            }
            // With history present, the voice accost panel is shown closed, with no voices.
            if (mView != null) {
                ((IPrivateConView) mView).showVoiceAccostPanel(false, null);
            }
        }
        return false;
    }

    @Override
    public boolean checkIsReceive(DisplayMessage cm) {
        // A call message is judged by who started the call, not by its direction: it counts as
        // received when start_user_id differs from the current user's id.
        if (cm.getContent() instanceof ImCallMessageBean) {
            return ((ImCallMessageBean) cm.getContent()).start_user_id != UserManager.getInstance()
                    .getUserInfo().userId;
        } else {
            return cm.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        }
    }

    @Override
    public void updateChargeInfo(ChargeInfo chargeInfo) {
        mChargeInfo = chargeInfo;
    }

    @Override
    public void getMaleAccostTexts() {
        exec(new Exec<VerifyInfoBean.MaleAccostInfo>(false) {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected VerifyInfoBean.MaleAccostInfo fetchValueSync() throws Exception {
                return MasterVerifyManager.Companion.getInstance()
                        .fetchMaleAccostText();
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.MaleAccostInfo data) {
                if (mView != null && data != null) {
                    ((IPrivateConView) mView).showSayHiAccostView(data);
                }
            }
        });
    }

    @Override
    public void getReplyReward() {
    }

    @Override
    public void getAccostVoices() {
        exec(new Exec<VerifyInfoBean.VerifyInfo>(false) {
            @Override
            protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {
                return MasterVerifyManager.Companion.getInstance()
                        .getOrFetchVerifyInfo();
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
                // On failure the panel still opens, with an empty voice list.
                if (mView != null) {
                    ((IPrivateConView) mView).showVoiceAccostPanel(true, new ArrayList<VoiceContent>());
                }
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo data) {
                if (mView != null) {
                    List<VoiceContent> voiceList = new ArrayList<>();
                    if (data != null && data.getSayHiVoice() != null && data.getSayHiVoice()
                            .size() > 0) {
                        for (VoiceContent voice : data.getSayHiVoice()) {
                            if (voice.getStatus() == 2) {
                                voiceList.add(voice);
                            }
                        }
                    }
                    ((IPrivateConView) mView).showVoiceAccostPanel(true, voiceList);
                }
            }
        });
    }

    @Override
    public void getCommonWords() {
        exec(new Exec<VerifyInfoBean.VerifyInfo>(false) {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {
                return MasterVerifyManager.Companion.getInstance()
                        .fetchVerifyInfo();
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo data) {
                if (mView != null && data != null) {
                    ((IPrivateConView) mView).showCommonWordsPanel(data.getSay_hi_diy_text(), data.getSay_hi_text_left_num());
                }
            }
        });
    }

    @Override
    public void checkNewVersion() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", "2");
        Analytics.getInstance()
                .trackClick("1241", extra);
        boolean downloading = AppUpgradeManager.getInstance()
                .checkDownloading(true);
        if (downloading) {
            return;
        }

        exec(new Exec<AppUpdateInfo>() {
            @Override
            protected AppUpdateInfo fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/AppUpdate");
                return (AppUpdateInfo) builder.toSyncClient(AppUpdateInfo.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(AppUpdateInfo response) {
                // When the new version is not higher than the old one, a toast says the app is up
                // to date. The update dialog appears only when a download URL is present and the
                // view is attached.
                if (response.getNewVersion() <= response.getOldVersion()) {
                    CommonToast.show(getContext().getResources()
                            .getString(R.string.already_new_version));
                } else if (isViewAttached() && response.getNewVersion() > response.getOldVersion() && !TextUtils.isEmpty(response.getUrl())) {
                    ((IPrivateConView) mView).showAppUpdateDialog(response);
                }
            }
        });
    }

    boolean isNormalMessage(MessageContent content) {
        // A wider set than isConversationMsg: it also covers auto-voice, accost notices, user
        // notifications and tips, and it returns false for null content.
        return content != null && (content instanceof ImCallMessageBean || content instanceof ImImageBean || content instanceof ImVideoBean || content instanceof ImVoiceBean || content instanceof ImAutoVoiceBean || content instanceof ImTextBean || content instanceof ImGiftBean || content instanceof ImAccostNotifyBean || content instanceof ImUserNtfBean || content instanceof ImTipBean);

    }

    @Override
    public String getHelloContent() {
        // Never returns null; before getHelloContent(long) has run, the result is an empty string.
        return mHelloContent != null ? mHelloContent : "";
    }

    @Override
    protected void insertFailedMessage(int conType, String conversationId,
                                       MessageContent content,
                                       MessageExtra messageExtra) {
        LogUtil.d("stranger_chat", "陌生人发消息超过3条");
        StrangerChatManager.insertFakeMessage(conType,
                conversationId,
                content,
                messageExtra,
                new StrangerChatManager.IInsertFakeMessage() {
                    public void onInsertTipSuccess(DisplayMessage wrapper) {
                        LogUtil.d("stranger_chat", "插入陌生人提示消息成功");
                    }

                    @Override
                    public void onInsertMessageSuccess(DisplayMessage wrapper) {
                        LogUtil.d("stranger_chat", "插入失败消息成功");
                    }
                });
    }

    /**
     * True when a peer is set and User.getSystemUserByUid knows that peer's id.
     */
    private boolean isXiaoMiShu() {
        return mUserBase != null && User.getSystemUserByUid(mUserBase.getUserId()) != null;
    }

    /**
     * A null-safe form of the MCN check; it returns false while no user info is loaded.
     */
    private boolean isMcnUser() {
        UserInfo userInfo = UserManager.getInstance()
                .getUserInfo();
        return userInfo != null && userInfo.isMcnUser();
    }
}
