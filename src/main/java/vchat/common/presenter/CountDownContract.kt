/*
 * Declares the view callback fired when a countdown ends, with an empty presenter base for it.
 */
package vchat.common.presenter

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface CountDownContract {
    interface View : ForegroundView {
        fun onCountDownFinished()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
    }
}
