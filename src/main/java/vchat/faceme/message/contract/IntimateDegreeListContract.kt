/*
 * Intimacy list contract. The presenter loads the list with no arguments, and the view gets a
 * possibly null list together with a success flag.
 */
package vchat.faceme.message.contract

import vchat.common.entity.response.UserIntimateDegree
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Describe: 亲密度列表
 */
interface IntimateDegreeListContract {

    interface View : ForegroundView {
        fun showIntimateDegreeList(list: List<UserIntimateDegree>?, success: Boolean)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun getIntimateDegreeList()
    }
}
