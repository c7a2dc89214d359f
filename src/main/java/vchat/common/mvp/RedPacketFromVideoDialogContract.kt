/*
 * Contract for the video red packet dialog: the presenter opens a packet by id and reports success
 * or failure.
 */
package vchat.common.mvp

import vchat.common.entity.ReadPacketFromVideoResponse

interface RedPacketFromVideoDialogContract {
    interface View : ForegroundView {
        fun onReadPacketSuccess(resp: ReadPacketFromVideoResponse)

        fun onReadPacketFailed()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun readPacketFromVideo(packetId: Long)
    }
}
