/*
 * Runs the call screen's side of a one-to-one video or voice call on top of CallManager's current
 * operator and the shared VideoChatManager. setUpCall joins the channel muted. It then either
 * connects at once, starts a waiting phase of ring tone plus timed jobs that end in
 * refuseCall(true), or shows the charge dialog when the balance check fails. connectCall cancels
 * that waiting phase and starts onVideoStart, whose once-a-second loop charges or closes the call
 * for MCN or master users. Hang-up paths close the view on the main thread, and EventBus handlers
 * live between attachView and detachView.
 */
package vchat.video.v2

import android.content.Context
import android.media.SoundPool
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.app.AppHandler
import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.TimeUtils
import io.agora.capture.video.camera.CameraManager
import io.agora.capture.video.camera.VideoModule
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.agora.RtcVideoConsumer
import vchat.common.agora.VideoChatManager
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.call.CloseCallActivityEvent
import vchat.common.entity.GiftBean
import vchat.common.event.ImVideoForbiddenEvent
import vchat.common.event.ImVideoViolationsEvent
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.greendao.im.ImCoinNotEnoughBean
import vchat.common.greendao.im.ImGiftBean
import vchat.common.greendao.im.ImTextBean
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.CallHangupEvent
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnMain
import vchat.common.widget.CommonToast
import vchat.common.widget.FakeVideoView
import vchat.common.widget.dialog.ForbidDialog
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager
import vchat.video.R

/**
 * Presenter for the call screen. It drives the ringing, the waiting timeouts, the per-call
 * charging checks and the violation dialogs, and it closes the UI through closeCall.
 */
class FaceVideo2Presenter : FaceVideo2Contract.Presenter() {

    init {
        LogUtil.d(LOG_TAG, "")
    }

    /**
     * Shared RTC wrapper. setUpCall initialises it with rtcEventHandler, and leaveChannelAndFinish
     * and detachView remove that handler again.
     */
    internal val videoChatManager: VideoChatManager = VideoChatManager.getInstance()
    /**
     * Built with this presenter as its argument and registered through videoChatManager.init in
     * setUpCall.
     */
    internal val rtcEventHandler: RtcEventHandler = RtcEventHandler(this)

    private var callStartTime = -1L
    private var callEndTime = -1L

    /**
     * Waiting-phase coroutines added in onWaitingStart. cancelJobs cancels each of them when the
     * call connects.
     */
    private val jobs = ArrayList<Job>()
    private var ringPool: SoundPool? = null

    /**
     * Created by the first ImVideoViolationsEvent and reused for later ones. detachView cancels it
     * and clears the field.
     */
    private var violationsTimer: CountDownTimer? = null//违规通知倒计时
    /**
     * Set to true only by checkPayByFemaleSafe when answering with isRation. While it is false,
     * checkPayByFemale closes the call at the first six-second mark instead of charging.
     */
    private var payByFemale = false   //女士端是否支付
    internal var videoAllowed = false
    /**
     * Not assigned in this class. connectCall and detachView cancel it and set it to null.
     */
    internal var joinChannelTimer: CountDownTimer? = null
    private var countDialogShown = false

    /**
     * Set to the operator's contact user in setUpCall.
     */
    internal var remoteUser: UserBase? = null

    /** The attached call screen, for the RTC helpers of this package. */
    internal val contractView: FaceVideo2Contract.View?
        get() = mView
    private var hangupRequested = false

    private var fakeVideoView: FakeVideoView? = null


    /**
     * 取消等待, 标记接通并开始视频
     */
    internal fun connectCall(remoteUid: Long? = null, isMarkConnected: Boolean = true) {
        // The join timer is stopped and the view told before cancelJobs runs. cancelJobs also
        // stops the ring tone and cancels the waiting jobs, which would otherwise end the call
        // through refuseCall(true).
        joinChannelTimer?.cancel()
        joinChannelTimer = null
        mView?.onCallConnected()
        cancelJobs()
        // Without a current operator, neither markConnected nor onVideoStart runs, although the
        // view has already been told the call connected.
        CallManager.getInstance().callOperator?.run {
            markConnected()
            onVideoStart(remoteUid, isMarkConnected)
        }
    }

    private fun releaseRingPool() {
        ringPool?.release()
        ringPool = null
    }

    /**
     * A missing operator counts as not silenced, so the ring tone plays and is stopped normally.
     */
    private fun isRingSilenced(): Boolean {
        return CallManager.getInstance().callOperator?.isRingSilenced ?: false
    }


