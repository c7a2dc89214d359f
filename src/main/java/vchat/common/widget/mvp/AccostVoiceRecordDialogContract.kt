package vchat.common.widget.mvp

import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * The presenter starts and stops recording; the view reacts to start and displays voice contents.
 */
interface AccostVoiceRecordDialogContract {

    interface View : ForegroundView {

        fun onRecordStarted()

        fun showVoiceContents(voiceContents: List<VoiceContent>)
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun startRecording()

        abstract fun stopRecording()
    }
}
