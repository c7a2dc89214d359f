/*
 * Launch screen contract. The presenter checks the launch type, fetches open-screen ad info and
 * starts or stops a countdown. The view receives the ad info or moves on.
 */
package vchat.faceme.contract

import vchat.common.entity.OpenScreenAdInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: 启动页接口
 */
interface LaunchContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun checkLaunchType()
        abstract fun getOpenScreenAdInfo()
        abstract fun startCountDown()
        abstract fun stopCountDown()
    }

    interface View : ForegroundView {
        fun onToNextPage()
        fun onAdInfoLoaded(adInfo: OpenScreenAdInfo)
    }
}
