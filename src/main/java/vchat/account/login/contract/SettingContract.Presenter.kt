package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

/** The settings screen's presenter: reloads the settings before the screen acts on them. */
abstract class `SettingContract$Presenter` : ForegroundPresenter<`SettingContract$View`>() {
    abstract fun loadSettings()
}
