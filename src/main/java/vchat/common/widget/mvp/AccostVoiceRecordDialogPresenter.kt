/*
 * Filters the greeting voices in the verification info down to entries with status 2 and delivers
 * them to the view. A failure goes to the view's failure callback instead.
 */
package vchat.common.widget.mvp

import kotlinx.coroutines.withContext
import vchat.common.entity.VoiceContent
import vchat.common.manager.MasterVerifyManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class AccostVoiceRecordDialogPresenter : AccostVoiceRecordDialogContract.Presenter() {

    override fun stopRecording() {
    }

    /** Loads the user's approved greetings for the view. */
    override fun loadVoiceContents() {
        execUntilEnd(false, listener = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            // Calls super first so the base listener's own handling runs before the view is told
            // about the failure.
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.onLoadVoiceContentsFailed()
            }
        }, block = {
            val verifyInfo = MasterVerifyManager.getInstance()!!.fetchVerifyInfo()!!
            val voices = mutableListOf<VoiceContent>()
            //有声音 且 状态为审核通过的
            if (verifyInfo.sayHiVoice != null && verifyInfo.sayHiVoice.size > 0) {
                for (voiceContent in verifyInfo.sayHiVoice) {
                    if (voiceContent.status == 2) {
                        voices.add(voiceContent)
                    }
                }
            }
            withContext(ExecPresenter.mainDispatcher) {
                mView?.showVoiceContents(voices)
            }
        })
    }

}
