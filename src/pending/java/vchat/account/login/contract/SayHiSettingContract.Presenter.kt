package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

abstract class `SayHiSettingContract$Presenter` : ForegroundPresenter<`SayHiSettingContract$View`>() {

    /**
     * Takes no arguments, so the presenter must already hold the settings it saves.
     */
    abstract fun saveSettings()

}
