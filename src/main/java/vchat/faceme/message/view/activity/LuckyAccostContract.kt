/*
 * Declares the empty view and presenter types for LuckyAccostActivity and LuckyAccostPresenter.
 */
package vchat.faceme.message.view.activity

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface LuckyAccostContract {
    interface View : ForegroundView {
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
