/*
 * View for the call-history screen. It receives the history list, a delete confirmation or a
 * failure notice.
 */
package vchat.faceme.message.presenter

import vchat.common.entity.UserCallHistory
import vchat.common.mvp.ForegroundView

/**
 * Describe: 通话记录
 */
interface ConversationContract {

    interface View : ForegroundView {
        fun onGetCallList(callList: List<UserCallHistory>?)
        fun onDeleteSuccess()
        fun onFailed()
    }
}
