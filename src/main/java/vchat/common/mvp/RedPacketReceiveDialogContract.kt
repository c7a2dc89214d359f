/*
 * Contract for the red packet receive dialog: the presenter claims a task's packet and reports
 * success.
 */
package vchat.common.mvp

interface RedPacketReceiveDialogContract {
    interface View : ForegroundView {
        fun onReceivePacketSuccess()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun receivePacket(taskId: Int, taskType: String)
    }
}
