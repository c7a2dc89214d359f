/*
 * Shows the "insufficient diamonds" dialog and decides whether the current balance in a ChargeInfo
 * covers an action such as a message, a photo or a given cost. showInsufficientDialog picks one of
 * two dialogs using a per-user preference flag for each dialog type: a recharge-only dialog, or
 * one that also offers a game or lottery page. The two call wrappers pass type 1 and report an
 * analytics event on cancel. canSendPhoto and canSendNormalMessage open a recharge dialog and show
 * a toast themselves when the balance falls short, while the other checks only return a boolean.
 */
package vchat.common.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.DialogBtnListener;
import vchat.common.widget.dialog.VerticalTipsDialog;

public class MessageDiamondManager {


    /**
     * Uses type 1 and does nothing on confirm; on cancel or close it reports analytics event
     * "303". showCallInsufficientDialogAlt differs only in reporting "302".
     */
    public static void showCallInsufficientDialog(Context context,
                                                  int textRes, String from) {
        showInsufficientDialog(context, textRes, from, 1, new ICallInsufficientCallBack() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                Analytics.getInstance().trackEvent("303");
            }
        });
    }

    /**
     * onConfirm runs after the recharge page is opened. onCancel runs on the close button in both
     * dialog variants, and in the two-button variant it also runs on the cancel button, before the
     * game or lottery page opens.
     */
    public interface ICallInsufficientCallBack {
        void onConfirm();

        void onCancel();
    }

    /**
     * The preference file is named after the current user id, so the flags are kept per account.
     * Types 0 and 1 each have their own flag. Any other type leaves firstSent true and so always
     * shows the two-button variant. callBack may be null.
     */
    public static void showInsufficientDialog(Context context, @StringRes int messageRes,
                                               String from, int type, ICallInsufficientCallBack callBack) {
        final long userId = UserManager.getInstance().getUserInfo().userId;
        boolean firstSent = true;
        // The flag is read before it is set to true, and SPUtils returns false for a missing key.
        // So the very first call for this user and type takes the recharge-only branch, and every
        // later call shows the two-button dialog.
        if (type == 0) {
            boolean isMsgFirstSent = SPUtils.getInstance(String.valueOf(userId)).getBoolean("KEY_NORMAL_MSG_FIRST_SENT");
            firstSent = isMsgFirstSent;
            SPUtils.getInstance(String.valueOf(userId)).put("KEY_NORMAL_MSG_FIRST_SENT", true);
        } else if (type == 1) {
            boolean callMsgFirstSent = SPUtils.getInstance(String.valueOf(userId)).getBoolean("KEY_CALL_MSG_FIRST_SENT");
            firstSent = callMsgFirstSent;
            SPUtils.getInstance(String.valueOf(userId)).put("KEY_CALL_MSG_FIRST_SENT", true);
        }

        if (firstSent) {
            // The secondary button label follows the config: a non-empty h5.gameCenter gives the
            // games text, otherwise the lottery text. The cancel listener below makes the same
            // check to choose the page it opens, so the label and the target match.
            String play_games_get_more = !TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.gameCenter) ? KlCore.getContext().getString(R.string.play_games_get_more) : KlCore.getContext().getString(R.string.play_luckdraw_getmore);
            VerticalTipsDialog.builder()
                    .setTitleResId(R.string.insufficient)
                    .setShowButtons(false)
                    .setContentResId(messageRes)
                    .setShowButtons(true)
                    .setOkTextResId(R.string.common_text_charge)
                    .setOkBackground(R.drawable.common_shape_bg_dialog_right)
                    .setCancelBackground(R.drawable.common_shape_bg_dialog_left)
                    .setOkTextColor(Color.WHITE)
                    .setOkTextSize(16)
                    .setCancelTextColor(0xFFFD4109)
                    .setCancelTextSize(16)
                    .setCancelText(play_games_get_more)
                    .setShowClose(true)
                    .setOkListener(new DialogBtnListener<VerticalTipsDialog>() {
                        @Override
                        public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                            // from is appended as a query string; for example, "chat" becomes
                            // "?from=chat".
                            LocalH5Provider.getInstance().openDiamondsRecharge(context, "", "?from=" + from);
                            if (callBack != null) {
                                callBack.onConfirm();
                            }
                            return false;
                        }
                    })
                    .setCancelListener(new DialogBtnListener<VerticalTipsDialog>() {
                        @Override
                        public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                            // The callback runs first, then the game center or lottery page opens
                            // with the fixed argument "103".
                            if (callBack != null) {
                                callBack.onCancel();
                            }
                            if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.gameCenter)) {
                                LocalH5Provider.getInstance().openGameCenter(context, "", "103");
                            } else {
                                LocalH5Provider.getInstance().openLottery(context, "", "103");
                            }
                            return false;
                        }
                    })
                    .setCloseListener(new DialogBtnListener<VerticalTipsDialog>() {
                        @Override
                        public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                            if (callBack != null) {
                                callBack.onCancel();
                            }
                            return false;
                        }
                    })
                    .build(context)
                    .show();
        } else {
            // Recharge-only variant: the cancel text is empty and no cancel listener is set, so
            // only recharge and close are wired. Close still calls onCancel.
            VerticalTipsDialog.builder()
                    .setTitleResId(R.string.insufficient)
                    .setContentResId(messageRes)
                    .setShowButtons(true)
                    .setOkTextResId(R.string.common_text_charge)
                    .setOkBackground(R.drawable.common_shape_bg_dialog_right)
                    .setOkTextColor(Color.WHITE)
                    .setOkTextSize(16)
                    .setCancelText("")
                    .setShowClose(true)
                    .setOkListener(new DialogBtnListener<VerticalTipsDialog>() {
                        @Override
                        public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                            LocalH5Provider.getInstance().openDiamondsRecharge(context, "", "?from=" + from);
                            if (callBack != null) {
                                callBack.onConfirm();
                            }
                            return false;
                        }
                    })
                    .setCloseListener(new DialogBtnListener<VerticalTipsDialog>() {
                        @Override
                        public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                            if (callBack != null) {
                                callBack.onCancel();
                            }
                            return false;
                        }
                    })
                    .build(context)
                    .show();
        }

    }

    public static void showCallInsufficientDialogAlt(Context context,
                                                     int textRes, String from) {
        showInsufficientDialog(context, textRes, from, 1, new ICallInsufficientCallBack() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                Analytics.getInstance().trackEvent("302");
            }
        });
    }

    /**
     * Returns true when the balance covers the cost, and a cost of 0 always passes. Example:
     * balance 5 and cost 10 gives false; cost 0 gives true. A null ChargeInfo returns false, and
     * no dialog is shown.
     */
    public static boolean canAffordDiamonds(final Context context, long diamond, ChargeInfo chargeInfo) {
        if (chargeInfo == null) {
            return false;
        }
        return chargeInfo.getDiamond() >= diamond || diamond == 0;
    }

    /**
     * Checks run in this order. An isMcnUser or isOnLineMasterUser user passes even with a null
     * ChargeInfo; then a null ChargeInfo fails; a VIP passes; finally the balance must reach the
     * per-image charge. Only this last failure opens the recharge dialog with "photo" and shows
     * the toast, so a null ChargeInfo returns false with no prompt.
     */
    public static boolean canSendPhoto(final Context context, ChargeInfo chargeInfo) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && (userInfo.isMcnUser() || userInfo.isOnLineMasterUser())) {
            return true;
        }
        if (chargeInfo == null) {
            return false;
        }
        if (chargeInfo.isVip()) {
            return true;
        }

        if (chargeInfo.getDiamond() >= chargeInfo.getImageChargeNum()) {
            return true;
        } else {
            LocalH5Provider.getInstance().showRechargeDiamondsDialog(context, "", "?from=19", "photo");
            CommonToast.showToast(R.string.diamond_no_enough_tips);
            return false;
        }
    }

    /**
     * A plain comparison with no zero shortcut and no dialog. Balance 10 with need 10 gives true,
     * need 11 gives false, and a null ChargeInfo gives false.
     */
    public static boolean hasEnoughDiamonds(final Context context, long totalNeedChargeNum, ChargeInfo chargeInfo) {
        if (chargeInfo == null) {
            return false;
        }
        return chargeInfo.getDiamond() >= totalNeedChargeNum;
    }

    /**
     * Passes as soon as one rule holds, in this order: VIP, a remaining free message, the
     * bonus-diamond rule in ChargeInfo, then a balance of at least the per-message charge. Only
     * the final failure shows the recharge dialog ("word") and the toast; a null ChargeInfo
     * returns false without either.
     */
    public static boolean canSendNormalMessage(final Context context, ChargeInfo chargeInfo) {
        if (chargeInfo == null) {
            return false;
        }
        boolean isVip = chargeInfo.isVip();

        if (isVip) {
            return true;
        }

        if (chargeInfo.getFreeMessageCount() > 0) {
            return true;
        }

        if (chargeInfo.canSendNormalMsgByBonusDiamond()){
            return true;
        }

        if (chargeInfo.getDiamond() >= chargeInfo.getNormal_message_charge_num()) {
            return true;
        } else {
            LocalH5Provider.getInstance().showRechargeDiamondsDialog(context, "", "?from=19", "word");
            CommonToast.showToast(R.string.diamond_no_enough_tips);
            return false;
        }
    }

    /**
     * 仅仅有免费消息可以使用的情况
     */
    public static boolean hasFreeMessageOnly(ChargeInfo chargeInfo) {
        if (chargeInfo == null) {
            return false;
        }
        boolean isVip = chargeInfo.isVip();

        if (isVip) {
            return false;
        }

        // A VIP already returned false above, even with free messages left. Example: balance 3,
        // per-message charge 5 and 2 free messages gives true. Balance 5 with the same charge
        // gives false, because diamonds alone would pay.
        boolean isDiamondNotEnough = chargeInfo.getDiamond() < chargeInfo.getNormal_message_charge_num();
        boolean hasFreeMessageLeft = chargeInfo.getFreeMessageCount() > 0;

        return isDiamondNotEnough && hasFreeMessageLeft;

    }
}
