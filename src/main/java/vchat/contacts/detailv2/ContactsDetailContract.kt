/*
 * Declares the contract between the contact detail screen and its presenter. The presenter loads
 * and refreshes a user, toggles favor, sends accost or message requests and uploads logs, then
 * reports each outcome through the view callbacks.
 */
package vchat.contacts.detailv2

import android.content.Intent
import vchat.common.greendao.user.User
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface ContactsDetailContract {

    interface IView : ForegroundView {
        fun showUserInfo(user: User)

        fun finishSelf()

        /**
         * The presenter passes false only when the shown user is the logged-in one, and true for
         * everyone else.
         */
        fun fitInfoContentAboveBottomView(bottomViewVisible: Boolean)

        fun onFavorResult(isFavor: Boolean, success: Boolean, msg: String)

        fun showAccostLimitDialog();


        fun onAccostSuccess(user: User)
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        abstract fun start(intent: Intent)

        abstract fun reloadData()

        abstract fun uploadLog(targetUid: Long)

        abstract fun toggleFavor(targetUid: Long, fav: Boolean)

        abstract fun accostMaleUser(user: User)
        abstract fun sendMessageToFemale(user: User)
    }
}
