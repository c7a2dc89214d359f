package vchat.common.widget.mvp

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Uploading a recorded greeting and sending it to a user.
 */
interface AccostVoiceContract {
    interface View : ForegroundView {
        fun onSendSuccess()
        fun onSendFailed()
        fun onUploadSuccess(url: String, duration: Long)
        fun onUploadFailed()
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
