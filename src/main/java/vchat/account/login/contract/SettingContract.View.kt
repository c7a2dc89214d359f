/*
 * View side of the settings screen, called once logout has completed.
 */
package vchat.account.login.contract

import vchat.common.mvp.ForegroundView

interface `SettingContract$View` : ForegroundView {
    fun onLoggedOut()
}
