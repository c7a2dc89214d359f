/*
 * View side of the about screen: it shows an update dialog from AppUpdateInfo.
 */
package vchat.account.login.contract

import vchat.common.entity.response.AppUpdateInfo
import vchat.common.mvp.ForegroundView

interface `SettingAboutContract$View` : ForegroundView {
    fun showAppUpdateDialog(appUpdateInfo: AppUpdateInfo)
}
