/*
 * Declares the two sides of the match screen. The view only needs to close itself, and the
 * presenter exposes starting, advancing and cancelling a match plus stopping its two timers.
 */
package vchat.contacts.match.master

import vchat.common.mvp.ForegroundContract
import vchat.common.mvp.ForegroundPresenter

class MasterMatchContract {
    interface View : ForegroundContract.View {
        fun close()
    }

    abstract class Presenter : ForegroundPresenter<MasterMatchContract.View>() {
        abstract fun startMatch(oneMinutes: Boolean, isVoice: Boolean)

        abstract fun nextMatch()

        abstract fun stopCountDown()

        abstract fun cancelOneMinuteCountDown()

        abstract fun cancelMatch()
    }
}
