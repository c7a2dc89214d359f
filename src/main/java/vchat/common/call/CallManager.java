/*
 * Runs one voice or video call at a time: receiving, dialing, accepting, charging, chatting during
 * the call, hanging up and tearing down. A singleton holds the current CallOperator. receiveCall
 * creates it after fetching free-chance and charge data in work handed to RxTools2Kt.runOnThread,
 * and callOut creates it directly; both then route to the call screen through openCallPage.
 * Hang-up takes one of three paths: a transferred call (non-zero transformUserId), a played-video
 * call (tag_id 1 with a non-empty video_url), or an ordinary call. Most ending paths finish in
 * release(), which clears the operator. The flags activityExists, callingOut and
 * fetchingChargeInfo, together with the operator's timeout, feed isBusy.
 */
package vchat.common.call;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.util.PublicUtils;
import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.callback.IRequestCallBack;
import vchat.common.constant.Values;
import vchat.common.entity.AccpetCall;
import vchat.common.entity.CallPayResponse;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.FreeChanceCheck;
import vchat.common.entity.FreeChanceResponse;
import vchat.common.event.CloseGiftPannelEvent;
import vchat.common.event.FreeChanceFinishEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ReceiveCallEvent;
import vchat.common.event.UserChargeInfoChangeEvent;
import vchat.common.event.VideoCallFailedEvent;
import vchat.common.event.VideoCallFinishEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.NotifyUserException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.CommonToast;

/**
 * Shared through getInstance. Its fields are read and written from callbacks and from work handed
 * to RxTools2Kt.runOnThread. Only release() and the monitor in sendCallMessageSync add locking.
 */
public class CallManager {

    /**
     * Monitor that sendCallMessageSync waits on until a Rong send callback calls notifyAll on it.
     */
    public final Object lock = new Object();
    /**
     * Volatile because onRemoteHangUp polls it inside runOnThread work while fetchChargeInfo's
     * callbacks change it. It is true from the start of fetchChargeInfo until either of its
     * callbacks finishes, and isBusy counts it as busy.
     */
    volatile boolean fetchingChargeInfo = false;
    /**
     * Bound to the main looper. sendCallMessageSync's error callback posts its notify through this
     * handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built by recordFinishCallEvent, posted once and cleared by sendCallEvent, and also cleared
     * by openCallPage so that a new call never posts the previous call's event.
     */
    VideoCallFinishEvent finishCallEvent;
    /**
     * Read by saveReceiveCallData to set the free durations of tag_id 1 calls. release() sets it
     * back to null.
     */
    FreeChanceResponse freeChanceResponse;
    /**
     * Built by recordVideoCallFailed, posted once and cleared by sendFailedCallEvent, and cleared
     * by openCallPage.
     */
    VideoCallFailedEvent failedCallEvent;
    /**
     * The single current call; null means no call. saveReceiveCallData and callOut replace it, and
     * release() clears it.
     */
    private CallOperator callOperator = null;
    /**
     * Set by markActivityExists and cleared only by reset. It makes isBusy report busy and decides
     * whether closeActivity posts close events or releases directly.
     */
    private boolean activityExists = false;
    /**
     * Written only through setCallingOut. In this class only isBusy reads it.
     */
    private boolean callingOut = false;
    private boolean callActive = false;

