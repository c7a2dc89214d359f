/*
 * loadUser takes a nullable id and showUser a nullable User, so the view must handle an absent
 * user.
 */
package vchat.account.login.contract

import vchat.common.greendao.user.User
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** Search a user by id. */
interface SettingSearchContract {
    interface View : ForegroundView {
        fun showUser(user: User?)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadUser(slaveId: Long?)
    }
}
