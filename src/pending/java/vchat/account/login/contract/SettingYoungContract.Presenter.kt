package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

/**
 * Declares no members, and the view type Any accepts any view.
 */
abstract class `SettingYoungContract$Presenter` : ForegroundPresenter<Any>() {


}
