package vchat.common.presenter

import vchat.common.entity.FreeChanceCheck
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Whether the user has a free chance (a free call or message) to show.
 */
interface UserFreeChanceContract {
    interface View : ForegroundView {
        fun showFreeChance(bean: FreeChanceCheck?)
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
