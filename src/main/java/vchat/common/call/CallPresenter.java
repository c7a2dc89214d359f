/*
 * Starts outgoing voice and video calls after a chain of checks. A public entry (callVideo,
 * callVoice or their wrappers) marks CallManager as calling out and asks the server whether the
 * call is permitted; each refusal shows a dialog or toast and clears that flag. On permission, the
 * callee, type, origin, timeout, auto-accept and free-chance values are stored in fields, and
 * fetchChargeInfo loads charge info. toCall then runs the network check, and startCall builds the
 * call message from those fields and passes it to CallManager.callOut. Because the fields carry
 * state across these asynchronous steps, they must be set before fetchChargeInfo runs.
 */
package vchat.common.call;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.entity.CallPermissionCheck;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.widget.CommonToast;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.common.widget.dialog.CommonDialog;
import vchat.common.widget.dialog.ForbidDialog;
import vchat.common.widget.dialog.InterruptTipDialog;
import vchat.common.widget.dialog.IntimateDegreeNotEnoughDialog;
import vchat.common.widget.dialog.PromoteAccostCountDialog;

public class CallPresenter extends CallContract.Presenter {
    /**
     * Fields from here to autoAccept are written in the permission-success branch of callVideo or
     * callVoice, and read later by fetchChargeInfo and startCall, so each new call overwrites the
     * previous call's values.
     */
    UserBase callee;
    ImCallMessageBean.CallType callType;
    ChargeInfo chargeInfo;
    long callTimeout;
    String callFrom;
    int freeChance = 0;
    String freeText = "";
    boolean autoAccept = false;

