/*
 * Extends the conversation view with the callbacks a one-to-one chat screen needs. These cover
 * contact lookup results, gifts and their animations, charge and VIP data, intimacy details, and
 * the accost, reply-reward and common-words panels. They also cover turntable banners, a user info
 * banner and an app update dialog. For sending, it adds a success callback that passes the sent
 * DisplayMessage together with a UserBase, and it redeclares the exec hooks.
 */
package vchat.faceme.message.view.iv;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.entity.KBanner;
import vchat.common.entity.ReplyReward;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.faceme.message.model.UserInfoBanner;

public interface IPrivateConView extends IConversationView {
    void onGetContactInfoSuccess(UserBase data);

    void onGetContactInfoFailed(String message);

    void onGetGiftsSuccess(ArrayList<GiftBean> data);

    void onGetChargeInfoSuccess(ChargeInfo chargeInfo);
    void showForbidDialog();

    void doGiftAnimation(String giftUrl);

    void showIntimateDegree(IntimateDegreeDetail intimateDegreeDetail);

    void showVoiceAccostPanel(boolean isAnchor, List<VoiceContent> voiceBeans);

    /**
     * VIP info arrives together with the charge info, so the view gets both in one call.
     */
    void onGetVipInfoSuccess(VipManager.VipInfo info, ChargeInfo chargeInfo);

    void showGiftGuide();

    void hideGifeGuide();

    void showCommonWordsPanel(List<String> commonWords, List<Integer> list);

    /**
     * The update info is annotated non-null, so callers must not pass null here.
     */
    void showAppUpdateDialog(@NotNull AppUpdateInfo appUpdateInfo);

    /**
     * Passes an accost chance count together with a flag for whether VIP was opened today.
     */
    void onGetAccostChanceCount(int count, boolean todayOpenVip);

    void showSayHiAccostView(VerifyInfoBean.MaleAccostInfo accostInfo);

    void showReplyReward(ReplyReward replyReward, boolean accostState);

    void onGetTurntableData(List<KBanner> banners);

    void dismissBottomBar();

    void showUserInfoBanner(UserInfoBanner userInfoBanner);

    void onShowGiftHorizontalAnimation(GiftBean gift);

    void sendMsgSuccss(DisplayMessage msg, UserBase userBase);

    @Override
    void onExecEnd(ExecPresenter.Exec<?> exec);

    @Override
    void onExecStart(ExecPresenter.Exec<?> exec);
}
