/*
 * Pairs a view that is told when a block change is done with a presenter that sets whether a given
 * user is blocked.
 */
package vchat.common.widget.dialog.useraction

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface UserActionContract {

    interface View : ForegroundView {

        fun onBlockStateChanged()
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun updateBlockState(block: Boolean, user: UserBase)
    }
}
