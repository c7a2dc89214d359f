/*
 * Runs the one-to-one voice or video call screen. On creation it walks a fixed chain of storage,
 * camera and microphone permission requests, and only when all three are granted does it let the
 * presenter set up the call. After that it mirrors presenter callbacks onto the calling,
 * connecting and connected layouts. While registered on EventBus (from onCreate to onDestroy) it
 * receives chat, gift, charge and warning events on the main thread. For video calls by users
 * whose isMcnUser or isOnLineMasterUser flag is set, face-detection callbacks record the first
 * face and each long face-free gap relative to callStartTime, and onDestroy reports these offsets
 * and may start the no-face handling.
 */
package vchat.video.v2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil

import io.agora.capture.video.camera.CameraManager
import io.agora.framework.modules.processors.IFaceListener

import kotlinx.android.synthetic.main.face_video_2_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.call.OpenCallActivityEvent
import vchat.common.entity.ChargeInfo
import vchat.common.event.CloseGiftPannelEvent
import vchat.common.event.CoinNotEnoughEvent
import vchat.common.event.FaceVideoFinishEvent
import vchat.common.event.FinishFaceVideoPageEvent
import vchat.common.event.GetMessageEvent
import vchat.common.event.GiftSendEvent
import vchat.common.event.SexWarningEvent
import vchat.common.event.VideoPageGiftAnimationEvent
import vchat.common.event.VideoQuickChargeEvent
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.greendao.user.UserBase
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.MasterActiveManager
import vchat.common.manager.NoFaceCheckManager
import vchat.common.manager.UserManager
import vchat.common.mvp.BaseFragmentDialog
import vchat.common.mvp.ForegroundActivity
import vchat.common.player.AnimPlayerContract
import vchat.common.player.AnimPlayerFactory
import vchat.common.player.SvgaPlayPresenter
import vchat.common.player.SvgaPlayerContract
import vchat.common.video.FaceVideoFloatWindowManager
import vchat.common.widget.CommonToast
import vchat.common.widget.QttVideoView
import vchat.common.widget.dialog.TipsDialog
import vchat.common.widget.dialog.UseInstructionDialog
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager
import vchat.video.R
import vchat.video.view.VideoSexWarningView

/**
 * 视频对话页面
 */
@Route(path = "/video/face_video_v2")
class FaceVideo2Activity : ForegroundActivity<FaceVideo2Contract.Presenter>(), FaceVideo2Contract.View, SvgaPlayerContract.View, IFaceListener {

    /**
     * Set only in onCallConnected and sent as FaceVideoFinishEvent.connected when the page is
     * destroyed.
     */
    private var callConnected: Boolean = false
    /**
     * Holds the single current gift animation player; initAnimPlayer replaces it on every
     * onPlayAnim call, and it is released when playback completes and again in onDestroy.
     */
    private var animPlayer: AnimPlayerContract.IPlayer? = null
    /**
     * Set to true when the call connects and when the keep-user dialog is cancelled.
     */
    private var permissionRequested = false
    /**
     * Kept from showRules so that updateCallState can check rulesType when the call connects.
     */
    private var rulesData: FaceVideo2Contract.RulesData? = null

    /**
     * elapsedRealtime stamp taken at connection; while it is 0, face tracking and the face report
     * both do nothing.
     */
    private var callStartTime = 0L
    /**
     * Config seconds turned into milliseconds once, when the activity is constructed; a value of
     * 10 gives 10000 ms.
     */
    private val noFaceThreshold = ConfigManager.getInstance().noFaceMaxSeconds * 1000L
    /**
     * Start of the current face-free stretch; 0 means a face is present or no stretch has started
     * yet.
     */
    private var lastFaceTime = 0L
    /**
     * Moment the first face was seen after connection; it stays 0 if no face is ever seen.
     */
    private var firstFaceTime = 0L
    /**
     * Flat list of [start, end] second offsets from callStartTime, two entries per gap longer than
     * noFaceThreshold; a gap from 5 s to 40 s with a 20000 ms threshold adds 5 and then 40.
     */
    private val noFaceList = arrayListOf<Long>()

    /**
     * True only when audio, storage and camera are all granted; checkPermission uses it both to
     * keep the request chain going and to end it.
     */
    private val permissionCheck: () -> Boolean = {
        PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }
    /**
     * Read from the call operator in onCreate and used only as channel_id in the face report.
     */
    private var channelId: String? = ""