    /**
     * Cancelling a job that has already finished or been cancelled has no effect, so repeated
     * calls do no harm.
     */
    private fun cancelJobs() {
        stopRingTone()
        for (job in jobs) {
            job.cancel()
        }
    }

    private fun showCountDialog(operator: CallManager.CallOperator) {
        countDialogShown = true
        execUntilEnd(false) { execScope ->
            try {
                CallManager.getInstance().hangUpSync()
            } catch (e: Exception) {
            }
            videoChatManager.leaveChannel()
            val endTime = SystemClock.elapsedRealtime() + (operator.countdownTime * 1000).toLong()
            val info = VipManager.instance.getVipInfoSafe()
            val dialog = withContext(Dispatchers.Main) {
                val dialog = FaceVideo2CountDialog()
                dialog.setTipsText(
                        if (operator.chargeNum > (info?.diamond
                                        ?: 0L))
                            context.getString(R.string.text_trial_ended_buy_diamonds)
                        else
                            context.getString(R.string.text_current_trial_has_ended)
                )
                dialog.setButtonText(if (operator.chargeNum > (info?.diamond
                                ?: 0L)) context.getString(R.string.get_diamonds)
                else context.getString(R.string.text_explore_view_more)
                )
                dialog.setListener(object : FaceVideo2CountDialog.Listener {
                    override fun onResult(isCancel: Boolean) {
                        hangupForWaitCountDialog(!isCancel && operator.chargeNum > (info?.diamond
                                        ?: 0L))
                    }
                })
                dialog
            }
            while (true) {
                if (endTime <= SystemClock.elapsedRealtime()) {
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                    }
                    break
                }
                val left = (endTime - SystemClock.elapsedRealtime()) / 1000
                withContext(Dispatchers.Main) {
                    mView?.showCountdown(dialog, left.toInt(), left * 1.0f / operator.countdownTime)
                }
                delay(1000)
            }
        }
    }

    /**
     * 通话接通的处理
     */
    private fun onVideoStart(remoteUid: Long?, isMarkConnected: Boolean) {
        LogUtil.i(LOG_TAG, "onVideoStart() remoteUid= $remoteUid")
        stopRingTone()
        // Without an operator nothing starts, but the ring tone has already been stopped above.
        val operator = CallManager.getInstance().callOperator
        if (operator != null) {
            val info = UserManager.getInstance().userInfo
            // Only MCN or online-master users see the contact's location on video calls and run
            // the charging check in the loop below.
            val isMcnFlag = info.isMcnUser || info.isOnLineMasterUser
            if (isMcnFlag && !operator.isVoiceCall) {//mcn用户展示用户定位信息
                showUserLocation(operator)
            }
            AppHandler.runOnMainThread {
                mView?.updateCallState(true, operator.isIncoming, operator.isVoiceCall, operator.chargeNum)
            }
            // The loop never breaks by itself. It ends only through cancellation or an exception,
            // and for ordinary users each pass only sleeps one second.
            execUntilEnd(false) {
                while (true) {
                    if (isMcnFlag) {
                        checkPayByFemale(remoteUid, operator)
                    }
                    delay(1000)
                }
            }
        }
    }

    /**
     * 金币不足挂断电话
     */
    private fun hangupForWaitCountDialog(jumpToCharge: Boolean) {
        LogUtil.d(LOG_TAG, "pHangupForWaitCountDialog jumpToCharge== $jumpToCharge")
        execWorkUntilEnd { execScope ->
            try {
                CallManager.getInstance().hangUpSync()
            } catch (e: Exception) {
            }
            if (jumpToCharge) {
                LocalH5Provider.getInstance().showRechargeDiamondsDialog(context, "", "?from=41", "call")
            }
            withContext(Dispatchers.Main) {
                LogUtil.d(LOG_TAG, "")
                mView?.closeCall(false, CallManager.getInstance().callOperator)
            }
        }

    }

    /**
     * 播放铃声
     */
    private fun playRingTone(isAnswer: Boolean) {
        // isAnswer true selects the incoming ring file and false the outgoing one. Nothing plays
        // while the operator has the ring silenced.
        if (!isRingSilenced()) {
            videoChatManager.startAudioMixing(if (isAnswer) "/assets/ring_in.mp3" else "/assets/ring_out.mp3")
        }
    }

    /**
     * 停止铃声
     */
    private fun stopRingTone() {
        // Mirrors the silenced check in playRingTone, so mixing is stopped only when it would have
        // been started.
        if (!isRingSilenced()) {
            videoChatManager.stopAudioMixing()
        }
    }

    /**
     * 挂断操作, 然后关闭视频通话界面
     */
    private fun hangupAndNotify() {
        execWorkUntilEnd { execScope ->
            val operator = CallManager.getInstance().callOperator
            // An exception from hangUpSync is not caught here, so closeCall is reached only when
            // the hang-up returns normally.
            CallManager.getInstance().hangUpSync()
            withContext(Dispatchers.Main) {
                LogUtil.d(LOG_TAG, "")
                // The view closes one second after the hang-up returns, through a delayed post.
                AppHandler.runDelayed({
                    mView?.closeCall(false, operator)
                }, 1000)

            }
        }
    }

    override fun leaveChannelAndFinish(showInsufficientDialog: Boolean?, operator: CallManager.CallOperator?) {
        exec(false) {
            // The channel is left and rtcEventHandler unregistered before finishCall, so the
            // handler is detached by the time the screen finishes.
            videoChatManager.leaveChannel()
            videoChatManager.removeEventHandler(rtcEventHandler)
            withContext(Dispatchers.Main) {
                mView?.finishCall(showInsufficientDialog, operator)
            }
        }
    }

    override fun answerCall(isRation: Boolean) {
        // Nothing happens without a current operator.
        CallManager.getInstance().callOperator?.run {
            LogUtil.d(LOG_TAG, "answer() tag_id== ${callBean.tag_id} is_induce== ${callBean.is_induce}")
            val userInfo = UserManager.getInstance().userInfo
            // The stored value is the ban's end in milliseconds. Answering is blocked while it lies
            // in the future. A value of 0 or a missing value skips the check.
            if (SPUtils.getInstance(userInfo.userId.toString() + "_forbidEnd")
                            .getLong("key_app_video_violations") > 0) {
                if (TimeUtils.getCurrentTimeMillis() < SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString() + "_forbidEnd")
                                .getLong("key_app_video_violations")) {
                    showViolationDialog(context)
                    return
                }
            }
            // Cases in order: tag_id > 0 answers as a free call; otherwise is_induce > 0 shows the
            // recharge dialog and refuses; otherwise the call is answered only with enough
            // diamonds or free minutes left. Example: tag_id 0, is_induce 0, too few diamonds and
            // freeMinutes 0 refuse the call and send an abortive_call event.
            if (callBean.tag_id > 0) {
                LogUtil.i(LOG_TAG, "answer() 免费视频")
                execUntilEnd(true) {
                    answerFreeVideo(isRation)
                }

            } else if (callBean.is_induce > 0) {
                LogUtil.i(LOG_TAG, "answer 诱导视频")
                RechargeDiamondsDialogManager.getInstanceLazy().fetchAndShowDialog("40", "call", context, true)
                CommonToast.show(R.string.diamond_no_enough_tips)
                // refuseCall(false) sends a plain hangUp, not the timeout message.
                refuseCall(false)
            } else {
                LogUtil.d(LOG_TAG, "answer() enough== ${hasEnoughDiamond()}")
                // Either enough diamonds or any positive freeMinutes is enough to answer.
                if (!hasEnoughDiamond() && freeMinutes <= 0) {
                    RechargeDiamondsDialogManager.getInstanceLazy().fetchAndShowDialog("2", "call", context, true)
                    CommonToast.show(R.string.diamond_no_enough_tips)
                    refuseCall(false)
                    val map = HashMap<String, String>()
                    // Analytics code: type "1" is video and "2" is voice. receive "1" marks the
                    // answering side; the caller side at setUpCall sends "0".
                    map["type"] = if (callBean.isVideoCall) "1" else "2"
                    map["reason"] = "3"
                    if (!TextUtils.isEmpty(callBean.call_from)) {
                        map["call_from"] = callBean.call_from
                    }
                    map["receive"] = "1"
                    Analytics.getInstance().trackAction("613"
                            , "abortive_call"
                            , map)
                } else {
                    execUntilEnd(true) {
                        // this@run is the current operator captured by the run block above.
                        answerWithDiamonds(isRation, this@run)
                    }
                }
            }
        }

    }

    private fun answerFreeVideo(isRation: Boolean) {
        // Runs inside answerCall's execUntilEnd block. The call is accepted synchronously and
        // local video stays muted before the paid-by-female flag is recorded and the call
        // connected.
        CallManager.getInstance().acceptCallSync()
        videoChatManager.muteLocalVideo(true)
        checkPayByFemaleSafe(isRation)
        connectAnsweredFreeCall(false)
    }

    /**
     * 钻石 或者 有免费时间
     */
    private fun answerWithDiamonds(isRation: Boolean, operator: CallManager.CallOperator) {
        // Same order as answerFreeVideo, used for calls paid with diamonds or free minutes.
        CallManager.getInstance().acceptCallSync()
        videoChatManager.muteLocalVideo(true)
        checkPayByFemaleSafe(isRation, operator)
        connectAnsweredPaidCall(false)
    }

    private fun checkPayByFemaleSafe(isRation: Boolean, operator: CallManager.CallOperator? = null) {//确认女士端支付
        // Only isRation matters here. True sets payByFemale, and false leaves the previous value
        // as it was.
        if (isRation) {
            payByFemale = true
        }
    }

    override fun enableLocalVideo(enable: Boolean) {
        LogUtil.i(LOG_TAG, "enableLocalVideo() enable== $enable")
        execUntilEnd(false) { execScope ->
            videoChatManager.muteLocalVideo(!enable)
            if (enable) {
                CameraManager.getInstance().startCapture()
                AppHandler.runOnMainThread {
                    videoChatManager.getLocalView()?.run {
                        mView?.rebindCameraView(this)
                    }
                }
            } else {
                CameraManager.getInstance().stopCapture()
                AppHandler.runOnMainThread {
                    mView?.hideProgress()
                }
            }


        }
    }

    override fun buildMessageData(message: DisplayMessage): FaceVideo2Contract.MessageData? {
        // Maps a chat message to the view's MessageData by direction and content type. Type codes:
        // 0 incoming text, 1 outgoing text, 2 incoming gift, 3 outgoing gift, 4 coin-not-enough in
        // either direction. Any other content yields null.
        return if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            if (message.getContent() is ImTextBean) {
                val content = message.getContent() as ImTextBean
                // Incoming text carries the sender and the translation fields. Outgoing text below
                // uses User.createOwner() as its author and has no translation.
                FaceVideo2Contract.MessageData(
                        message.getMessageId()
                        , 0
                        , messageIn = FaceVideo2Contract.MessageIn(
                        message.getUserInfo()
                        , content.content
                        , message.translateContent
                        , message.translateStatus))
            } else if (message.getContent() is ImGiftBean) {
                val gift = message.getContent() as ImGiftBean
                // Gift fields are copied into a new GiftBean. The incoming form pairs it with the
                // sender's userInfo, and the outgoing form pairs it with gift.sendToContact.
                val mGift = GiftBean()
                mGift.id = gift.giftId
                mGift.effectUrl = gift.effectUrl
                mGift.giftPrice = gift.price
                mGift.gitfName = gift.giftName
                FaceVideo2Contract.MessageData(message.getMessageId(), 2, giftIn = FaceVideo2Contract.MessageGiftIn(message.userInfo, mGift))
            } else if (message.getContent() is ImCoinNotEnoughBean) {
                val content = message.getContent() as ImCoinNotEnoughBean
                FaceVideo2Contract.MessageData(message.getMessageId(), 4, coinNotEnough = FaceVideo2Contract.CoinNotEnough(content.content))
            } else {
                null
            }

        } else {
            if (message.content is ImTextBean) {
                val content = message.content as ImTextBean
                FaceVideo2Contract.MessageData(message.messageId, 1, messageOut = FaceVideo2Contract.MessageOut(User.createOwner(), content.content))
            } else if (message.getContent() is ImGiftBean) {
                val gift = message.getContent() as ImGiftBean
                val mGift = GiftBean()
                mGift.id = gift.giftId
                mGift.effectUrl = gift.effectUrl
                mGift.giftPrice = gift.price
                mGift.gitfName = gift.giftName
                FaceVideo2Contract.MessageData(message.messageId, 3, giftOut = FaceVideo2Contract.MessageGiftOut(gift.sendToContact, mGift))

            } else if (message.getContent() is ImCoinNotEnoughBean) {
                val content = message.getContent() as ImCoinNotEnoughBean
                FaceVideo2Contract.MessageData(message.messageId, 4, coinNotEnough = FaceVideo2Contract.CoinNotEnough(content.content))
            } else {
                null
            }
        }
    }

    override fun loadRules() {
        exec(false) {
            val builder = RestClient.builder()
            builder.url("/common/commonApi/GetVideoChatRules")
            // The request runs synchronously inside exec. If execute throws, the block stops there
            // and showRules is not reached.
            val rulesData = builder.build(FaceVideo2Contract.RulesData::class.java).execute()
            withContext(Dispatchers.Main) {
                mView?.showRules(rulesData)
            }
        }
    }

    override fun hangUpWithoutPermission() {
        exec {
            val operator = CallManager.getInstance().callOperator
            LogUtil.d(LOG_TAG, "没权限 $operator,isReceiver:${operator != null && operator.isIncoming}")
            // Only an incoming call is hung up here. For an outgoing one the screen simply closes.
            if (operator?.isIncoming == true) {
                CallManager.getInstance().hangUpSync()
            }

            withContext(Dispatchers.Main) {
                LogUtil.d(LOG_TAG, "")
                mView?.closeCall(false, operator)
            }
        }
    }

    override fun hangUpCall() {
        hangupAndNotify()
    }

    override fun refuseCall(isTimeout: Boolean) {
        LogUtil.d(LOG_TAG, "refuse $isTimeout")
        // Called with true by onWaitingStart's timeout jobs and with false by answerCall. The
        // operator is captured before hanging up and passed to closeCall.
        execWorkUntilEnd { execScope ->
            val operator = CallManager.getInstance().callOperator
            if (isTimeout) {
                // A timeout sends a TIME_OUT_CLOSE hang-up message. Otherwise a plain hangUp()
                // is used.
                CallManager.getInstance().sendHangUpMessage(false, ImCallMessageBean.HangUpType.TIME_OUT_CLOSE, 0)
            } else {
                CallManager.getInstance().hangUp()
            }
            withContext(Dispatchers.Main) {
                LogUtil.d(LOG_TAG, "")
                mView?.closeCall(false, operator)
            }

        }
    }

    override fun closeForInsufficientDiamonds() {
        // Sends no hang-up itself. It only closes the view with true as the first argument, as
        // checkPayByFemale also does.
        execWorkUntilEnd { execScope ->
            val operator = CallManager.getInstance().callOperator
            //通知一下视频聊天界面调用通话状态切换的UI
            withContext(Dispatchers.Main) {
                LogUtil.d(LOG_TAG, "")
                mView?.closeCall(true, operator)
            }
        }
    }

    override fun setUpCall(afterAudioRequest: Boolean) {

        exec(false) { con ->
            videoChatManager.init(context, rtcEventHandler)
            val operator = CallManager.getInstance().callOperator
            LogUtil.d(LOG_TAG, operator.toString())
            // Without a current operator the screen closes at once and nothing else is set up.
            if (operator == null) {
                withContext(Dispatchers.Main) {
                    LogUtil.d(LOG_TAG, "")
                    mView?.closeCall(false, null)
                }
                return@exec
            }
            remoteUser = operator.contactUser
            val info = UserManager.getInstance().userInfo
            val isMcnFlag = info.isMcnUser || info.isOnLineMasterUser
            // Ordinary users get the contact's recommendUrl preview. MCN or master users instead
            // have their own local view bound large further down.
            if (!isMcnFlag) {
                loadUserInfo(operator.contactUser.userId, object : UserInfoCallback {
                    override fun onUserInfoLoaded(user: User?) {
                        mView?.playPreviewVideo(user?.recommendUrl)
                    }
                })
            }

            // Video is allowed for free calls (tag_id not 0), for the receiving side, or for a
            // caller with enough diamonds or free minutes. Example: an outgoing paid call with 0
            // free minutes and too few diamonds gives false, which leads to the charge dialog.
            val canVideo = operator.run {
                if (callBean.tag_id != 0 || isIncoming || hasEnoughDiamond() || freeMinutes > 0) {//免费视频 || 接听方 || 钻石足够通话
                    true
                } else {
                    false
                }
            }

            if (canVideo) {
                // Local audio and video start muted before the channel is joined. Video is turned
                // on later through enableLocalVideo(true).
                videoChatManager.muteLocalVideo(true)
                videoChatManager.muteLocalAudio(true)
                videoChatManager.setVideoSource(RtcVideoConsumer(VideoModule.instance()))
                // con.userId converted to Int is the local uid, and the same id is used for
                // getVideoView below.
                videoChatManager.joinChannel(operator.channelId, "", con.userId.toInt())
                if (!operator.isVoiceCall) {
                    LogUtil.d(LOG_TAG, "startPreview=" + videoChatManager.startPreview())
                }
                withContext(Dispatchers.Main) {
                    if (!operator.isVoiceCall && isMcnFlag) {                      //开启本地预览
                        mView?.onBindLocaleViewToLarge(videoChatManager.getVideoView(context, con.userId))
                    }
                    mView?.showRemoteUser(operator.isVoiceCall, operator.contactUser, operator.chargeNum)
                }
                // Either connects straight away or starts the waiting phase with ring tone and
                // timeouts.
                videoStartTail(operator)
            } else {
                LogUtil.d(LOG_TAG, "money not enough")
                // This branch still starts the camera preview for video calls but never joins the
                // channel.
                if (!operator.isVoiceCall) {
                    videoChatManager.startPreview()
                }
                withContext(Dispatchers.Main) {
                    if (!operator.isVoiceCall && isMcnFlag) {                       //开启本地预览
                        mView?.onBindLocaleViewToLarge(videoChatManager.getVideoView(context, con.userId))
                    }
                    mView?.showRemoteUser(operator.isVoiceCall, operator.contactUser, operator.chargeNum)
                    mView?.updateCallState(false, operator.isIncoming, operator.isVoiceCall, operator.chargeNum)
                    mView?.showChargeDialog(operator.contactUser, operator.chargeInfo, operator.isVoiceCall)
                }
                val map = HashMap<String, String>()
                map["type"] = if (operator.isVoiceCall) "2" else "1"
                map["reason"] = "3"
                if (!TextUtils.isEmpty(operator.callBean.call_from)) {
                    map["call_from"] = operator.callBean.call_from
                }
                map["receive"] = "0"
                Analytics.getInstance().trackAction("613"
                        , "abortive_call"
                        , map)
            }
        }
    }

    /** Once the channel is joined, the caller's side sends the invite; a failed send closes the call. */
    internal fun sendCallMessage(operator: CallManager.CallOperator) {
        exec(false, JoinChannelErrorListener(this, operator)) {
            CallManager.getInstance().sendCallMessageSync()
        }
    }

    private suspend fun videoStartTail(operator: CallManager.CallOperator) {
        //呼出的免费视频且有视频地址时直接进入通话
        if (!operator.isIncoming && !operator.isVoiceCall && operator.callBean.tag_id > 0) {
            if (!operator.callBean.video_url.isNullOrEmpty()) {
                connectCall(operator.contactUser.userId)
                return
            }
        }
        onWaitingStart(operator.isIncoming)
    }

    override fun stopLocalPreview() {
        execUntilEnd(false) { execScope ->
            videoChatManager.stopPreview()
        }
    }

    override fun attachView(view: FaceVideo2Contract.View?) {
        // EventBus rejects registering the same subscriber twice, so each attachView needs a
        // detachView before the next one.
        super.attachView(view)
        EventBus.getDefault().register(this)
    }

    internal suspend fun checkPayByFemale(remoteUid: Long?, operator: CallManager.CallOperator) {//女用户扣费
        // Runs once a second from onVideoStart. It acts only when the whole seconds of
        // callDuration are a positive multiple of 6. For example, 5999 ms gives 5 and does
        // nothing, while 6000 to 6999 ms give 6 and act.
        val secondsFromCheckingStart = operator.callDuration / 1000
        if (secondsFromCheckingStart > 0 && secondsFromCheckingStart % 6 <= 0) {
            // Without payByFemale the call is closed with an analytics event and a toast instead
            // of being charged.
            if (!payByFemale) {
                withContext(Dispatchers.Main) {
                    val map = HashMap<String, String>()
                    map["uid"] = UserManager.getInstance().userInfo?.userId.toString()
                    map["remote_uid"] = remoteUid.toString()
                    map["is_receiver"] = if (operator.isIncoming) "1" else "0"
                    map["is_video"] = if (operator.isVoiceCall) "0" else "1"
                    Analytics.getInstance().trackAction("1150", "-100", map)
                    CommonToast.show(context.getString(R.string.common_text_call_hung_up))
                    mView?.closeCall(true, operator)
                }
            } else {
                LogUtil.d(LOG_TAG, "扣费<女用户端通话第" + secondsFromCheckingStart + "秒>")
                try {
                    CallManager.getInstance().costBySecond(operator.channelId, operator.contactUser.userId, !operator.isVoiceCall, false, operator.callBean.call_from)
                } catch (e: Exception) {
                    // A RestException with code 6011 is treated as free and leaves the call
                    // running. Any other failure closes the view; a RestException with a non-zero
                    // code also hangs up first, and errors from that hang-up are ignored.
                    var isFree = false
                    if (e is RestException) {
                        if (e.errorCode == 6011) {
                            LogUtil.e(LOG_TAG, "free,no need pay")
                            isFree = true
                        }
                        LogUtil.e(LOG_TAG, "code: " + e.errorCode)
                    }
                    if (!isFree) {
                        if (e is RestException && e.errorCode != 0) {
                            try {
                                CallManager.getInstance().hangUpSync()
                            } catch (e1: Exception) {
                            }
                        }
                        withContext(Dispatchers.Main) {
                            mView?.closeCall(true, operator)
                        }
                        LogUtil.e(LOG_TAG, "pay failed")
                    }
                }

            }
        }
    }

    fun loadUserInfo(userId: Long, callback: UserInfoCallback?) {
        // The contact's id travels as slave_id. A background runnable in turn starts
        // GetUserInfoTask on a new thread, and the callback is handed to that task.
        val param: MutableMap<String, Any> = LinkedHashMap()
        param["slave_id"] = userId
        RxTools.runInBackground(getUserInfo(param, callback))
    }

    private fun getUserInfo(param: Map<String, Any>, callback: UserInfoCallback?): Runnable {
        return Runnable {
            RxTools.runOnNewThread(GetUserInfoTask(param, callback))
        }
    }

    fun showUserLocation(cur: CallManager.CallOperator) {
        loadUserInfo(cur.contactUser.userId, object : UserInfoCallback {
            override fun onUserInfoLoaded(user: User?) {
                // A null user or an empty gpsCity shows nothing.
                if (user != null && !user.gpsCity.isNullOrEmpty()) {
                    LogUtil.d(LOG_TAG, "location: ${user.gpsCity}")
                    mView?.showLocation(user.gpsCity)
                }
            }
        })
    }

    /**
     * Implemented inline by setUpCall for the preview video and by showUserLocation for the city.
     */
    interface UserInfoCallback {
        fun onUserInfoLoaded(user: User?)
    }

    fun isRemoteViewEmpty(): Boolean {
        return videoChatManager.isRemoteViewEmpty
    }

    /**
     * 等待接听, 播放铃声并提示
     *
     * @param isAnswer 是否为来电铃声
     */
    private suspend fun onWaitingStart(isAnswer: Boolean) {
        // Returns without ringing when the operator is gone.
        val operator = CallManager.getInstance().callOperator ?: return
        playRingTone(isAnswer)
        // Caller side: after remainingShortWait a first toast, and after remainingLongWait more a
        // second one; then the failure is recorded and the call refused as a timeout. Example:
        // waits of 15000 and 30000 ms end the call 45 s after waiting starts, unless connectCall
        // cancels the job first.
        if (!operator.isIncoming) {
            //呼叫方等待对方接听提示
            jobs.add(exec(false) {
                withContext(Dispatchers.Main) {
                    mView?.updateCallState(false, operator.isIncoming, operator.isVoiceCall, operator.chargeNum)
                }
                delay(operator.remainingShortWait)
                CommonToast.show(context.getString(R.string.video_mobile_is_left))
                delay(operator.remainingLongWait)
                CommonToast.show(context.getString(R.string.video_he_is_busy))
                withContext(Dispatchers.Main) {
                    CallManager.getInstance().recordVideoCallFailed(0)
                    this@FaceVideo2Presenter.refuseCall(true)
                }
            })
        } else {
            // On the receiving side, a timeout job is added here only when is_induce is exactly 1.
            if (operator.callBean.is_induce == 1) { //诱导视频
                jobs.add(exec(false) {
                    delay(operator.remainingLongWait)
                    withContext(Dispatchers.Main) {
                        this@FaceVideo2Presenter.refuseCall(true)
                    }
                })

            }
            withContext(Dispatchers.Main) {
                mView?.updateCallState(false, operator.isIncoming, operator.isVoiceCall, operator.chargeNum)
                mView?.onIncomingCallWaiting()
            }
        }
    }

    /**
     * 展示用户违规弹框
     */
    fun showViolationDialog(context: Context) {
        // The ban start, end and reason are read from three per-user preference files under the
        // same key. The duration passed on is (end - start) / 1000 seconds; for example, start
        // 1000000 and end 4600000 give 3600.
        val row = SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString() + "_forbidStart")
                .getLong("key_app_video_violations")
        val dialogTimer = SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString() + "_forbidEnd")
                .getLong("key_app_video_violations")
        val reason = SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString() + "_forbidReason")
                .getString("key_app_video_violations")
        val showStartTime = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault()).format(row)
        val tips = context.getString(R.string.video_close_tips)
        val tip = context.getString(R.string.video_close_content, reason)
        val message = context.getString(R.string.video_close_duration, showStartTime,
                TimeUtils.formatChineseDuration((dialogTimer - row) / 1000))
        val dialog = ForbidDialog(context, tips, tip, message, "")
        dialog.setOkMessage(context.getString(R.string.common_text_i_got_it))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun detachView() {
        // The ring is stopped, EventBus unregistered and both timers cancelled, so no event or
        // countdown reaches this presenter after the view is gone.
        super.detachView()
        stopRingTone()
        fakeVideoView?.destroy()
        EventBus.getDefault().unregister(this)
        releaseRingPool()
        violationsTimer?.cancel()
        violationsTimer = null
        joinChannelTimer?.cancel()
        joinChannelTimer = null
        // The channel is left and the handler removed only when videoChatManager.isRemoteViewEmpty
        // is false.
        if (!isRemoteViewEmpty()) {
            LogUtil.i(LOG_TAG, "detachView--releaseEngine")
            // Leaving and handler removal run inside fetchValueSync. The success and error
            // callbacks do nothing.
            runOnMain(object : IExec<String?> {
                override fun fetchValueSync(): String? {
                    videoChatManager.leaveChannel()
                    videoChatManager.removeEventHandler(rtcEventHandler)
                    LogUtil.i(LOG_TAG, "detachView--releaseEngine1111")
                    return ""
                }

                override fun onGetValueSuccessful(s: String?) {}

                override fun onGetValueError(error: LocaleException) {}
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hangupSetting(event: CallHangupEvent?) {
        hangupRequested = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseCallActivityEvent) {
        // The finish is recorded only when an operator exists, but the view is closed in either
        // case.
        val operator = CallManager.getInstance().callOperator
        operator?.run {
            CallManager.getInstance().recordFinishCallEvent(isVoiceCall)
        }
        mView?.closeCall(false, operator)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImVideoViolationsEvent) {
        LogUtil.i(LOG_TAG, "ImVideoViolationsEvent() secondsInFuture== " + event.secondsInFuture)
        // The timer is built once, with its interval equal to its total length. Later events reuse
        // the first timer and its first duration and just restart it.
        if (violationsTimer == null) {
            // A zero or negative secondsInFuture falls back to 600 seconds; for example, 120 gives
            // 120000 ms.
            val millis = (if (event.secondsInFuture > 0) event.secondsInFuture else 600) * 1000L
            violationsTimer = object : CountDownTimer(millis, millis) {
                override fun onFinish() {
                    // onFinish re-enables the camera switch only while a view is still attached.
                    if (isViewAttached) {
                        LogUtil.i(LOG_TAG, "onFinish() 倒计时结束，恢复视频开关的使能")
                        mView?.setCameraEnabled(true)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    LogUtil.i(LOG_TAG, "onTick() millisUntilFinished== $millisUntilFinished")
                }
            }
        }
        // Local video is turned off and the camera switch disabled until the timer's onFinish
        // enables it again.
        enableLocalVideo(false)
        mView?.setCameraEnabled(false)
        violationsTimer?.start()
        CommonToast.showTips(R.string.text_video_violations_tips)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImVideoForbiddenEvent) {
        // Unlike showViolationDialog, this builds the dialog from the event's own start time and
        // duration in seconds rather than from stored preferences.
        if (context != null) {
            val showStartTime = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault()).format(event.startTime)
            val dialog = ForbidDialog(context,
                    context.getString(R.string.video_close_tips),
                    context.getString(R.string.video_close_content, event.reasonFuture),
                    context.getString(R.string.video_close_duration, showStartTime, TimeUtils.formatChineseDuration(event.secondsInFuture.toLong())),
                    "")
            dialog.setOkMessage(context.getString(R.string.common_text_i_got_it))
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    companion object {
        private const val LOG_TAG = "video_call"
    }

}
