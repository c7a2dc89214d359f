package vchat.common.widget.dialog.match

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface MasterMatchDialogContract {

    /**
     * onClose and openRecharge both end by dismissing the dialog.
     */
    interface View : ForegroundView {

        fun onClose()

        fun updateAcceptButton(count: Int)

        fun openRecharge()
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun startCountdown(voiceMode: Boolean)

        /**
         * masterId is the shown user's userId. voiceMode repeats the value passed to startCountdown.
         */
        abstract fun accept(masterId: Long, voiceMode: Boolean)
    }
}