    /**
     * Contact user captured at the end of onCreate; if it is never set, the report sends the
     * string "null" as remote_user_id.
     */
    private var remoteUser: UserBase? = null
    private var instructionDialog: UseInstructionDialog? = null

    /**
     * Lazy, so the charge dialog is only built the first time showChargeDialog runs.
     */
    private val chargeDialog: FaceVideo2CallChargeDialog by lazy { FaceVideo2CallChargeDialog(this) }
    /**
     * Each text entered on the keyboard is sent as a chat message through CallManager;
     * onSaveInstanceState dismisses this keyboard.
     */
    private val keyBoard: FaceVideo2KeyBoard by lazy { FaceVideo2KeyBoard { CallManager.getInstance().sendChatText(this, it.toString()) } }

    override fun createPresenter(): FaceVideo2Contract.Presenter {
        return FaceVideo2Presenter()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // Adds an SvgaPlayPresenter next to the FaceVideo2Presenter from createPresenter.
        registerExtendPresenter(SvgaPlayPresenter())
    }

    /**
     * Releases the old player and detaches its view before creating a new one, so the container
     * holds at most one animation view. When playback completes, the new player removes its own
     * view and releases itself, but the field still refers to it until the next call.
     */
    private fun initAnimPlayer(type: Int) {
        LogUtil.d("FaceVideo2Activity", "initAnimPlayer() type== $type")
        animPlayer?.release()
        removeGiftAnimPlayer()
        animPlayer = AnimPlayerFactory().create(type, this, this, object : AnimPlayerContract.IView {
            override fun onPlayComplete() {
                LogUtil.d("FaceVideo2Activity", "onPlayComplete()")
                removeGiftAnimPlayer()
                animPlayer?.release()
            }
        })
    }

    /**
     * True when the logged-in user is flagged isMcnUser or isOnLineMasterUser, false when there is
     * no user. This gates the face listener, the face report and the pending-active prompt in
     * onDestroy.
     */
    private fun isMcnUser(): Boolean {
        val first = UserManager.getInstance().userInfo

        return first != null && (first.isMcnUser || first.isOnLineMasterUser)

    }

