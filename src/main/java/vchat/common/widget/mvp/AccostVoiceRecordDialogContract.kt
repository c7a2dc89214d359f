package vchat.common.widget.mvp

import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * The presenter loads the approved voice contents; the view displays them, or closes when loading fails.
 */
interface AccostVoiceRecordDialogContract {

    interface View : ForegroundView {

        fun onLoadVoiceContentsFailed()

        fun showVoiceContents(voiceContents: List<VoiceContent>)
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun loadVoiceContents()

        abstract fun stopRecording()
    }
}
