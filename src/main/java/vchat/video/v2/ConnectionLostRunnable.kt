/*
 * Runnable for a lost connection. For a normal call it first sends a hang-up message, then shows
 * the lost-connection toast and closes the call through the presenter's view.
 */
package vchat.video.v2

import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.widget.CommonToast
import vchat.video.R

/**
 * 连接丢失时发送挂断消息、提示用户并关闭通话。
 */
internal class ConnectionLostRunnable(private val presenter: FaceVideo2Presenter, private val callOperator: CallManager.CallOperator) :
    Runnable {

    override fun run() {
        if (callOperator.isNormalCall) {
            // The first argument is true only when callDuration is positive; the third divides by
            // 1000 and truncates, so 65400 gives 65.
            CallManager.getInstance().sendHangUpMessage(
                callOperator.callDuration > 0,
                ImCallMessageBean.HangUpType.USER_CLOSE,
                (callOperator.callDuration / 1000).toInt()
            )
        }
        // The context!! throws if the presenter has no context when this runs.
        CommonToast.showTip(presenter.context!!.getString(R.string.connection_lost_tips))
        LogUtil.log("demo_call", "链接丢失")
        presenter.contractView?.closeCall(false, callOperator)
    }
}