    /**
     * Closes an open face-free stretch if it lasted longer than noFaceThreshold, adding its start
     * and current offsets in whole seconds (12999 ms truncates to 12). It does not reset
     * lastFaceTime; callers do that when needed.
     */
    private fun recordNoFaceDuration() {
        if (lastFaceTime > 0) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastFaceTime > noFaceThreshold) {
                noFaceList.add((lastFaceTime - callStartTime) / 1000)
                noFaceList.add((SystemClock.elapsedRealtime() - callStartTime)/1000)
            }
        }
    }

    //上报人脸打点
    private fun reportFaceVideoShow() {
        // The video view is VISIBLE only after updateCallState has taken a non-calling branch, so
        // calls that never got past ringing are not reported.
        val isShow = face_video_video_view.visibility == View.VISIBLE


        // Also requires a connected call (callStartTime set) and a user for whom isMcnUser returns
        // true.
        if (isShow && callStartTime > 0L && isMcnUser()) {
            val params = HashMap<String, String>()
            params["user_id"] = UserManager.getInstance().userInfo?.userId.toString()
            params["remote_user_id"] = remoteUser?.userId.toString()
            params["channel_id"] = channelId.toString()

            // Gives -1 when no face was seen. Connected at 100000 ms with the first face at 103500
            // ms gives (3500 / 1000) = 3.
            val faceFirstTime = if (firstFaceTime > 0L) (firstFaceTime - callStartTime) / 1000 else -1L
            params["face_first_time"] = faceFirstTime.toString()

            // Closes a gap still open at teardown, so a face-free stretch that runs to the end of
            // the call is also listed.
            recordNoFaceDuration()
            params["no_face_list"] = GsonUtil.ObjectToString(noFaceList)

            LogUtil.d("tavi", "--face_first_time:$faceFirstTime," +
                    "no_face_list:${GsonUtil.ObjectToString(noFaceList)}"
            )

            Analytics.getInstance().trackShow("video_face_show", params)


            // Pay delay in seconds, compared with the call's elapsed whole seconds below.
            val payDelaySeconds = ConfigManager.getInstance().callPayDelay

            // With no face ever seen, a call longer than the delay triggers the cheat handling;
            // with a 30 s delay, a 45 s call triggers it and a 25 s call does not.
            if (faceFirstTime == -1L
                    && (SystemClock.elapsedRealtime() - callStartTime) / 1000 > payDelaySeconds) {

                NoFaceCheckManager.getInstanceLazy().handleNoFaceCheat()

            }
        }
    }

    /**
     * Returns the operator's isAutoAccept flag, or false when there is no operator;
     * updateCallState uses it to pick the connecting layout.
     */
    private fun isCallOperatorVideo(): Boolean {
        val operator = CallManager.getInstance().callOperator
        if (operator != null) {
            return operator.isAutoAccept
        }
        return false
    }

    /**
     * Fallback when permissions are still missing and cannot be requested at runtime. Both buttons
     * close the instruction dialog and hang up through hangUpWithoutPermission, and confirm also
     * opens the app settings first.
     */
    private fun showPermissionDialog() {
        val permissionHelper = PermissionHelper(this)
        val tipsDialog = TipsDialog.builder().apply {
            setTitle(getString(R.string.common_permission_request_title))
            setMessage(permissionHelper.buildRequestMessage(Manifest.permission_group.STORAGE, Manifest.permission_group.CAMERA, Manifest.permission_group.MICROPHONE))
            setConfirmRes(R.string.common_text_confirm)
            setCancelable(true)
            setConfirmListener { dialog, _ ->
                instructionDialog?.apply {
                    if (isDisplayed()) dismiss()
                }
                permissionHelper.openSettingsAndDismiss(dialog)
                mPresenter.hangUpWithoutPermission()
                false
            }
            setCancelListener { _, _ ->
                instructionDialog?.apply {
                    if (isDisplayed()) dismiss()
                }
                mPresenter.hangUpWithoutPermission()
                false
            }
        }.build(this)
        tipsDialog.show()
    }

    /**
     * Drives the permission chain. Step 0 requests storage (code 100), whose result runs step 1
     * for camera (200), whose result runs step 2 for audio (300), whose result calls back with
     * xPermissionResult false. Once all three are granted at any point, the chain stops and
     * setUpCall gets !xPermissionResult: false if the permissions were granted at step 0, 1 or 2,
     * true only after the code 300 result.
     */
    private fun checkPermission(xPermissionResult: Boolean, step: Int) {
        if (!permissionCheck()) {
            // Below API 23, or after the final audio request (xPermissionResult false), a missing
            // permission leads to the settings dialog instead of another request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && xPermissionResult) {
                when (step) {
                    0 -> {
                        instructionDialog?.apply {
                            // The instruction dialog is re-shown for storage only if storage is
                            // missing; the request below is sent either way, and its result moves
                            // the chain on.
                            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                if (isDisplayed()) {
                                    dismiss()
                                }
                                setPermission(Manifest.permission_group.STORAGE)
                                show()
                            }
                        }
                        // Request code 100 sends the result back into checkPermission at step 1.
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                    }
                    1 -> {
                        instructionDialog?.apply {
                            // The same pattern as step 0, for the camera group.
                            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                                if (isDisplayed()) {
                                    dismiss()
                                }
                                setPermission(Manifest.permission_group.CAMERA)
                                show()
                            }
                        }
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 200)
                    }
                    2 -> {
                        // Audio gets no instruction dialog; code 300 ends the chain.
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 300)
                    }
                }
            } else {
                showPermissionDialog()
            }
        } else {
            instructionDialog?.apply {
                if (isDisplayed()) dismiss()
            }
            // Argument example: all permissions already granted in onCreate passes false; granted
            // only after the audio request passes true.
            mPresenter.setUpCall(!xPermissionResult)
        }
    }

    private fun setPermissionRequested() {
        permissionRequested = true
    }

    /**
     * grantResults are not inspected; each step checks the actual state again through
     * permissionCheck.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                checkPermission(true, 1)
            }
            200 -> {
                checkPermission(true, 2)
            }
            300 -> {
                checkPermission(false, 3)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: GetMessageEvent) {
        // Only messages whose targetId matches the contact's ryId, with a positive count, are
        // shown. Of those, received and sent gifts that have an effectUrl are posted again as
        // VideoPageGiftAnimationEvent.
        val message = event.message
        val operator = CallManager.getInstance().callOperator
        if (operator != null && operator.callBean != null) {
            val sendToContact = operator.callBean.sendToContact
            val ryId = sendToContact.ryId
            if (ryId.equals(message.targetId) && event.count > 0) {
                val data = mPresenter.buildMessageData(message)
                if (data != null) {
                    recycler_view.addMessage(data)
                    // 2: 收到的礼物, 3: 送出的礼物
                    if (data.type == 2) {
                        val giftBean = data.giftIn?.giftBean
                        if (giftBean != null && !giftBean.effectUrl.isNullOrEmpty()) {
                            val event = VideoPageGiftAnimationEvent()
                            event.setGiftBean(giftBean)
                            EventBus.getDefault().post(event)
                        }
                    } else if (data.type == 3) {
                        val giftBean = data.giftOut?.giftBean
                        if (giftBean != null && !giftBean.effectUrl.isNullOrEmpty()) {
                            val event = VideoPageGiftAnimationEvent()
                            event.setGiftBean(giftBean)
                            EventBus.getDefault().post(event)
                        }
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageCoinNotEnoughEvent(event: CoinNotEnoughEvent) {
        val message = event.message
        // The message is shown only when the event's channelId equals the current call bean's
        // channelId and a message is present.
        if (CallManager.getInstance().callOperator?.let { it.callBean.channelId.equals(event.channelId) } == true && message != null) {
            val data = mPresenter.buildMessageData(message)
            if (data != null) {
                recycler_view.addMessage(data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftSendEvent(event: GiftSendEvent) {
        // The sent gift is queued with the current user as sender; events without a giftBean are
        // ignored.
        val giftBean = event.giftBean
        if (giftBean != null) {
            gift_horizontal_view.enqueueGift(UserBase.fromUser(UserManager.getInstance().userInfo), giftBean)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPage(event: FinishFaceVideoPageEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quickChargeEvent(event: VideoQuickChargeEvent) {
        // Shows the low-diamond toast and opens the recharge dialog through the shared manager.
        CommonToast.showToast(R.string.diamond_no_enough_tips)
        RechargeDiamondsDialogManager.getInstanceLazy().showRechargeDialog("39", "call")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sexWarningEvent(event: SexWarningEvent) {
        // Requires a non-null warningBean; the close listener only hides the view, and the next
        // event shows it again.
        val warningBean = event.warningBean
        video_sex_warning_view.visibility = View.VISIBLE
        video_sex_warning_view.setWarning(warningBean!!.warningContent)
        video_sex_warning_view.setCloseListener(object :VideoSexWarningView.WarningClickListener{
            override fun onClose() {
                video_sex_warning_view.visibility = View.GONE
            }
        })
    }

    //自动接听的来电直接接听
    fun autoAcceptCall() {
        // Answers only when the operator is both auto-accept and incoming; otherwise the incoming
        // call keeps waiting for a tap.
        CallManager.getInstance().callOperator?.let {
            LogUtil.i("rowan_call", "auto accept")
            if (it.isAutoAccept && it.isIncoming) {
                mPresenter?.answerCall(true)
            }
        }
    }

    override fun onIncomingCallWaiting() {
        autoAcceptCall()
    }

    override fun setCameraEnabled(enable: Boolean) {
        LogUtil.d("FaceVideo2Activity", "onVideoEnable() enable== $enable")
        // Skips camera changes once the page is finishing or destroyed, since the views are being
        // torn down.
        if (!isFinishing && !isDestroyed) {
            face_video_video_view?.setVideoEnable(enable)
        }
    }

    fun hideCoinNotEnough() {
        face_video_video_view?.hideCoinNotEnough()
    }

    override fun onCallConnected() {
        // Connection stamps callStartTime, which makes onFaceDetected start recording and lets
        // reportFaceVideoShow send its report.
        setPermissionRequested()
        callConnected = true
        //电话接通时记录起始时间
        callStartTime = SystemClock.elapsedRealtime()

        val callType = CallManager.getInstance().callOperator?.callBean?.callType
        // The camera call runs only for video calls by MCN or online master users.
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO && isMcnUser()) {
            CameraManager.getInstance().getPreprocessor()?.addFaceListener(this)
        }

    }

    override fun hangUpAsFailedCall() {
        // Stops the preview video, records a failed video call with code 1, then hangs up.
        match_face_video_view?.destroy()
        CallManager.getInstance().recordVideoCallFailed(1)
        mPresenter.hangUpCall()
    }


    override fun showChargeDialog(user: UserBase, info: ChargeInfo, voice: Boolean) {


        // The price is the voice or video charge depending on voice. The first callback opens
        // recharge and shows the low-diamond toast; the second tracks 302 for voice or 303 for
        // video. Both then close through closeForInsufficientDiamonds.
        chargeDialog.bindData(user, if (voice) info.voice_charge_num else info.video_charge_num, info.diamond, {
            RechargeDiamondsDialogManager.getInstanceLazy().fetchAndShowDialog("2", "call", this, true)
            CommonToast.showToast(R.string.diamond_no_enough_tips)
            mPresenter.closeForInsufficientDiamonds()
        },{
            if (voice) {
                Analytics.getInstance().trackEvent("302")
            } else {
                Analytics.getInstance().trackEvent("303")
            }
            mPresenter.closeForInsufficientDiamonds()
        })
        chargeDialog.show()
    }

    override fun showCountdown(dialog: FaceVideo2CountDialog, count: Int, progress: Float) {
        // Progress is updated before the dialog is shown, so it appears with the current count.
        dialog.updateProgress(count, progress)
        dialog.show(supportFragmentManager)
    }

    override fun removeRemoteView() {
        LogUtil.i("FaceVideo2Activity", "onRemoveRemoteView()")
        face_video_video_view.removeRemoteView()
    }

    override fun showSmallWindow() {
        face_video_video_view?.showSmallWindow()
    }

    override fun updateDiamonds(dimondsCount: Long) {
        // The same count goes to both layouts so the calling and in-call views agree.
        face_video_option_layout.setTime(dimondsCount)
        face_video_video_view.setTime(dimondsCount)
    }

    override fun showRules(rulesData: FaceVideo2Contract.RulesData) {
        this.rulesData = rulesData
        video_rules_view.setRunles(rulesData.text)
    }

    override fun showLocation(location: String) {
        face_video_video_view?.setLocation(location)
    }

    override fun closeCall(showInsufficientDialog: Boolean?, operator: CallManager.CallOperator?) {
        // Posts CloseGiftPannelEvent to close the gift panel, then the presenter leaves the
        // channel; finishCall is the step that ends the page.
        LogUtil.i("rowan_call", "onclose $showInsufficientDialog $operator")
        EventBus.getDefault().post(CloseGiftPannelEvent())
        mPresenter.leaveChannelAndFinish(showInsufficientDialog, operator)
    }

    override fun finishCall(showInsufficientDialog: Boolean?, operator: CallManager.CallOperator?) {
        CallManager.getInstance().sendCallEvent()
        CallManager.getInstance().sendFailedCallEvent()
        // A result intent is set only when showInsufficientDialog is true; is_video is true only
        // for a non-voice operator and false when the operator is null.
        if (showInsufficientDialog == true) {
            val intent = Intent()
            intent.putExtra("show_insufficitentdialog", true)
            intent.putExtra("is_video", operator?.let { !it.isVoiceCall } ?: false)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun showVideoState(on: Boolean) {
        face_video_video_view?.showVideoState(on, this)
    }

    override fun showRemoteUser(hidePrice: Boolean, user: UserBase, price: Long) {
        face_video_video_view.setUserInfo(user)
        face_video_option_layout.setUserInfo(user)
        if (!hidePrice) {
            face_video_video_view.setPrice(price)
        }
    }

    override fun rebindCameraView(cameraView: View) {
        face_video_video_view?.rebindCameraView(cameraView)
    }

    override fun onPlayAnim(type: Int, entity: Any) {
        LogUtil.d("FaceVideo2Activity", "onPlayAnim() type== $type")
        // Every animation gets a fresh player; its view is added at full size only if it has no
        // parent yet, then played.
        initAnimPlayer(type)
        val playerView = animPlayer?.getView()
        if (playerView != null) {
            if (playerView.parent == null) {
                val lp = WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                face_video_container.addView(playerView, lp)
            }
            animPlayer?.play(entity)
        }
    }

    override fun onFaceDetected(count: Int) {
        // 回调检测到的人脸数量

        runOnUiThread {

            // Nothing is tracked until onCallConnected stamps callStartTime, so offsets are
            // never taken from zero.
            if (callStartTime <= 0)
                return@runOnUiThread

            // Only the first face after connection is stamped; later faces leave firstFaceTime
            // unchanged.
            if (count > 0 && firstFaceTime <= 0) {
                firstFaceTime = SystemClock.elapsedRealtime()
            }

            // Example with a 15000 ms threshold: a zero count at 60000 ms opens a gap, and a zero
            // count at 80000 ms (20000 ms later) shows the no-face dialog. The dialog is shown
            // again on every later zero count while the gap lasts.
            if (count <= 0) {

                if (lastFaceTime <= 0) {

                    lastFaceTime = SystemClock.elapsedRealtime()

                } else {
                    val now = SystemClock.elapsedRealtime()

                    if (now - lastFaceTime > noFaceThreshold) {
                        NoFaceCheckManager.getInstanceLazy().showNoFaceDialog(this)
                    }
                }

            }

            // A face appearing again closes the gap (listing it only if it passed the threshold)
            // and clears lastFaceTime for the next gap.
            if (count > 0 && lastFaceTime > 0) {
                recordNoFaceDuration()
                lastFaceTime = 0L
            }

        }

    }

    override fun onBindLocaleView(view: View) {
        LogUtil.i("rowan_call", "bind local view $view")
        face_video_video_view.bindLocaleView(view)
    }

    override fun onBindLocaleViewToLarge(view: View) {
        LogUtil.i("rowan_call", "bind local view to large $view")
        face_video_video_view.bindLocalViewToLarge(view)
    }

    override fun onBindRemoveView(view: View) {
        LogUtil.i("rowan_call", "bind remote view $view")
        face_video_video_view.bindRemoteView(view)
    }

    override fun onRebindRemoveView(view: View) {
        LogUtil.i("FaceVideo2Activity", "onRebindRemoveView()")
        face_video_video_view.rebindRemoteView(view)
    }

    /**
     * Returns false for light(), a flag defined by the base class.
     */
    override fun light(): Boolean {
        return false
    }

    // The call screen shows no progress dialog; nothing opens one.
    override fun showProgress(title: String?) {
    }

    override fun hideProgress() {
    }

    override fun playPreviewVideo(url: String?) {
        // Logged with a fixed tag, along with whether the preview view exists.
        Log.e("zzzzz", "onGetRecommendUrl: $url , match_face_video_view == null : ${match_face_video_view == null }")
        // For video calls, url is used as the preview; a blank value falls back to the option
        // layout background. Playback is muted and starts from onPrepared.
        val type = CallManager.getInstance().callOperator?.callBean?.callType
        if (type == ImCallMessageBean.CallType.CALL_VIDEO) {
            if (url.isNullOrBlank()) {
                face_video_option_layout.loadBackground()
                return
            } else {
                match_face_video_view?.setVideoPlayerListener(object : QttVideoView.IVideoPlayer {
                    override fun onRenderStart() {
                        Log.e("zzzzz", "onFirstFrameShow")
                    }

                    override fun onBufferingStart() {
                        Log.e("zzzzz", "onBufferingBegin")

                    }

                    override fun onBufferingEnd() {
                        Log.e("zzzzz", "onBufferingEnd")
                    }

                    override fun onComplete() {
                        Log.e("zzzzz", "onComplete")
                    }

                    override fun onError(errorCode: Int) {
                        Log.e("zzzzz", "onError")
                    }

                    override fun onPrepared() {
                        Log.e("zzzzz", "onPrepared")
                        // Playback starts only from onPrepared, after prepare(true) below has
                        // finished.
                        match_face_video_view.startPlay()
                    }
                })
                match_face_video_view?.setVideoUrl(url)
                match_face_video_view?.mute(true)
                match_face_video_view?.setAudioVolume(0f)
                match_face_video_view?.prepare(true)

            }

        }
    }

    override fun updateCallState(connected: Boolean, disconnected: Boolean, calling: Boolean, timeMillisecond: Long) {
        // The free-minute countdown text is passed on only when the operator has free minutes
        // left.
        var needShowCountDown = false
        var showCountDownText = ""
        LogUtil.i("rowan_call", "connection change $connected $disconnected $calling")
        CallManager.getInstance().callOperator?.let {
            if (it.freeMinutes > 0) {
                needShowCountDown = true
                showCountDownText = it.freeText
            }
        }
        // While calling, only the option layout shows the call state. Once not calling, the video
        // view takes over. On connection the preview and option layout go away and rules are
        // shown: users flagged isMcnUser see them only when rulesType is 1, and other users get
        // the fraud-prevention text.
        if (!calling) {
            face_video_video_view.visibility = View.VISIBLE
            face_video_video_view.setVideoGroupVisible(connected)
            if (connected) {
                match_face_video_view?.destroy()
                match_face_video_view?.visibility = View.GONE
                face_video_option_layout.visibility = View.GONE
                if (UserManager.getInstance().userInfo.isMcnUser) {
                    if (rulesData?.rulesType == 1) {
                        video_rules_view.visibility = View.VISIBLE
                    }
                } else {
                    video_rules_view.setRunles(getString(R.string.video_prevention_fraud))
                    video_rules_view.visibility = View.VISIBLE
                }
            } else {
                // Auto-accept calls show a connecting state instead of the full call state.
                if (isCallOperatorVideo()) {
                    face_video_option_layout.visibility = View.VISIBLE
                    face_video_option_layout.showConnecting()
                } else {
                    face_video_option_layout.visibility = View.VISIBLE
                    face_video_option_layout.updateCallState(connected, calling, disconnected, timeMillisecond, needShowCountDown, showCountDownText)
                }

            }
        } else {
            face_video_option_layout.visibility = View.VISIBLE
            face_video_option_layout.updateCallState(connected, calling, disconnected, timeMillisecond, needShowCountDown, showCountDownText)
            face_video_video_view.visibility = View.GONE
        }
    }

    override fun finish() {
        // Clearing the active-call flag after super.finish covers every way the page ends,
        // including the FinishFaceVideoPageEvent path.
        super.finish()

        CallManager.getInstance().setCallActive(false)

        overridePendingTransition(
                R.anim.core_anim_left_to_center,
                R.anim.core_anim_center_to_right)
    }

    /**
     * Back is ignored, so only the hang-up, refuse or answer actions can leave the call.
     */
    override fun onBackPressed() {
        //block back key
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The instruction dialog is created before checkPermission(true, 0), because step 0 may
        // show it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.face_video_2_layout)
        channelId = CallManager.getInstance().callOperator?.channelId
        LogUtil.d("rowan_call", "进入通话页面")

        CameraManager.getInstance().getPreprocessor()?.activityIn()
        instructionDialog = UseInstructionDialog(this)

        // Tracks a click only when the launching intent carries this boolean extra as true.
        if (intent.getBooleanExtra("911119", false)) {
            val params = HashMap<String, String>()
            params["desc"] = "app进程后台存活，视频电话成功唤起了页面"
            params["code"] = "911122_go_face"
            Analytics.getInstance().trackClick("911119", params)
        }
        CallManager.getInstance().markActivityExists()
        // FLAG_SECURE keeps the call out of screenshots and screen recordings; the screen stays on
        // and the page shows over the lock screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.setBackgroundDrawable(ColorDrawable(0xFF212121.toInt()))

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // setShowWhenLocked exists from API 27; older versions use the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        expandActivity(1)
        // Starts the permission chain; setUpCall runs only after it finishes.
        checkPermission(true, 0)
        //是否展示人脸区域
        val type = CallManager.getInstance().callOperator?.callBean?.callType
        // On video calls the preview video is hidden for flagged users and shown to others; voice
        // calls hide it and show the blur view.
        if (type == ImCallMessageBean.CallType.CALL_VIDEO) {
            UserManager.getInstance().userInfo?.let {
                val isShowFaceAreaView = it.isMcnUser || it.isOnLineMasterUser
                match_face_video_view?.visibility = if (isShowFaceAreaView) View.GONE else View.VISIBLE
            }
        } else {
            match_face_video_view?.visibility = View.GONE
            face_video_option_layout.findViewById<View>(R.id.face_blur_view).visibility = View.VISIBLE
        }

        // The actions in order: stop the local preview, open the keyboard, exit, open the gift
        // panel, a no-op, and the last one toggles local video.
        face_video_video_view.setActionListeners({
            mPresenter.stopLocalPreview()
        }, {
            keyBoard.show(supportFragmentManager)
        }, {
            // With no contact user, the exit action calls hangUpCall at once, without the
            // confirmation.
            CallManager.getInstance().callOperator?.contactUser?.let {
                TipsDialog.builder().apply {
                    setTitle(getString(R.string.face_video2_exit_tip, it.showRemarkName))
                    setConfirmRes(R.string.dialog_btn_text_confirm)
                    setConfirmListener { _, _ ->
                        mPresenter.hangUpCall()
                        false
                    }

                }.build(this).show()
            } ?: let {
                mPresenter.hangUpCall()
            }

        }, {
            // The gift panel is resolved through ARouter and shown only if the result is a
            // BaseFragmentDialog.
            ARouter.getInstance().build("/message/live_room/gift").withInt("gift_type", 5).navigation(this).let {
                if (it is BaseFragmentDialog<*>) {
                    it.show(supportFragmentManager)
                }
            }
        }, {
        }) { enable ->

            mPresenter?.enableLocalVideo(enable)
        }


        // Option actions in order: refuse, answer as video after discarding the preview, a
        // keep-user dialog, and answer with false.
        face_video_option_layout.setActionListeners({
            match_face_video_view?.destroy()
            mPresenter.refuseCall(false)
        }, {
            match_face_video_view?.destroy()
            match_face_video_view?.visibility = View.GONE
            mPresenter.answerCall(true)
        }, {
            val str = if (UserManager.getInstance().userInfo.isOnLineMasterUser) {
                getString(R.string.str_keep_user_by_host)
            } else {
                getString(R.string.str_keep_user)
            }
            TipsDialog.builder().apply {
                setMessage(str)
                setCancelText(getString(R.string.do_not_quit))
                setConfirmText(getString(R.string.common_text_yes))
                // Both buttons of the keep-user dialog end the call the same way; cancel also sets
                // permissionRequested.
                setConfirmListener { _, _ ->
                    match_face_video_view?.destroy()
                    CallManager.getInstance().recordVideoCallFailed(1)
                    mPresenter.hangUpCall()
                    false
                }
                setCancelListener { _, _ ->
                    setPermissionRequested()
                    match_face_video_view?.destroy()
                    CallManager.getInstance().recordVideoCallFailed(1)
                    mPresenter.hangUpCall()
                    false
                }
            }.build(this).show()
        }) {
            mPresenter.answerCall(false)
        }


        mPresenter.loadRules()
        // Subscribed from here until onDestroy; events posted before this line do not reach this
        // page.
        EventBus.getDefault().register(this)
        val openCallActivityEvent = OpenCallActivityEvent()
        EventBus.getDefault().post(openCallActivityEvent)
        CallManager.getInstance().callOperator?.contactUser?.let {
            remoteUser = it
        }
    }

    /**
     * Detaches the animation view only if it is attached; any exception from removeView is
     * ignored.
     */
    private fun removeGiftAnimPlayer() {
        LogUtil.d("FaceVideo2Activity", "removeGiftAnimPlayer()")
        val playerView = animPlayer?.getView()
        if (playerView != null && playerView.parent != null) {
            try {
                face_video_container.removeView(playerView)
            } catch (e: Exception) {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            LogUtil.i("rowan_call", "onSaveInstanceState--FaceVideo2Activity")
            // The keyboard is dismissed allowing state loss before the state is saved; any
            // exception from saving is ignored.
            if(keyBoard != null && keyBoard.isAdded){
                keyBoard.dismissAllowingStateLoss()
            }
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("rowan_call", "onDestroy--FaceVideo2Activity")

        // Posted before unregistering; connected is true only if onCallConnected ran on this
        // page.
        val finishEvent = FaceVideoFinishEvent().apply {
            connected = callConnected
        }
        // Posted while still registered, so this page's own subscribers also receive it.
        EventBus.getDefault().post(finishEvent)

        face_video_video_view.cancelHideToast()
        EventBus.getDefault().unregister(this)
        // CallManager is reset after unregistering, and the animation player and camera
        // preprocessor are stopped before the face report.
        CallManager.getInstance().reset()
        removeGiftAnimPlayer()
        animPlayer?.release()
        CameraManager.getInstance().getPreprocessor()?.stop()
        CameraManager.getInstance().getPreprocessor()?.removeFaceListener(this)
        // Runs after the face listener is removed and reads the timings gathered during the call;
        // an MCN user then gets any pending active prompt.
        reportFaceVideoShow()
        if (isMcnUser()) {
            MasterActiveManager.instance.showPendingActive()
        }
        FaceVideoFloatWindowManager.getInstance().dismiss()
    }
}
