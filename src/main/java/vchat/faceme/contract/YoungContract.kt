/*
 * Declares an empty young page contract whose presenter is typed on the home page view.
 */
package vchat.faceme.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: YoungPage接口
 */
interface YoungContract {
    abstract class Presenter : ForegroundPresenter<NewMainPageContract.View>(){

    }
    interface View : ForegroundView {

    }
}
