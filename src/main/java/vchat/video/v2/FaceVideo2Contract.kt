/*
 * Defines the presenter/view contract for the face video call screen and the models for its
 * in-call message list. The presenter receives actions such as answering, refusing, hanging up and
 * toggling local video. The view interface is what it calls back to render progress, video
 * surfaces, call state, balances, dialogs and rules. Message models build their display text once,
 * at construction, from application-context strings. MessageData tags one of those models with a
 * type for the list.
 */
package vchat.video.v2

import com.google.gson.annotations.SerializedName
import com.kevin.core.app.KlCore
import vchat.common.call.CallManager.CallOperator
import vchat.common.entity.ChargeInfo
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.video.R

interface FaceVideo2Contract {
    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun hangUpCall()
        abstract fun hangUpWithoutPermission()
        abstract fun loadRules()
        abstract fun enableLocalVideo(enable: Boolean)
        abstract fun answerCall(isRation: Boolean)
        abstract fun closeForInsufficientDiamonds()
        abstract fun refuseCall(isTimeout: Boolean)
        abstract fun setUpCall(afterAudioRequest: Boolean)
        abstract fun buildMessageData(message: DisplayMessage): MessageData?
        abstract fun stopLocalPreview()

        /**
         * Both arguments may be null; they are the same pair that View.finishCall and
         * View.closeCall take.
         */
        abstract fun leaveChannelAndFinish(showInsufficientDialog: Boolean?, oper: CallOperator?)
    }

    interface View : ForegroundView {

        fun showProgress(title: String?)
        fun hideProgress()
        fun showLocation(location: String)

        fun showRemoteUser(hide: Boolean, userInfo: UserBase, matchId: Long)

        fun onBindLocaleView(view: android.view.View)
        fun rebindCameraView(view: android.view.View)
        fun onBindLocaleViewToLarge(view: android.view.View)
        fun onBindRemoveView(view: android.view.View)
        fun onRebindRemoveView(view: android.view.View)
        fun showVideoState(on: Boolean)
        fun setCameraEnabled(enabled: Boolean)
        fun finishCall(showInsufficientDialog: Boolean?, callOper: CallOperator?)
        fun closeCall(showInsufficientDialog: Boolean?, callOper: CallOperator?)
        fun updateCallState(showParter: Boolean, showSwitchCamera: Boolean, showToBig: Boolean, surplusTime: Long)
        fun updateDiamonds(diamonds: Long)
        fun onCallConnected()
        fun showRules(rules: RulesData)


        fun removeRemoteView()
        fun showSmallWindow()


        fun hangUpAsFailedCall()
        fun showChargeDialog(userInfo: UserBase, chargeInfo: ChargeInfo, autoDismiss: Boolean)

        fun showCountdown(dialog: FaceVideo2CountDialog, closeTime: Int, totalProgress: Float)


        fun onIncomingCallWaiting()

        /** url: the other user's preview video, played while the call waits. */
        fun playPreviewVideo(url: String?)
    }

    // 余额不足的提示
    class CoinNotEnough(val message: CharSequence)

    /** The call rules of /common/commonApi/GetVideoChatRules: the text shown, and its kind. */
    class RulesData {
        /**
         * Gson maps the JSON keys text and rules_type onto these properties; rulesType stays 0
         * when its key is absent.
         */
        @SerializedName("text")
        var text: String? = null

        @SerializedName("rules_type")
        var rulesType: Int = 0
    }

    /** Text from the other side; a finished translation (status 1) is shown under it. */
    class MessageIn(
        private val from: UserBase?,
        content: String?,
        translateContent: String?,
        translateStatus: Int
    ) {
        /**
         * Example: content "hi", translation "hola", status 1 gives "hi\nhola"; any other status
         * or an empty translation gives "hi", and null content becomes an empty string.
         */
        val text: String = if (translateStatus == 1 && !translateContent.isNullOrEmpty()) {
            "${content ?: ""}\n$translateContent"
        } else {
            content ?: ""
        }
    }

    /** Text this user sent. */
    class MessageOut(private val from: UserBase?, content: String?) {
        /**
         * Null content is stored as an empty string, so the list never handles null text.
         */
        val text: String = content ?: ""
    }

    /** A gift this user sent to the other side; the price is shown in coins like MessageGiftIn. */
    class MessageGiftOut(private val to: UserBase?, val giftBean: GiftBean) {
        /**
         * The coin amount is fixed when the object is built, e.g. price 10 at rate 5 shows 50, so
         * a later rate change leaves existing items as they are; a null recipient shows an empty
         * name.
         */
        val text: String = KlCore.getApplicationContext().getString(
            R.string.face_video2_messages_list_item_gift_out,
            to?.showRemarkName ?: "",
            giftBean.giftPrice * ConfigManager.getInstance().giftDiamondCoinRate
        )
    }

    /**
     * The sender is non-null here, so its remark name is always passed to the string.
     */
    class MessageGiftIn(private val from: UserBase, val giftBean: GiftBean) {
        val text: String = KlCore.getApplicationContext().getString(
            R.string.face_video2_messages_list_item_gift_in,
            from.showRemarkName,
            giftBean.giftPrice * ConfigManager.getInstance().giftDiamondCoinRate
        )
    }

    /**
     * Carries a type plus the one payload that matches it; every payload defaults to null.
     */
    class MessageData(
        messageId: Int,
        val type: Int,
        val giftIn: MessageGiftIn? = null,
        val giftOut: MessageGiftOut? = null,
        val messageIn: MessageIn? = null,
        val messageOut: MessageOut? = null,
        val coinNotEnough: CoinNotEnough? = null
    )
}
