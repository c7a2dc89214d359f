/*
 * Logs, then closes the call through the presenter's view; nothing closes when that view is null.
 */
package vchat.video.v2

import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager

/**
 * 接听时对方已经不在，直接挂断。
 */
internal fun FaceVideo2Presenter.answerRemoteGone(channelOperator: CallManager.CallOperator) {
    LogUtil.log("demo_call", "answer() 对方已经不在了，直接挂")
    contractView?.closeCall(false, channelOperator)
}