    /**
     * Has three outcomes. With no connection it shows a toast and stops. On mobile data it shows a
     * confirm dialog, unless the user has already confirmed once, which saveIgnoreWifiUser records
     * so later calls skip the dialog. On any other connection it calls at once. The calling-out
     * flag is cleared in every branch before startCall runs.
     */
    private void checkNetworkAndCall(final Activity activity, final UserBase user, final ImCallMessageBean.CallType type) {
        if (!NetworkUtils.isConnected()) {
            LogUtil.d("alex_call", "检查网络状态:网络异常");
            CallManager.getInstance().setCallingOut(false);
            CommonToast.show(KlCore.getInstance().getString(R.string.network_error));
            return;
        }
        if (NetworkUtils.isMobileData() && !ConfigManager.getInstance().isIgnoreWifiUser()) {
            LogUtil.d("alex_call", "检查网络状态:手机网络拨打");
            CallManager.getInstance().setCallingOut(false);
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(KlCore.getInstance().getString(R.string.common_text_tips));
            dialog.setContent(KlCore.getInstance().getString(R.string.common_telecommunications_notify));
            dialog.setConfirmButton(null, new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    LogUtil.d("alex_call", "检查网络状态:手机网络拨打确定");
                    ConfigManager.getInstance().saveIgnoreWifiUser();
                    dialog.dismiss();
                    // The call starts only from confirm; cancelling just closes the dialog, and no
                    // call is placed.
                    startCall(activity, user, type);
                }
            });
            dialog.setCancelButton(null, new CommonDialog.CancelListener() {
                @Override
                public void cancel() {
                    LogUtil.d("alex_call", "检查网络状态:取消拨打取消");
                }
            });
            dialog.showWithOptions(false, false);
        } else {
            LogUtil.d("alex_call", "检查网络状态:wifi拨打");
            CallManager.getInstance().setCallingOut(false);
            startCall(activity, user, type);
        }
    }

    /**
     * Builds the message from fields, not arguments, except type and user: chargeInfo comes from
     * fetchChargeInfo, and callTimeout is 0 when the call came from callVoiceSimple or
     * callVideoSimple.
     */
    private void startCall(Activity activity, UserBase user, ImCallMessageBean.CallType type) {
        ImCallMessageBean callBean = ImMessageUtily.getInstance().createCallBeanForUser(type, user);
        callBean.call_from = callFrom;
        // isVideoCall is true only for CALL_VIDEO; a voice call gives false.
        callBean.isVideoCall = type == ImCallMessageBean.CallType.CALL_VIDEO;
        callBean.timeOut = callTimeout;
        callBean.mAutoAccept = autoAccept;
        CallManager.getInstance().callOut(chargeInfo, callBean, freeChance, freeText, activity);
    }

    /**
     * Maps the caller's origin string to the server's call_from number: "11" gives 2, "12" gives
     * 4, and anything else gives 1, including null, empty or "10". The isEmpty test guards equals
     * on a null; "12".equals handles null itself.
     */
    private int mapCallFrom(String callFrom) {
        if (!TextUtils.isEmpty(callFrom) && callFrom.equals("11")) {
            return 2;
        }
        if ("12".equals(callFrom)) {
            return 4;
        }
        return 1;
    }

    private void fetchChargeInfo() {
        LogUtil.d("alex_call", "getChargeInfo");
        // toCall casts getContext() to Activity, so the call is dropped here if the context is not
        // an Activity or is finishing or destroyed. In that case only the calling-out flag is
        // cleared, and no message is shown.
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            CallManager.getInstance().setCallingOut(false);
            LogUtil.d("alex_call", "getChargeInfo, Activity destroyed, call finish.");
        } else {
            exec(new ExecPresenter.Exec<ChargeInfo>(false) {
                @Override
                protected void onGetValueError(@NotNull LocaleException e) {
                    super.onGetValueError(e);
                    CallManager.getInstance().setCallingOut(false);
                }

                @Override
                protected ChargeInfo fetchValueSync() throws Exception {
                    Map<String, Object> param = new HashMap<>();
                    // The request carries only the callee's id, taken from the callee field set in
                    // the permission-success branch.
                    param.put("to_user_id", callee.getUserId());
                    RestClientBuilder builder = RestClient.newBuilder();
                    builder.setUrl("/pay/payCenterApi/getChargeInfoAndDiamond");
                    builder.setParams(param);
                    return builder.toSyncClient(ChargeInfo.class).execute();
                }

                @Override
                protected void onGetValueSuccessful(ChargeInfo chargeInfo) {
                    // A null result is treated like an error: the flag is cleared and no call is
                    // placed. A non-null result is stored before toCall, because startCall reads
                    // it from the field.
                    if (chargeInfo != null) {
                        CallPresenter.this.chargeInfo = chargeInfo;
                        CallPresenter.this.toCall(CallPresenter.this.getContext(), callType, callee);
                    } else {
                        CallManager.getInstance().setCallingOut(false);
                    }
                }
            });
        }
    }

    /**
     * Returns true when the current user is an MCN user whose verification is unapproved; callers
     * treat true as "stop the call". The dialog shows only for a FragmentActivity context, but true is
     * returned either way. permissionCheck must be non-null.
     */
    private Boolean handleMcnVerify(final CallPermissionCheck permissionCheck) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null
                && userInfo.isMcnUser()
                && permissionCheck.isVerifyUnApproved()) {
            if (getContext() instanceof FragmentActivity) {
                MasterVerify2Dialog.Companion.showWithMessage(((FragmentActivity) getContext()).getSupportFragmentManager(), 1, permissionCheck.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a call bean of the original kind so isVideoCall keeps that kind, then relabels it
     * CALL_HANG_UP with hang-up type NOT_ONLINE and the current user as the hang-up user. It sends
     * this to the callee's IM id with a null third argument. The current user's info must be
     * non-null here.
     */
    private void sendHangUpMessage(UserBase user, String callFrom, ImCallMessageBean.CallType callType) {
        ImCallMessageBean call = ImMessageUtily.getInstance().createCallBeanForUser(callType, user);
        call.call_from = callFrom;
        call.isVideoCall = callType == ImCallMessageBean.CallType.CALL_VIDEO;
        call.setHangUpInfo(UserManager.getInstance().getUserInfo().userId, 0, ImCallMessageBean.HangUpType.NOT_ONLINE, 0);
        call.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        RongyunUtily.getInstance().sendPrivateMessage(call, user.getRyId(), null);
    }

    /**
     * Voice call with timeout 0 and auto-accept off.
     */
    public void callVoiceSimple(UserBase user, String callFrom) {
        callVoice(user, callFrom, 0, false);
    }

    /**
     * Video call with timeout 0 and auto-accept off, routed through callVideoWithTimeout.
     */
    public void callVideoSimple(UserBase user, String callFrom) {
        this.callVideoWithTimeout(user, callFrom, 0);
    }

    public void callVideoWithTimeout(UserBase user, String callFrom, long flowCallTimeOut) {
        callVideo(user, callFrom, flowCallTimeOut, false);
    }

    public void callVideo(final UserBase user, final String callFrom, final long flowCallTimeOut, boolean autoAccept) {
        LogUtil.d("alex_call", "callVideo from:" + callFrom + " autoAccept:" + autoAccept);
        // Reads the forbid end time, in milliseconds, from a preference file named after the
        // current user's id. The call is blocked only when that time is positive and still in the
        // future. For example, an end time one minute ahead shows the forbid dialog, while 0 or a
        // past time lets the call continue. This path returns before the calling-out flag is
        // touched.
        if (SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidEnd").getLong("key_app_video_violations") > 0 &&
                TimeUtils.getCurrentTimeMillis() < SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidEnd").getLong("key_app_video_violations")) {
            LogUtil.d("alex_call", "视频被封禁了");
            showVideoForbidDialog(getContext());
            return;
        }
        // When CallManager reports busy, the request is ignored and only logged. Otherwise the
        // flag is set before the asynchronous check, and every refusal and error branch below
        // clears it again.
        if (!CallManager.getInstance().isBusy()) {
            CallManager.getInstance().setCallingOut(true);
            exec(new ExecPresenter.Exec<CallPermissionCheck>(false) {
                @Override
                protected CallPermissionCheck fetchValueSync() throws Exception {
                    RestClientBuilder builder = RestClient.newBuilder();
                    builder.setUrl("/user/userApi/CheckCallPermission");
                    builder.addParam("to_user_id", user.getUserId());
                    // is_accost is 1 only when callFrom is exactly "10"; every other origin sends
                    // 0.
                    builder.addParam("is_accost", "10".equals(callFrom) ? 1 : 0);
                    builder.addParam("call_from", CallPresenter.this.mapCallFrom(callFrom));
                    return builder.toSyncClient(CallPermissionCheck.class).execute();
                }

                @Override
                protected void onGetValueSuccessful(CallPermissionCheck permissionCheck) {
                    // Checks run in a fixed order: a null response or an unapproved MCN user, then
                    // an offline callee, then reason types 1, 3 and 6, then the accost-chance
                    // dialog, and finally the permission value. Only the first match acts.
                    if (permissionCheck == null || CallPresenter.this.handleMcnVerify(permissionCheck)) {
                        LogUtil.d("alex_call", "callVideo error: interface error");
                        CallManager.getInstance().setCallingOut(false);
                        return;
                    }
                    if (permissionCheck.isNotOnline()) {
                        LogUtil.d("alex_call", "callVideo error:用户不在线");
                        CallManager.getInstance().setCallingOut(false);
                        CommonToast.show(permissionCheck.getMessage());
                        // Besides the toast, an offline callee is sent a NOT_ONLINE hang-up
                        // message through sendHangUpMessage.
                        sendHangUpMessage(user, callFrom, ImCallMessageBean.CallType.CALL_VIDEO);
                        return;
                    }

                    if (permissionCheck.getReasonType() == 1) {
                        LogUtil.d("alex_call", "callVideo error:亲密度不够");
                        // Dialogs in these branches appear only when the context is a
                        // FragmentActivity, but the flag is cleared either way, so the call ends
                        // silently for other contexts.
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            IntimateDegreeNotEnoughDialog.Companion.show(((FragmentActivity) CallPresenter.this.getContext()).getSupportFragmentManager());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else if (permissionCheck.getReasonType() == 3) {
                        LogUtil.d("alex_call", "callVideo error:用户被封禁");
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            showInterruptTip(CallPresenter.this.getContext());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else if (permissionCheck.getReasonType() == 6
                            && UserManager.getInstance().getUserInfo() != null
                            && UserManager.getInstance().getUserInfo().isMcnUser()) {
                        LogUtil.d("alex_call", "callVideo error:女用户未上传头像");
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            MasterVerify2Dialog.Companion.showWithMessage(((FragmentActivity) CallPresenter.this.getContext()).getSupportFragmentManager(), 4, permissionCheck.getMessage());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else if (permissionCheck.checkShowAccostChanceDialog()) {
                        LogUtil.d("alex_call", "callVideo error:展示搭讪机会弹框");
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            PromoteAccostCountDialog.showAccostCountDialog(((FragmentActivity) CallPresenter.this.getContext()).getSupportFragmentManager());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else {
                        // Only a permission value of 1 proceeds. Any other value shows the
                        // server's message as a toast and ends the attempt.
                        if (permissionCheck.getCallPermission() == 1) {
                            callee = user;
                            callType = ImCallMessageBean.CallType.CALL_VIDEO;
                            CallPresenter.this.callFrom = callFrom;
                            CallPresenter.this.callTimeout = flowCallTimeOut;
                            CallPresenter.this.autoAccept = autoAccept;
                            // freeChance is stored as exactly 1 or 0. freeText is reset to "" in
                            // the else branch, so text from an earlier call does not reach
                            // callOut.
                            if (permissionCheck.getFreeChance() == 1) {
                                CallPresenter.this.freeChance = 1;
                                CallPresenter.this.freeText = permissionCheck.getFreeText();
                            } else {
                                CallPresenter.this.freeChance = 0;
                                CallPresenter.this.freeText = "";
                            }
                            // fetchChargeInfo reads callee and callType from the fields set just
                            // above, so this must stay after those assignments.
                            CallPresenter.this.fetchChargeInfo();
                        } else {
                            LogUtil.d("alex_call", "callVideo other error:" + permissionCheck.getMessage());
                            CallManager.getInstance().setCallingOut(false);
                            CommonToast.show(permissionCheck.getMessage());
                        }
                    }
                }

                @Override
                protected void onGetValueError(@NotNull LocaleException ex) {
                    super.onGetValueError(ex);
                    CallManager.getInstance().setCallingOut(false);
                    LogUtil.d("alex_call", "callVideo error:" + ex.getMessage());
                }
            });
        } else {
            LogUtil.d("alex_call", "callVideo busy,ignore");
        }
    }

    /**
     * Same flow as callVideo, with two differences: there is no forbid-time check before the
     * request, and no is_accost parameter is sent.
     */
    public void callVoice(final UserBase user, final String callFrom, final long flowCallTimeOut, boolean autoAccept) {
        LogUtil.d("alex_call", "callVoice :" + callFrom);
        if (!CallManager.getInstance().isBusy()) {
            CallManager.getInstance().setCallingOut(true);
            exec(new ExecPresenter.Exec<CallPermissionCheck>(false) {
                @Override
                protected CallPermissionCheck fetchValueSync() throws Exception {
                    RestClientBuilder builder = RestClient.newBuilder();
                    builder.setUrl("/user/userApi/CheckCallPermission");
                    builder.addParam("to_user_id", user.getUserId());
                    builder.addParam("call_from", CallPresenter.this.mapCallFrom(callFrom));
                    return builder.toSyncClient(CallPermissionCheck.class).execute();
                }

                @Override
                protected void onGetValueSuccessful(CallPermissionCheck permissionCheck) {
                    if (permissionCheck == null || CallPresenter.this.handleMcnVerify(permissionCheck)) {
                        CallManager.getInstance().setCallingOut(false);
                        return;
                    }
                    if (permissionCheck.isNotOnline()) {
                        CallManager.getInstance().setCallingOut(false);
                        CommonToast.show(permissionCheck.getMessage());
                        sendHangUpMessage(user, callFrom, ImCallMessageBean.CallType.CALL_VOICE);
                        return;
                    }

                    // Reason types 1, 3 and 6 and the accost check map to the same dialogs as in
                    // callVideo, and each branch clears the calling-out flag.
                    if (permissionCheck.getReasonType() == 1) {
                        //展示亲密度不够提示
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            IntimateDegreeNotEnoughDialog.Companion.show(((FragmentActivity) CallPresenter.this.getContext()).getSupportFragmentManager());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else if (permissionCheck.getReasonType() == 3) {
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            showInterruptTip(CallPresenter.this.getContext());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else if (permissionCheck.getReasonType() == 6
                            && UserManager.getInstance().getUserInfo() != null
                            && UserManager.getInstance().getUserInfo().isMcnUser()) {
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            MasterVerify2Dialog.Companion.showWithMessage(((FragmentActivity) CallPresenter.this.getContext()).getSupportFragmentManager(), 4, permissionCheck.getMessage());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else if (permissionCheck.checkShowAccostChanceDialog()) {
                        if (CallPresenter.this.getContext() instanceof FragmentActivity) {
                            PromoteAccostCountDialog.showAccostCountDialog(((FragmentActivity) CallPresenter.this.getContext()).getSupportFragmentManager());
                        }
                        CallManager.getInstance().setCallingOut(false);
                    } else {
                        if (permissionCheck.getCallPermission() == 1) {
                            CallManager.getInstance().setCallingOut(true);
                            callee = user;
                            callType = ImCallMessageBean.CallType.CALL_VOICE;
                            CallPresenter.this.callFrom = callFrom;
                            CallPresenter.this.callTimeout = flowCallTimeOut;
                            CallPresenter.this.autoAccept = autoAccept;
                            // Same normalisation as the video path: freeChance is stored as 1 or
                            // 0, and freeText is cleared whenever no free chance is granted.
                            if (permissionCheck.getFreeChance() == 1) {
                                CallPresenter.this.freeChance = 1;
                                CallPresenter.this.freeText = permissionCheck.getFreeText();
                            } else {
                                CallPresenter.this.freeChance = 0;
                                CallPresenter.this.freeText = "";
                            }
                            CallPresenter.this.fetchChargeInfo();
                        } else {
                            CallManager.getInstance().setCallingOut(false);
                            CommonToast.show(permissionCheck.getMessage());
                        }
                    }
                }

                @Override
                protected void onGetValueError(@NotNull LocaleException ex) {
                    super.onGetValueError(ex);
                    CallManager.getInstance().setCallingOut(false);
                }
            });
        } else {
            LogUtil.d("alex_call", "callVoice busy,ignore");
        }
    }

    /**
     * Reads start time, end time and reason from three per-user preference files under one key. It
     * shows the start as a formatted date and the length as (end - start) / 1000 seconds. For
     * example, a start of 0 and an end of 7,200,000 ms give 7200 seconds to formatChineseDuration.
     * The current user's info must be non-null.
     */
    public void showVideoForbidDialog(Context context) {
        long startTime = SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidStart").getLong("key_app_video_violations");
        long endTime = SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidEnd").getLong("key_app_video_violations");
        String reason = SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidReason").getString("key_app_video_violations");
        String mStartTime = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault()).format(startTime);
        ForbidDialog forbidDialog = new ForbidDialog(context, context.getString(R.string.video_close_tips), context.getString(R.string.video_close_content, reason), context.getString(R.string.video_close_duration, mStartTime, TimeUtils.formatChineseDuration((endTime - startTime) / 1000)), "");
        forbidDialog.setOkMessage(context.getString(R.string.common_text_i_got_it));
        forbidDialog.setCanceledOnTouchOutside(false);
        forbidDialog.show();
    }

    /**
     * Shows a fixed-text notice that can be dismissed by touching outside it; the cancel listener
     * does nothing.
     */
    public void showInterruptTip(Context context) {
        InterruptTipDialog.InterruptTipsDialogBuilder builder = InterruptTipDialog.builder();
        builder.setTitle("该用户涉嫌违规已被封禁");
        builder.setConfirmText("知道了");
        builder.setCancelOnTouchOutside(true);
        builder.setInterruptListener(new InterruptTipDialog.IInterrupt() {
            @Override
            public void onCancel() {
            }
        });
        builder.build(context).show();
    }

    /**
     * Casts context to Activity, so a caller passing any other Context gets a ClassCastException.
     * fetchChargeInfo checks for an Activity before it calls this.
     */
    public void toCall(Context context, ImCallMessageBean.CallType callType, UserBase user) {
        LogUtil.d("alex_permission", "toCall");
        checkNetworkAndCall((Activity) context, user, callType);
    }
}
