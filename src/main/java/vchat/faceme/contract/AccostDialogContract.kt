/*
 * Quick-greeting dialog contract. The presenter submits a list of users, and the view declares one
 * callback of its own, for success.
 */
package vchat.faceme.contract

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: 一键搭讪弹框接口
 */
interface AccostDialogContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun submit(users: ArrayList<UserBase>)
    }

    interface View : ForegroundView {
        fun onSubmitSuccess()
    }
}
