package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

abstract class `MyProfileContract$Presenter` : ForegroundPresenter<`MyProfileContract$View`>() {

    /**
     * The value is typed Any, so its expected type depends on the key.
     */
    abstract fun saveProfileField(key: String, value: Any)
}
