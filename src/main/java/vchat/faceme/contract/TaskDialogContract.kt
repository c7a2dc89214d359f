/*
 * Pairs a task dialog presenter, which loads operations and signs in with a diamond count, with a
 * view told of sign-in success or failure.
 */
package vchat.faceme.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: TaskDialogPage接口
 */
interface TaskDialogContract {
    abstract class Presenter : ForegroundPresenter<View>(){
        abstract fun getOperationList()
        abstract fun signIn(signDiamond: Int)
    }
    interface View : ForegroundView {
        fun onSignInSuccess(diamond: Int)
        fun onSignInFailed()
    }
}
