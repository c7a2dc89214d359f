/*
 * Defines the view and presenter pair for a dialog where the user accepts or rejects an incoming
 * match identified by a match key.
 */
package vchat.common.presenter

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface AccostNotifyDialogContract {

    interface View : ForegroundView {
        fun showAcceptedUser(matchKey: String, user: UserBase)
        fun dismissDialog()
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun acceptMatch(matchKey: String, uid: Long)

        abstract fun rejectMatch(matchKey: String)
    }
}