    /**
     * The holder-class idiom creates the instance on first use; JVM class initialisation
     * guarantees that exactly one instance is built, even under concurrent first calls.
     */
    public static CallManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * Ends a played-video call for hangUpSync. It marks the call bean as a user-closed hang-up,
     * stores it in the local conversation through ensureUserThenSend, and reports the end to the
     * server. The contact time is whole seconds: a duration of 65,400 ms gives contactTime 65 and
     * isBridge 1, while a duration of 0 gives 0 and 0.
     */
    private void closeFakeVideo() {
        if (callOperator == null || callOperator.callBean == null)
            return;
        LogUtil.d("kevin_call", "closeFakeVideo ");
        // These values are copied into final locals before any async step. ensureUserThenSend ends
        // in release(), which nulls callOperator, so the server request cannot read them from the
        // operator later.
        final String channelId = callOperator.getCallBean().channelId;
        final long toUserId = callOperator.getCallBean().sendToContact.getUserId();
        final int contactTime = (int) (callOperator.getCallDuration() / 1000);
        final int isBridge = callOperator.getCallDuration() > 0 ? 1 : 0;
        long selfUserId = UserManager.getInstance().getUserInfo().userId;
        // An incoming call records the contact as the one hanging up; an outgoing call records the
        // local user.
        long hangUpUserId = callOperator.isIncoming() ? callOperator.callBean.sendToContact.getUserId() : selfUserId;

        // The bean carries the hang-up fields and is rewritten as CALL_HANG_UP, so the locally
        // inserted message shows the call as ended.
        callOperator.callBean.setHangUpInfo(hangUpUserId, isBridge, ImCallMessageBean.HangUpType.USER_CLOSE, contactTime);
        callOperator.callBean.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        // Looks up the contact and inserts the message. Every branch of that chain ends by calling
        // release().
        ensureUserThenSend(callOperator.callBean.sendToContact.getUserId(), callOperator.callBean.sendToContact.getRyId());

        // The server report is fire-and-forget; both its result and any error are ignored.
        RxTools2Kt.runOnThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                RestClientBuilder restClientBuilder = RestClient.builder();
                restClientBuilder.url("/msg/messageApi/closeFakeVideo");
                restClientBuilder.param("channel_id", channelId);
                restClientBuilder.param("to_user_id", toUserId);
                restClientBuilder.param("contact_time", contactTime);
                restClientBuilder.param("is_bridge", isBridge);
                restClientBuilder.build(BaseResponse.class).execute();
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object s) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {

            }
        }, CallManager.class);
    }

    /**
     * Loads what an incoming call needs before its page opens. The flag is set first so that
     * isBusy and onRemoteHangUp see the load in progress. A free-chance check whose failure only
     * yields null is followed by the charge-info request, whose failure goes to onGetValueError.
     * On success the call is stored and the page opens with auto-connect. On failure the call is
     * still stored, so that it can be hung up in the background.
     */
    private void fetchChargeInfo(@NotNull final ImCallMessageBean imCallMessageBean, final Context context) {
        fetchingChargeInfo = true;
        LogUtil.d("kevin_call", "fetchChargeInfo");
        RxTools2Kt.runOnThread(new IExec<Pair<FreeChanceCheck, ChargeInfo>>() {
            @Override
            public Pair<FreeChanceCheck, ChargeInfo> fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                Log.e("kevin_call", "fetchValueSync: /pay/payCenterApi/getChargeInfoAndDiamond");
                // The charge is asked for the caller of the incoming call, start_user_id.
                params.put("to_user_id", imCallMessageBean.start_user_id);

                Map<String, String> map = new HashMap<>();
                map.put("desc", "请求接口getChargeInfoAndDiamond");
                map.put("code", "911122");
                map.put("to_user_id", imCallMessageBean.start_user_id + "");
                Analytics.getInstance().trackClick("911119", map);
                FreeChanceCheck freeChanceCheck = null;

                // A failed free-chance request is swallowed on purpose: freeChanceCheck stays null
                // and the call simply gets no free minute.
                try {
                    RestClientBuilder userRestClient = RestClient.builder();
                    userRestClient.url("/user/userApi/UserFreeChanceShow");
                    freeChanceCheck = userRestClient.build(FreeChanceCheck.class).execute();
                } catch (Exception e) {

                }
                RestClientBuilder restClientBuilder = RestClient.builder();
                restClientBuilder.url("/pay/payCenterApi/getChargeInfoAndDiamond");
                restClientBuilder.params(params);

                // An exception from this request leaves fetchValueSync and is delivered to
                // onGetValueError instead of onGetValueSuccessful.
                final ChargeInfo chargeInfo = restClientBuilder.build(ChargeInfo.class).execute();
                return new Pair<>(freeChanceCheck, chargeInfo);
            }

            @Override
            public void onGetValueSuccessful(Pair<FreeChanceCheck, ChargeInfo> result) {

                FreeChanceCheck freeChanceCheck = result.first;
                ChargeInfo chargeInfo = result.second;
                // The operator is stored before the page opens so the call screen finds it through
                // getCallOperator.
                saveReceiveCallData(imCallMessageBean, chargeInfo, freeChanceCheck);
                openCallPage(context, true);

                // The flag is cleared only after the operator exists. onRemoteHangUp, which waits
                // on this flag, therefore compares against the new call's channel id when it
                // resumes.
                fetchingChargeInfo = false;

                Map<String, String> map = new HashMap<>();
                map.put("desc", "请求接口getChargeInfoAndDiamond");
                map.put("code", "911122_suc");
                map.put("to_user_id", imCallMessageBean.start_user_id + "");
                Analytics.getInstance().trackClick("911119", map);
                Log.e("kevin_call", "onGetValueSuccessful: /pay/payCenterApi/getChargeInfoAndDiamond");
            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {
                // Even with null charge info an operator is created, so hangUp has a call bean to
                // hang up. In that case hasEnoughDiamond is true and getChargeNum is 0.
                saveReceiveCallData(imCallMessageBean, null, null);
                // hangUp may do a blocking network request for transferred calls, so it runs
                // through hangUpInBackground. For an ordinary call it sends a hang-up message and
                // then releases.
                hangUpInBackground();
                fetchingChargeInfo = false;

                Map<String, String> map = new HashMap<>();
                map.put("desc", "请求接口getChargeInfoAndDiamond失败，未能成功唤起视频接听页面");
                map.put("code", "911122_fail");
                map.put("to_user_id", imCallMessageBean.start_user_id + "");
                Analytics.getInstance().trackClick("911119", map);
                Log.e("kevin_call", "onGetValueError: /pay/payCenterApi/getChargeInfoAndDiamond" + ",error-->" + exception);
            }
        }, CallManager.class);
    }

    /**
     * Adds the current call bean to the contact's private conversation as a sent message, then
     * releases the call. The insert's outcome is only logged on success and ignored on error.
     */
    private void insertDialCallMessage() {
        if (callOperator == null || callOperator.callBean == null)
            return;
        RongyunUtily.getInstance().insertSentMessage(this.callOperator.callBean.sendToContact.getRyId(), this.callOperator.callBean, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage displayMessage) {
                LogUtil.i("kevin_call", "插入拨打小视频电话消息成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // release() runs straight after the insert starts, not inside its callback. The insert
        // already holds the call bean it was given.
        release();
    }

    /**
     * Makes sure the contact exists locally before the call message is inserted. A cached user
     * leads straight to insertion. Otherwise the user is fetched from the network by userId and
     * inserted on success. A lookup failure or fetch failure calls release(), so every path clears
     * the operator.
     */
    private void ensureUserThenSend(final long userId, final String ryId) {
        RxTools2Kt.runOnThread(new IExec<UserBase>() {
            @Override
            public UserBase fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getRelationProvider().findCachedUser(ryId);
            }

            @Override
            public void onGetValueSuccessful(UserBase user) {
                //判断本地是否有联系人
                if (user != null) {
                    LogUtil.v("kevin_call", "本地有人，去发送");
                    insertDialCallMessage();
                } else {
                    LogUtil.v("kevin_call", "本地没人，去网络取");
                    ContactUpdateManager.getInstance().getUserById(userId, new IRequestCallBack<UserBase>() {
                        @Override
                        public void onFailed(UserBase item) {
                            LogUtil.v("kevin_call", "没拉到联系人，发送喜欢消息失败了");
                            //联系人未拉取到时发送失败，无论走啥分支，记得调用release()
                            release();
                        }

                        @Override
                        public void onSuccess(UserBase item) {
                            LogUtil.v("kevin_call", "从网络取到了，去发送");
                            insertDialCallMessage();
                        }
                    });
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {
                release();
            }
        }, CallManager.class);
    }

    /**
     * Runs hangUp through RxTools2Kt.runOnThread, because closeTransformCall inside it executes a
     * network request synchronously. Results and errors are ignored.
     */
    private void hangUpInBackground() {
        RxTools2Kt.runOnThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                CallManager.this.hangUp();
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object aVoid) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {

            }
        }, CallManager.class);
    }

    /**
     * Synchronized on the manager. Before clearing, it posts FreeChanceFinishEvent for a tag_id 1
     * call that lasted longer than 0 ms, and it refreshes fake charge info for a played-video call
     * that lasted longer than 0. For example, an ordinary tag_id 0 call with any duration triggers
     * neither step.
     */
    private synchronized void release() {
        if (callOperator == null) return;

        Log.e("_eddie", "releaseSync: callOperator.bean.tag_id --->" + callOperator.callBean.tag_id);
        if (callOperator.callBean.tag_id == 1 && callOperator.getCallDuration() > 0) {
            FreeChanceFinishEvent event = new FreeChanceFinishEvent();
            EventBus.getDefault().post(event);
        }
        if (!callOperator.isNormalCall() && callOperator.getCallDuration() > 0) {
            // The operator is passed explicitly because the field is nulled on the next line,
            // before the async refresh reads it.
            refreshFakeChargeInfo(callOperator);
        }
        callOperator = null;
        freeChanceResponse = null;
    }

    /**
     * Creates the incoming operator; chargeInfo is null on the failure path. A free-chance
     * response with show flag 1 grants one free minute and its text. A tag_id 1 call also takes
     * its max duration and countdown from freeChanceResponse when that is set, with its long
     * values cast to int.
     */
    private void saveReceiveCallData(@NotNull final ImCallMessageBean imCallMessageBean, ChargeInfo chargeInfo, FreeChanceCheck freeChanceCheck) {
        LogUtil.d("kevin_call", "saveReceiveCallData=> userId:" + imCallMessageBean.sendToContact.getUserId() + " channelId:" + imCallMessageBean.channelId);
        callOperator = new CallOperator(chargeInfo, imCallMessageBean, true);
        if (freeChanceCheck != null && freeChanceCheck.getFree_chance_show() == 1) {
            LogUtil.i("kevin_call", "receive free chance call,text:" + freeChanceCheck.getFree_text());
            callOperator.freeMinutes = 1;
            callOperator.freeText = freeChanceCheck.getFree_text();
        }

        if (callOperator.callBean.tag_id == 1 && freeChanceResponse != null)
            setFreeDuration((int) freeChanceResponse.getMaxCallDuration(), (int) freeChanceResponse.getCountdownTime());
    }

    /**
     * Refreshes VIP data through RxTools2Kt.runOnThread after costByTime charges. Errors are
     * ignored.
     */
    @SuppressWarnings("ConstantConditions")
    private void refreshVipInfo() {
        RxTools2Kt.runOnThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                VipManager.Companion.getInstanceLazy().refresh();
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object v) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {

            }
        }, CallManager.class);
    }

    /**
     * Full teardown: the operator plus both screen flags. This is the only place where
     * activityExists returns to false.
     */
    public void reset() {
        release();
        activityExists = false;
        callActive = false;
    }

    /**
     * Blocking accept request; it returns null when there is no operator or no contact. is_video
     * is 1 only for CALL_VIDEO. transform_by_user_id, tag_id and call_from are sent only when
     * non-zero, equal to 1 or non-empty respectively. Example: a video call with transformUserId
     * 0, tag_id 0 and an empty call_from sends just channel_id, to_user_id and is_video=1.
     */
    public AccpetCall acceptCallSync() {
        LogUtil.i("kevin_call", "acceptCallSync() ");
        if (callOperator == null) return null;
        if (callOperator.callBean.sendToContact == null) {
            return null;
        }
        LogUtil.i("kevin_call", "acceptCallSync() 进入if");

        int isVideo = callOperator.callBean.callType == ImCallMessageBean.CallType.CALL_VIDEO ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", callOperator.callBean.channelId);
        params.put("to_user_id", callOperator.callBean.sendToContact.getUserId());
        if (callOperator.callBean.transformUserId != 0) {
            params.put("transform_by_user_id", callOperator.callBean.transformUserId);
        }
        if (callOperator.callBean.tag_id == 1) {
            params.put("tag_id", 1);
        }
        params.put("is_video", isVideo);
        if (!TextUtils.isEmpty(callOperator.callBean.call_from)) {
            params.put("call_from", callOperator.callBean.call_from);
        }
        LogUtil.i("kevin_call", "acceptCallSync() isVideo== " + isVideo);

        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/msg/messageApi/acceptCall");
        restClientBuilder.params(params);
        return restClientBuilder.build(AccpetCall.class).execute();
    }

    public boolean isActivityExists() {
        return activityExists;
    }

    /**
     * Sets both flags for an open call screen. activityExists then keeps isBusy true until reset.
     */
    public void markActivityExists() {
        activityExists = true;
        callActive = true;
    }

    /**
     * Starts an outgoing call. It stores a non-incoming operator with the given free minutes and
     * text, then opens the call page without the auto-connect flag that the incoming path sets.
     */
    public void callOut(@NotNull ChargeInfo chargeInfo, @NotNull ImCallMessageBean callBean, int freeMinutes, String freeText, Context context) {
        LogUtil.d("kevin_call", "call out => userId:" + callBean.sendToContact.getUserId() + " channelId:" + callBean.channelId + " freemin:" + freeMinutes);
        callOperator = new CallOperator(chargeInfo, callBean, false);
        callOperator.freeMinutes = freeMinutes;
        callOperator.freeText = freeText;
        openCallPage(context, false);
    }

    /**
     * Blocking charge request. random_key is the current time in milliseconds as a string, so
     * repeated requests carry different keys. is_video is omitted for voice calls rather than sent
     * as 0. A VIP refresh is started after the request returns, and the CallPayResponse is
     * returned as its BaseResponse type.
     */
    public BaseResponse costByTime(String channelId, long toUserId, boolean isVideo, boolean isFree, String callFrom) {
        long timestamp = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("random_key", String.valueOf(timestamp));
        params.put("to_user_id", toUserId);
        if (isVideo) {
            params.put("is_video", 1);
        }
        params.put("is_free", isFree ? 1 : 0);
        params.put("call_from", callFrom);

        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/pay/payCenterApi/costByTime");
        restClientBuilder.params(params);

        CallPayResponse payResponse = restClientBuilder.build(CallPayResponse.class).execute();
        refreshVipInfo();

        return payResponse;
    }

    /**
     * Same parameters as costByTime but sent to the per-second endpoint, and no VIP refresh
     * follows.
     */
    public BaseResponse costBySecond(String channelId, long toUserId, boolean isVideo, boolean isFree, String callFrom) {
        long timestamp = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("random_key", String.valueOf(timestamp));
        params.put("to_user_id", toUserId);
        if (isVideo) {
            params.put("is_video", 1);
        }
        params.put("is_free", isFree ? 1 : 0);
        params.put("call_from", callFrom);

        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/pay/payCenterApi/costBySecond");
        restClientBuilder.params(params);

        return restClientBuilder.build(CallPayResponse.class).execute();
    }

    /**
     * With a call screen open, it posts the gift-panel close event and then the call-activity
     * close event, and does not release here. With no screen open, nothing else would end the
     * call, so it releases directly.
     */
    public void closeActivity() {
        Log.e("_eddie", "closeActivity: activityExists-->" + activityExists);
        if (activityExists) {
            CloseGiftPannelEvent closeGiftPannelEvent = new CloseGiftPannelEvent();
            EventBus.getDefault().post(closeGiftPannelEvent);
            CloseCallActivityEvent event = new CloseCallActivityEvent();
            EventBus.getDefault().post(event);
        } else {
            release();
        }
    }

    /**
     * Blocking request that sets the channel's free flag as 1 or 0 and returns the raw response
     * body as a string.
     */
    public String setUserFreeCall(String channelId, boolean isFree) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("is_free", isFree ? 1 : 0);

        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/user/userApi/UserFreeCallSet");
        restClientBuilder.params(params);
        return restClientBuilder.build(String.class).execute();
    }

    /**
     * Per-call state. All clocks use SystemClock.elapsedRealtime, which is monotonic and
     * unaffected by wall-clock changes. A zero in connectTime or dialStartTime means that mark has
     * not happened yet.
     */
    public static class CallOperator {
        private final ChargeInfo chargeInfo;
        /**
         * Base for the 30 s and 60 s wait windows and for isTimedOut.
         */
        private final long createTime = SystemClock.elapsedRealtime();
        @NotNull
        private final ImCallMessageBean callBean;
        private long connectTime;
        private long dialStartTime;
        private boolean incoming = false;
        private boolean voiceCall = false;
        /**
         * Both values are set only through setCallDurations and stay 0 otherwise.
         */
        private int maxCallDuration = 0;
        private int countdownTime = 0;
        private String freeText;
        /**
         * Written directly by CallManager on the incoming and outgoing paths; private members of a
         * nested class are reachable from the outer class.
         */
        private int freeMinutes = 0;

        /**
         * The voice flag is fixed here. Hang-up paths that later rewrite callType to CALL_HANG_UP
         * do not change what isVoiceCall or getChargeNum report.
         */
        CallOperator(ChargeInfo chargeInfo, @NotNull ImCallMessageBean callBean, boolean incoming) {
            this.chargeInfo = chargeInfo;
            this.callBean = callBean;
            this.incoming = incoming;
            this.voiceCall = callBean.callType == ImCallMessageBean.CallType.CALL_VOICE;
        }

        /**
         * Null charge info counts as enough. Otherwise one unit must be covered: 100 diamonds
         * against a charge of 60 is true, and 50 is false.
         */
        public boolean hasEnoughDiamond() {
            if (chargeInfo == null) return true;
            else return chargeInfo.getDiamond() >= getChargeNum();
        }

        /**
         * Changes only the local ChargeInfo balance; no request is sent.
         */
        public void deductChargeDiamond() {
            if (chargeInfo != null)
                chargeInfo.setDiamond(chargeInfo.getDiamond() - getChargeNum());
        }

        public void deductDiamond(int diamond) {
            if (chargeInfo != null)
                chargeInfo.setDiamond(chargeInfo.getDiamond() - diamond);
        }

        public void markConnected() {
            this.connectTime = SystemClock.elapsedRealtime();
        }

        @NotNull
        public ImCallMessageBean getCallBean() {
            return callBean;
        }

        public String getChannelId() {
            return callBean.channelId;
        }

        public ChargeInfo getChargeInfo() {
            return chargeInfo;
        }

        public int getCountdownTime() {
            return countdownTime;
        }

        /**
         * Milliseconds since the relevant mark. Normal calls count from markConnected,
         * played-video calls from markDialStarted, and either returns 0 before its mark. Example:
         * connected at 10,000 and now 25,500 gives 15,500 ms, which callers divide by 1000 into 15
         * s.
         */
        public long getCallDuration() {
            if (isNormalCall()) {
                if (connectTime == 0)
                    return 0;
                return SystemClock.elapsedRealtime() - connectTime;
            } else {
                if (dialStartTime == 0)
                    return 0;
                return SystemClock.elapsedRealtime() - dialStartTime;
            }
        }

        public String getFreeText() {
            return freeText;
        }

        public int getFreeMinutes() {
            return freeMinutes;
        }

        /**
         * Unit price chosen by the call kind fixed at construction; 0 when charge info is absent.
         */
        public long getChargeNum() {
            if (chargeInfo == null) {
                return 0;
            }
            if (isVoiceCall()) {
                return chargeInfo.getVoice_charge_num();
            } else {
                return chargeInfo.getVideo_charge_num();
            }
        }

        public int getMaxCallDuration() {
            return maxCallDuration;
        }

        /**
         * Time left in a 30 s window from creation. Created 12,000 ms ago gives 18,000; 30,000 ms
         * or more gives 0.
         */
        public long getRemainingShortWait() {
            long d = SystemClock.elapsedRealtime() - createTime;
            if (d < 30000) {
                return 30000 - d;
            } else {
                return 0;
            }
        }

        /**
         * Time left in a 60 s window from creation. It reaches 0 at the same moment isTimedOut can
         * become true.
         */
        public long getRemainingLongWait() {
            long d = SystemClock.elapsedRealtime() - createTime;
            if (d < 60000) {
                return 60000 - d;
            } else {
                return 0;
            }
        }

        public UserBase getContactUser() {
            return callBean.sendToContact;
        }

        /** True while the device ringer is silent or vibrating: the call page then plays no ring tone. */
        public boolean isRingSilenced() {
            return PublicUtils.isSilent(KlCore.getContext());
        }

        public boolean isAutoAccept() {
            return callBean != null && callBean.mAutoAccept;
        }

        /**
         * True only for a call never marked connected whose creation was at least 60,000 ms ago.
         * isBusy ignores such an operator, so a stale unanswered call stops blocking new ones.
         */
        public boolean isTimedOut() {
            return connectTime == 0
                    && (SystemClock.elapsedRealtime() - createTime >= 60000);
        }

        public boolean isIncoming() {
            return incoming;
        }

        public boolean isVoiceCall() {
            return voiceCall;
        }


        /**
         * Not normal only when video_url is non-empty and close_second is positive. A URL with
         * close_second 0 still counts as normal.
         */
        public boolean isNormalCall() {
            String videoUrl = callBean.video_url;
            return !(videoUrl != null && !TextUtils.isEmpty(videoUrl) && callBean.close_second > 0);
        }

        public void markDialStarted() {
            this.dialStartTime = SystemClock.elapsedRealtime();
        }

        public void setCallDurations(int maxDuration, int countdownTime) {
            this.maxCallDuration = maxDuration;
            this.countdownTime = countdownTime;
        }

        /**
         * Checks that after paying one more unit enough remains for another. With a charge of 40,
         * 100 diamonds gives 60 ≥ 40, true; 70 diamonds gives 30 < 40, false. Null charge info is
         * true.
         */
        public boolean canAffordAfterCharge() {
            if (chargeInfo == null) return true;
            return (chargeInfo.getDiamond() - getChargeNum() >= getChargeNum());
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Carries the send outcome from a Rong callback to the waiting thread in sendCallMessageSync.
     * code starts at 0, which is not the success marker.
     */
    class RongyunStatus {
        int code;
        String message;

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public CallOperator getCallOperator() {
        return callOperator;
    }

    /**
     * Builds a plain text bean for the given user through ImMessageUtily.
     */
    public ImTextBean createTextBean(String chatMessage, UserBase user) {
        long serverNow = System.currentTimeMillis();
        long delta = RongIMClient.getInstance().getDeltaTime();
        return ImMessageUtily.getInstance().createPlainTextBean(chatMessage, user);
    }

    /**
     * Set by markActivityExists, cleared by reset, or set through setCallActive.
     */
    public boolean isCallActive() {
        return callActive;
    }

    public void setCallActive(boolean callActive) {
        this.callActive = callActive;
    }

    /**
     * Sends the text bean to the current contact over Rong; success and error are ignored.
     */
    public void sendTextBean(ImTextBean imTextBean) {
        if (callOperator == null || callOperator.callBean == null)
            return;
        RongyunUtily.getInstance().sendTextMessage(callOperator.callBean.sendToContact.getRyId(), imTextBean, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage cc) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode cc) {

            }
        });
    }

    /**
     * Hangs up with the real elapsed time in whole seconds. The transfer check comes first, so a
     * transferred played-video call goes through closeTransformCall. That path is a blocking
     * request.
     */
    public void hangUpSync() {
        LogUtil.i("kevin_call", "hangUpSync");
        if (callOperator == null) return;
        if (callOperator.callBean.transformUserId != 0) {
            LogUtil.i("kevin_call", "transform hangUp");
            closeTransformCall((int) (callOperator.getCallDuration() / 1000));
        } else if (callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            LogUtil.i("kevin_call", "video play hangUp");
            closeFakeVideo();
        } else {
            LogUtil.i("kevin_call", "sendHangUpMessage");
            // The first argument is true once any time has elapsed and is stored as the 1/0 flag
            // of setHangUpInfo.
            sendHangUpMessage(callOperator.getCallDuration() > 0, ImCallMessageBean.HangUpType.USER_CLOSE, (int) (callOperator.getCallDuration() / 1000));
        }
    }

    /**
     * Busy while a screen exists, a live non-timed-out call is held, charge info is loading, or an
     * outgoing call is being placed.
     */
    public boolean isBusy() {
        boolean isBusy = activityExists || (callOperator != null && !callOperator.isTimedOut()) || fetchingChargeInfo || callingOut;
        LogUtil.d("kevin_call", "activityExists:" + activityExists + " invalidated:" + (callOperator != null && !callOperator.isTimedOut()) + " fetchingcahrgeinfo:" + fetchingChargeInfo + " callingout:" + callingOut);
        LogUtil.d("kevin_call", "检查是否在忙，isBusy：" + isBusy);
        return isBusy;
    }

    /**
     * Waits in 500 ms steps while charge info is loading, pauses once more, then decides. The
     * screen is closed only if the manager is still busy and the hung-up channel matches the
     * current one. Example: a hang-up for an older channel during a new call returns false and
     * closes nothing.
     */
    public void onRemoteHangUp(final String channelId) {
        LogUtil.d("kevin_call", "onRemoteHangUp channelId:" + channelId);
        RxTools2Kt.runOnThread(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                while (fetchingChargeInfo) { //若在获取资费信息，不管对方是否在忙，都先等到获取资费信息结束
                    Thread.sleep(500);
                }
                Thread.sleep(500);
                boolean busy = isBusy();
                String cid = null;
                if (callOperator != null) {
                    cid = callOperator.getChannelId();
                }
                LogUtil.i("kevin_call", "busy=" + busy + " " + cid + "  " + channelId);
                if (busy) {
                    return channelId != null && channelId.equals(cid);
                } else {
                    return false;
                }
            }

            @Override
            public void onGetValueSuccessful(Boolean currentCallHungUp) {
                // closeActivity runs in the success callback.
                if (currentCallHungUp == true) {
                    closeActivity();
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {

            }
        }, CallManager.class);

    }

    /**
     * Ignores the notice when the local call has a different channel. A missing local call still
     * proceeds. The toast differs by the local user's type, and the screen is then closed.
     */
    public void onRemoteBusy(String channelId) {
        String cid = null;
        if (callOperator != null) {
            cid = callOperator.getChannelId();
        }
        LogUtil.d("kevin_call", "onRemoteBusy channelId:" + channelId + ",localChannelId：" + cid);
        if (cid != null && !cid.equals(channelId)) return;
        if (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
            CommonToast.showRes(R.string.common_video_busy);
        } else {
            CommonToast.showText("对方暂时离开");
        }
        closeActivity();

    }

    /**
     * Records only when the call was marked connected and has a positive duration. Played-video
     * calls never marked connected record nothing. Duration is truncated to seconds: 59,900 ms
     * gives 59.
     */
    public void recordFinishCallEvent(boolean isPhoneCall) {
        if (callOperator != null && callOperator.connectTime > 0 && callOperator.getCallDuration() > 0) {
            int duration = (int) (callOperator.getCallDuration() / 1000);
            LogUtil.i("kevin_call", "record finish call event duration:" + duration + " userId:" + callOperator.callBean.sendToContact.getUserId());

            finishCallEvent = new VideoCallFinishEvent();
            finishCallEvent.setChannelId(callOperator.getCallBean().channelId);
            finishCallEvent.setDuration(duration);
            finishCallEvent.setContact(callOperator.callBean.sendToContact);
            finishCallEvent.setVoiceCall(isPhoneCall);
            finishCallEvent.setChargeNum(callOperator.getChargeNum());
        }
    }

    /**
     * Starts the async charge fetch and posts ReceiveCallEvent at once, before the call page has
     * opened.
     */
    public void receiveCall(@NotNull ImCallMessageBean imCallMessageBean, Context context) {
        LogUtil.d("kevin_call", "receiveCall" + imCallMessageBean.sendToContact.getUserId() + " channelId:" + imCallMessageBean.channelId);
        fetchChargeInfo(imCallMessageBean, context);
        EventBus.getDefault().post(new ReceiveCallEvent());
    }

    /**
     * Records a failed-call event only when the local user is not MCN and the call is outgoing,
     * affordable, to an MCN contact, has tag_id below 1 and is not voice. The event waits for
     * sendFailedCallEvent.
     */
    public void recordVideoCallFailed(int type) {
        if (!UserManager.getInstance().getUserInfo().isMcnUser() && callOperator != null && callOperator.callBean != null && callOperator.getContactUser() != null && callOperator.getChargeInfo() != null) {
            LogUtil.i("kevin_recommendmcn", "video call failed type:" + type + " user identity:" + callOperator.getContactUser().identity + " diamonds:" + callOperator.hasEnoughDiamond());
            if (!callOperator.incoming && callOperator.hasEnoughDiamond() && callOperator.getContactUser().isMcnUser() && callOperator.callBean.tag_id < 1 && !callOperator.isVoiceCall()) {
                LogUtil.i("kevin_recommendmcn", "record event");
                failedCallEvent = new VideoCallFailedEvent();
                failedCallEvent.setType(type);
                failedCallEvent.setUser(callOperator.getContactUser());
            }
        }
    }

    /**
     * Posts the recorded event at most once, then clears it.
     */
    public void sendFailedCallEvent() {
        LogUtil.i("kevin_call", "");
        if (failedCallEvent != null) {
            LogUtil.i("kevin_call", "failed call event sent");
            EventBus.getDefault().post(failedCallEvent);
            failedCallEvent = null;
        }
    }

    /**
     * Zero-duration hang-up. A transfer reports contact time 0, a played-video call is only
     * released with no message, and an ordinary call sends a hang-up with flag 0 and contact time
     * 0.
     */
    public void hangUp() {
        if (callOperator == null) return;
        if (callOperator.callBean.transformUserId != 0) {
            closeTransformCall(0);
        } else if (callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            release();
        } else {
            sendHangUpMessage(false, ImCallMessageBean.HangUpType.USER_CLOSE, 0);
        }
    }

    /**
     * Posts the recorded finish event at most once, then clears it.
     */
    public void sendCallEvent() {
        LogUtil.i("kevin_call", "");
        if (finishCallEvent != null) {
            LogUtil.i("kevin_call", "call event sent");
            EventBus.getDefault().post(finishCallEvent);
            finishCallEvent = null;
        }
    }

    /**
     * Blocking send of the call bean as a private message. It throws RuntimeException with no
     * operator and returns silently for played-video calls. Any outcome other than the success
     * marker 80000 set by onSuccess ends in NotifyUserException.
     */
    public void sendCallMessageSync() {
        LogUtil.i("kevin_call", "sendCallMessageSync");
        if (callOperator == null) {
            throw new RuntimeException("");
        }
        if (callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            LogUtil.i("kevin_call", "is video play ,send call message return");
            return;
        }
        LogUtil.i("kevin_call", "sendCallMessageSync 1");
        final RongyunStatus status = new RongyunStatus();
        // The send starts while this thread holds the monitor. A callback on another thread then
        // cannot notify before wait() releases the monitor, so the wake-up is not lost.
        synchronized (lock) {
            RongyunUtily.getInstance().sendPrivateMessage(callOperator.callBean, callOperator.callBean.sendToContact.getRyId(), new RongyunUtily.RongMessageCallback() {
                @Override
                public void onSuccess(Object cc) {
                    status.setCode(80000);
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onSuccessFollowUp(Object msg, SendMessageFollowUpBean mSendMessageFollowUpBean) {

                }

                @Override
                public void onAttached(Object msg) {
                }

                @Override
                public void onError(final Object msg, final Object cause) {
                    // The notify is posted to the main handler. This method must therefore not run
                    // on the main thread, or the posted runnable could never run while that thread
                    // waits.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cause == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                                if (cause instanceof Integer) {
                                    status.setCode((Integer) cause);
                                }
                                // Only a blacklist rejection gets a user-facing message; other
                                // errors leave message null.
                                status.setMessage(KlCore.getContext().getString(R.string.you_have_been_blocked));
                            }
                            LogUtil.i("kevin_call", "sendCallMessageSync, onError, errorCode:" + String.valueOf(cause));
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    });
                }
            });
            try {
                // A callback made on this thread has already set the code: nothing would wake it.
                if (status.code != 80000) {
                    lock.wait();
                }
            } catch (InterruptedException ignore) {
                ignore.printStackTrace();
            }
        }
        // An error callback or an interrupted wait leaves code unset, so the exception is thrown.
        if (status.code != 80000) {
            throw new NotifyUserException(status.message);
        }
    }

    /**
     * Sends chat text during a call. A transferred call first posts the text bean as JSON to the
     * server and, only after that succeeds, also sends it over Rong. An ordinary call goes through
     * the message sender provider: on success a one-message GetMessageEvent is posted if a call is
     * still held, and errors are reported to analytics with any exception swallowed.
     */
    public void sendChatText(Context ctx, String chatText) {
        if (callOperator == null || callOperator.callBean == null)
            return;
        if (callOperator.callBean.transformUserId != 0) {
            final ImTextBean textBean = createTextBean(chatText, callOperator.callBean.sendToContact);
            RxTools2Kt.runOnThread(new IExec<BaseResponse>() {
                @Override
                public BaseResponse fetchValueSync() throws Exception {
                    RestClientBuilder restClientBuilder = RestClient.builder();
                    restClientBuilder.url("/msg/messageApi/sendMessage");
                    restClientBuilder.param("to_user_id", callOperator.callBean.sendToContact.getUserId());
                    restClientBuilder.param("transform_by_user_id", callOperator.callBean.transformUserId);
                    restClientBuilder.param("content", GsonUtil.toJson(textBean));
                    restClientBuilder.param("object_name", "TEXT");
                    return restClientBuilder.build(BaseResponse.class).execute();
                }

                @Override
                public void onGetValueSuccessful(BaseResponse res) {
                    sendTextBean(textBean);
                }

                @Override
                public void onGetValueError(@NotNull LocaleException exception) {

                }
            }, CallManager.class);
        } else {
            ProviderFactory.getInstance().getMessageSenderProvider().sendFreeTextMessage(
                    Values.PRIVATE_CONVERSATION_TYPE,
                    callOperator.callBean.sendToContact.getRyId(),
                    callOperator.callBean.sendToContact,
                    chatText,
                    new RongyunUtily.RongMessageCallback<DisplayMessage>() {
                        @Override
                        public void onSuccess(DisplayMessage message) {
                            if (callOperator != null && callOperator.callBean != null) {
                                GetMessageEvent event = new GetMessageEvent();
                                event.message = message;
                                event.setMessageId(message.getMessageId());
                                event.setTargetId(callOperator.callBean.sendToContact.getRyId());
                                event.setCount(1);
                                EventBus.getDefault().post(event);
                            }
                        }

                        @Override
                        public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean mSendMessageFollowUpBean) {

                        }

                        @Override
                        public void onAttached(DisplayMessage message) {

                        }

                        @Override
                        public void onError(DisplayMessage message, Object errorCode) {
                            try {
                                Map<String, String> map = new HashMap<>();
                                map.put("msg_type", message.getContent().getClass().getSimpleName());
                                map.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                                map.put("target_id", message.getTargetId());
                                map.put("send_time", String.valueOf(message.getSentTime()));
                                map.put("error_code", errorCode.toString());
                                Analytics.getInstance().trackAction("rongyun_msg_error", "report", map);
                            } catch (Exception ex) {

                            }
                        }
                    }
            );
        }
    }

    /**
     * Sends the hang-up message for an ordinary or transferred call and is a no-op for
     * played-video calls. It records who hung up, rewrites the same bean as CALL_HANG_UP and sends
     * it with no callback. The finish event is recorded before release, because
     * recordFinishCallEvent reads callOperator, which release clears.
     */
    public void sendHangUpMessage(boolean isNormalCall, ImCallMessageBean.HangUpType type, int contactTime) {
        LogUtil.i("kevin_call", "send HangUp call Message");
        if (callOperator == null)
            return;
        if (callOperator.callBean != null && callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            LogUtil.i("kevin_call", "is video play ,hanup return");
            return;
        }

        // Read before callType is rewritten a few lines below.
        boolean isVoiceCall = callOperator.isVoiceCall();
        long selfUserId = UserManager.getInstance().getUserInfo().userId;
        long hangUpUserId = callOperator.isIncoming() ? callOperator.callBean.sendToContact.getUserId() : selfUserId;

        callOperator.callBean.setHangUpInfo(hangUpUserId, isNormalCall ? 1 : 0, type, contactTime);
        callOperator.callBean.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        RongyunUtily.getInstance().sendPrivateMessage(callOperator.callBean, callOperator.callBean.sendToContact.getRyId(), null);
        recordFinishCallEvent(isVoiceCall);
        release();
    }

    public void setCallingOut(boolean callingOut) {
        LogUtil.d("kevin_call", "callingOut:" + callingOut);
        this.callingOut = callingOut;
    }

    /**
     * No-op when no call is held.
     */
    public void setFreeDuration(int maxCallDuration, int countdownTime) {
        if (callOperator != null)
            callOperator.setCallDurations(maxCallDuration, countdownTime);
    }

    /**
     * Asks the server to set fake charge info for a finished played-video call and broadcasts the
     * returned ChargeInfo for that contact. tag_id 1 calls and calls with no contact are skipped.
     * The operator arrives as an argument because release nulls the field right after calling
     * this.
     */
    public void refreshFakeChargeInfo(final CallOperator operator) {
        if (operator == null) return;
        if (operator.callBean.tag_id == 1) return;
        RxTools2Kt.runOnThread(new IExec<ChargeInfo>() {
            @Override
            public ChargeInfo fetchValueSync() throws Exception {
                if (operator.callBean.sendToContact != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("channel_id", operator.callBean.channelId);
                    params.put("to_user_id", operator.callBean.sendToContact.getUserId());
                    RestClientBuilder restClientBuilder = RestClient.builder();
                    restClientBuilder.url("/pay/payCenterApi/setFakeChargeInfo");
                    restClientBuilder.params(params);

                    return restClientBuilder.build(ChargeInfo.class).execute();
                }
                return null;
            }

            @Override
            public void onGetValueSuccessful(ChargeInfo chargeInfo) {
                Log.e("_eddie", "onGetValueSuccessful: chargeInfo-->" + new Gson().toJson(chargeInfo));
                if (chargeInfo != null) {
                    UserChargeInfoChangeEvent event = new UserChargeInfoChangeEvent();
                    event.setUserId(operator.callBean.sendToContact.getUserId());
                    event.setChargeInfo(chargeInfo);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {

            }
        }, CallManager.class);
    }

    /**
     * Blocking request that ends a transferred call. call_type is 1 for video and 0 otherwise, and
     * tag_id is sent only when it is 1. The finally block releases the call even when the request
     * throws, and the exception still reaches the caller.
     */
    public BaseResponse closeTransformCall(int contactTime) {
        if (callOperator == null)
            return null;
        try {
            LogUtil.d("kevin_call", "transformCallHangupSync " + callOperator.callBean.transformUserId + " time:" + contactTime);
            Map<String, Object> params = new HashMap<>();
            params.put("transform_by_user_id", callOperator.callBean.transformUserId);
            params.put("channel_id", callOperator.callBean.channelId);
            params.put("call_user_id", callOperator.callBean.sendToContact.getUserId());
            params.put("call_type", callOperator.callBean.callType == ImCallMessageBean.CallType.CALL_VIDEO ? 1 : 0);
            params.put("contact_time", contactTime);
            if (callOperator.callBean.tag_id == 1)
                params.put("tag_id", 1);
            RestClientBuilder restClientBuilder = RestClient.builder();
            restClientBuilder.url("/msg/messageApi/closeTransformCall");
            restClientBuilder.params(params);
            return restClientBuilder.build(BaseResponse.class).execute();
        } finally {
            release();
        }
    }

    /**
     * Clears both pending events so that they belong to the new call. The auto-connect flag goes
     * into the bundle only when true, and the call page route is opened with a slide transition.
     */
    public void openCallPage(Context context, boolean isAutoConnect) {
        finishCallEvent = null;
        failedCallEvent = null;
        Bundle bundle = new Bundle();
        LogUtil.i("kevin_call", "toCallPage: flag-->" + isAutoConnect);
        if (isAutoConnect) {
            bundle.putBoolean("911119", true);
        }
        Postcard build = ARouter.getInstance().build("/video/face_video_v2").with(bundle);
        build.withTransition(R.anim.common_anim_right_to_center, R.anim.core_anim_center_to_left);
        build.navigation(context);
    }

    /**
     * Its static field is initialised on the first getInstance call.
     */
    private static final class HOLDER {
        public static final CallManager INSTANCE = new CallManager();
    }

}
