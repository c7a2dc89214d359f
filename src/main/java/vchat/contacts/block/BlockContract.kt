/*
 * Pairs the blocked-user list screen with its presenter: the presenter loads users or unblocks
 * one, and the view receives the resulting list.
 */
package vchat.contacts.block

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface BlockContract {
    interface View : ForegroundView {
        fun showList(list: MutableList<out UserBase>)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadList()
        abstract fun removeBlock(id: Long)
    }
}
