/*
 * Declares a presenter for SettingYoungContract that adds nothing to its base Presenter.
 */
package vchat.account.login.presenter

import vchat.account.login.contract.SettingYoungContract

class SettingYoungPresenter : SettingYoungContract.Presenter()
