/*
 * Pairs the matching screen with its presenter. The presenter starts, cancels and accepts matches,
 * and the view lets it report a failure or close the screen.
 */
package vchat.contacts.home.match

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

object UserHomeMatchContract{

    abstract class IPresenter : ForegroundPresenter<IView>() {
        abstract fun cancelMatch(byUser: Boolean)
        abstract fun acceptMatch(userId: Long)
        abstract fun prepareCall()
        abstract fun startMatching(isFree: Boolean, isVideo: Boolean)
    }

    interface IView : ForegroundView {
        fun onUserReceived(user: UserBase)
        fun matchFailed(delay: Long)
        fun finishActivity()
        fun finishIfAlive()
    }
}
