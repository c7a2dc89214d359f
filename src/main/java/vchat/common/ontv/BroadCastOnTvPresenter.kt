/*
 * Loads and updates the user's client settings over REST for the gift-wall screen. Each call
 * passes its request to runOnThread. fetchValueSync makes the blocking call, and its result
 * reaches onGetValueSuccessful, which hands a non-null bean to the attached view. Updates send
 * only the non-zero settings, nested under a "privacy" map, and the server's reply refreshes the
 * view.
 */
package vchat.common.ontv

import android.Manifest

import com.blankj.utilcode.util.PermissionUtils
import com.kevin.core.http.net.RestClient

import vchat.common.im.bean.UserClientSettingBean
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread

class BroadCastOnTvPresenter : BroadCastOnTvContract.Presenter() {

    override fun fetchClientSettings() {
        runOnThread(object : IExec<UserClientSettingBean?> {
            override fun fetchValueSync(): UserClientSettingBean? {
                val builder = RestClient.builder()
                builder.setUrl("user/userApi/getUserClientSettings")
                return builder.toSyncClient<UserClientSettingBean>(UserClientSettingBean::class.java)
                    .execute()
            }

            override fun onGetValueSuccessful(clientSettingBean: UserClientSettingBean?) {
                val view = mView
                // The view may already be detached, and a null result carries nothing to show.
                if (view != null && clientSettingBean != null) {
                    view.showPrivacySettings(clientSettingBean)
                }
            }

            // Failures are dropped; the view keeps whatever it last displayed.
            override fun onGetValueError(localeException: LocaleException) {

            }
        }, BroadCastOnTvPresenter::class.java)
    }

    override fun updatePrivacy(
        hideUserLevel: Int,
        privacyLocation: Int,
        hideInGiftWall: Int,
        hideInRank: Int
    ) {
        runOnThread(object : IExec<UserClientSettingBean?> {
            override fun fetchValueSync(): UserClientSettingBean? {
                val privacyParams = HashMap<String, Any>()
                // Zero means the field is left out; for example, updatePrivacy(0, 0, 2, 0) sends
                // only is_hide_in_gift_wall = 2 inside privacy.
                if (hideUserLevel != 0) privacyParams.put("is_hide_user_level", hideUserLevel)
                if (privacyLocation != 0) {
                    // The privacyLocation value itself is not sent; any non-zero value sends
                    // location_permission as 1 when fine location is granted, else 2.
                    val granted = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    privacyParams.put("location_permission", if (granted) 1 else 2)
                }
                if (hideInGiftWall != 0) privacyParams.put("is_hide_in_gift_wall", hideInGiftWall)
                if (hideInRank != 0) privacyParams.put("is_hide_in_rank", hideInRank)

                val params = HashMap<String, Any>()
                params.put("privacy", privacyParams)

                val builder = RestClient.builder()
                builder.setUrl("user/userApi/updateUserClientSettings")
                builder.setParams(params)
                return builder.toSyncClient<UserClientSettingBean>(UserClientSettingBean::class.java)
                    .execute()
            }

            override fun onGetValueSuccessful(t: UserClientSettingBean?) {
                val view = mView
                if (view != null && t != null) {
                    // The returned settings redraw the toggle so it matches what the server
                    // stored.
                    view.showPrivacySettings(t)
                }
            }

            override fun onGetValueError(pe: LocaleException) {
            }
        }, BroadCastOnTvPresenter::class.java)
    }
}
