package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** Notification settings: the three switches saved to the server. */
interface SettingNewsContract {
    interface View : ForegroundView {
        fun onNewsSettingsSaved()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun saveNewsSettings(newsSuspend: Boolean, newsSinking: Boolean, otherSettings: Boolean)
    }
}
