package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

/** The about screen's presenter: the version (with its hidden log upload) and the update check. */
abstract class `SettingAboutContract$Presenter` : ForegroundPresenter<`SettingAboutContract$View`>() {
    abstract fun uploadLogOnRapidTaps()

    abstract fun checkNewVersion()
}
