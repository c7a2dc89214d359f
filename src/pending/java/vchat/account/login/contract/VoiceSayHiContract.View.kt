package vchat.account.login.contract

import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundView

interface `VoiceSayHiContract$View` : ForegroundView {

    fun showVoiceStatus(status: String, durationSeconds: Int)
    /**
     * Status and list are both nullable, so implementations must handle either missing.
     */
    fun showVoiceContents(defaultSelected: Boolean, status: String?, list: MutableList<VoiceContent>?)
}
