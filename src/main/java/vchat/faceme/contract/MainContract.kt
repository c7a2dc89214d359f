/*
 * Declares the main page contract, pairing a presenter bound to this View through
 * ForegroundPresenter with the callbacks it can drive for login, profile completion, the privacy
 * dialog, host and app closing.
 */
package vchat.faceme.contract

import android.content.Intent
import vchat.common.entity.response.ConfigInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: MainPage接口
 */
interface MainContract {
    abstract class Presenter : ForegroundPresenter<View>(){
        /**
         * The Intent is nullable, so an implementation must handle a start with no intent.
         */
        abstract fun start(intent: Intent?)
        abstract fun startAndNext(intent: Intent?)
        abstract fun checkPrivacyDialogShow()
        abstract fun getAppHost()
    }
    interface View : ForegroundView {
        fun initSDK()
        fun onNext()
        fun onFill()//弹框提示用户完善资料
        fun onShowLogin()//弹框通知未登录
        fun onLogin(ignoreLaunch: Boolean)
        fun onPrivacyDialogNext()
        fun onShowPrivacyDialog(info: ConfigInfo)
        fun onCloseApp()
        fun onYoungPage()
        fun onHostSUccess()
    }
}
