package vchat.account.login.contract

import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** Voice greetings (AudioRecordSayHiActivity with VoiceSayHiPresenter). */
interface VoiceSayHiContract {

    interface View : ForegroundView {

        fun onVoiceRecorded(voiceLocalPath: String, durationSeconds: Int)
        /**
         * Message and list are both nullable, so implementations must handle either missing.
         */
        fun showVoiceContents(success: Boolean, message: String?, list: List<VoiceContent>?)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadVerifyVoice()

        /** Replaces the whole list on the server. */
        abstract fun saveVoiceList(data: List<VoiceContent>)

        /** Uploads a new recording and adds it to the list. */
        abstract fun appendVoice(list: List<VoiceContent>?, newVoiceLocalPath: String, duration: Int)
    }
}
