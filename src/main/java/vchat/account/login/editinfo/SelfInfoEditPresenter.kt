/*
 * Backs the profile edit screen. loadUserInfo refreshes the cached user and shows it, and for MCN
 * or online-master users it also loads host verification info. Edits are gathered through
 * updateUserInfo into a pending map, which makes the save button visible. uploadUserInfo posts
 * that map to the update endpoint and pushes the returned user to the view, to UserManager and to
 * an EventBus UserInfoChangeEvent. Every request runs through exec: fetchValueSync produces the
 * value, and the onGetValue callbacks touch the view only while isViewAttached is true.
 */
package vchat.account.login.editinfo

import com.blankj.utilcode.util.SPUtils
import com.norvarel.open.manager.SmAntiFraudManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.account.R
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.event.UserInfoChangeEvent
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import java.util.WeakHashMap

class SelfInfoEditPresenter : SelfInfoEditContract.IPresenter() {
    /**
     * Pending changes keyed by the name given to updateUserInfo. A repeated key overwrites its
     * earlier value, and uploadUserInfo sends the whole map as request parameters.
     */
    private val params = WeakHashMap<String, Any>()

    override fun loadUserInfo() {
        exec(object : ExecPresenter.Exec<UserInfo?>(false) {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                LogUtil.debug(TAG, "onGetValueError() error: $error")
            }

            override fun onGetValueSuccessful(data: UserInfo?) {
                LogUtil.debug(TAG, "onGetValueSuccessful() userInfo== $data")
                if (isViewAttached && data != null) {
                    mView.showUserInfo(data)
                }
            }

            override fun fetchValueSync(): UserInfo? {
                UserManager.getInstance().fetchUserInfo()
                return UserManager.getInstance().userInfo
            }

        })

        // This reads the cached user as it stands when loadUserInfo runs, not the value the exec
        // above fetches. A null user counts as unauthorized; for example, isMcnUser false with
        // isOnLineMasterUser true still loads the verify info.
        val info = UserManager.getInstance().userInfo
        val authorized =
            (info?.isMcnUser ?: false) || (info?.isOnLineMasterUser ?: false)
        if (authorized) {
            loadHostVerifyInfo()
        }
    }

    override fun updateUserInfo(key: String, value: Any) {
        params[key] = value
        LogUtil.debug(TAG, "updateUserInfo() params== $params")

        if (params.isNotEmpty()) {
            mView.setSaveVisible(true)
        }
    }

    override fun uploadUserInfo() {
        LogUtil.debug(TAG, "uploadUserInfo() params size== $params")
        // With no pending change there is no request and no toast, and the save button keeps its
        // current state.
        if (params.isEmpty()) {
            return
        }

        exec(object : ExecPresenter.Exec<UserInfo?>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                LogUtil.debug(TAG, "onGetValueError() error: ${error.message}")
                CommonToast.showToast(error.message)
            }

            override fun onGetValueSuccessful(data: UserInfo?) {
                LogUtil.debug(TAG, "onGetValueSuccessful() userInfo== $data")
                if (isViewAttached) {
                    if (null != data) {
                        // An upload that includes "avatar" sets avatarStatus to 1 on both the
                        // returned object and the cached user, before updateUserInfo(data)
                        // replaces the cached data.
                        if (params.containsKey("avatar")) {
                            data.avatarStatus = 1
                            UserManager.getInstance().userInfo.avatarStatus = 1
                        }
                        mView?.showUserInfo(data)
                        UserManager.getInstance().updateUserInfo(data)
                        EventBus.getDefault().post(UserInfoChangeEvent())
                    }

                    // The success toast and hiding the save button happen whenever the view is
                    // attached, even when the server returned null data.
                    CommonToast.showToast(R.string.common_text_save_success)
                    mView.setSaveVisible(false)
                }
            }

            override fun fetchValueSync(): UserInfo {
                if (SmAntiFraudManager.getInstance().getDeviceId().isNotEmpty()) {
                    // reads the token again; the value is not used
                    SmAntiFraudManager.getInstance().getDeviceId()
                }

                // The pending map is sent as the request parameters, and the response is parsed
                // into UserInfo.
                return RestClient.builder()
                    .setUrl("/user/userApi/UpdateUserInfo")
                    .setParams(params)
                    .toSyncClient(UserInfo::class.java)
                    .request() as UserInfo
            }
        })
    }

    private fun loadHostVerifyInfo() {
        exec(object :
            ExecPresenter.Exec<VerifyInfoBean.VerifyInfo?>(false) {

            override fun onGetValueError(error: LocaleException) {
                // On failure this falls back to JSON cached under KEY_HOST_VERIFY_INFO in the
                // preference file named by the user id. That JSON is handed to
                // onGetValueSuccessful as if it had been fetched; an empty stored string shows
                // nothing.
                val userId = UserManager.getInstance().userInfo?.userId?.toString()
                val json = SPUtils.getInstance(userId).getString(KEY_HOST_VERIFY_INFO, "")
                if (json.isNotEmpty()) {
                    onGetValueSuccessful(GsonUtil.fromJson(json, VerifyInfoBean.VerifyInfo::class.java))
                }
            }

            override fun onGetValueSuccessful(data: VerifyInfoBean.VerifyInfo?) {
                if (null != data && isViewAttached) {
                    mView?.showVerifyInfo(data)
                }
            }

            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                // A null manager instance yields null here, and onGetValueSuccessful ignores null.
                val verifyInfo = MasterVerifyManager.getInstance()?.fetchVerifyInfo()
                return verifyInfo
            }

        })
    }

    companion object {
        private const val TAG = "SelfInfoEditPresenter"
        private const val KEY_HOST_VERIFY_INFO = "key_host_verify_info"
    }

}
