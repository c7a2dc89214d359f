package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

/** The settings screen's presenter: logs out, after which the screen shows the login page. */
abstract class `SettingContract$Presenter` : ForegroundPresenter<`SettingContract$View`>() {
    abstract fun logout()
}
