/*
 * Error listener for coroutine work. After the base handling, it logs, shows a fixed failure toast
 * and closes the call through the presenter's view, if one is present.
 */
package vchat.video.v2

import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

/**
 * 加入频道后发送消息失败时的监听者：提示用户并关闭通话。
 */
class JoinChannelErrorListener internal constructor(private val presenter: FaceVideo2Presenter, private val callOperator: CallManager.CallOperator) :
    ExecPresenter.DefaultCoroutineScopeExcetionListener() {

    override fun onGetValueError(source: Exception, error: LocaleException) {
        // The base handling runs before this class's own steps.
        super.onGetValueError(source, error)
        LogUtil.log("demo_call", "发消息失败")
        CommonToast.showMessage("连接失败，请重试！")
        presenter.contractView?.closeCall(false, callOperator)
    }
}
