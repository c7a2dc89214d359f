/*
 * Keeps profile edits in a key-value map, reports whether the host verification state has changed,
 * loads verification info and submits a profile update. Fields go into params through
 * saveProfileField and are read back with getTargetValue. submitUserInfo sends only the map its
 * caller passes in, not params. When the verification fetch fails, loading falls back on a JSON
 * copy cached in SPUtils under the current user's id. Every result reaches the view through mView.
 */
package vchat.account.login.presenter

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.norvarel.open.manager.SmAntiFraudManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import java.util.WeakHashMap
import vchat.account.login.contract.MyProfileContract
import vchat.common.entity.VerifyInfoBean.VerifyInfo
import vchat.common.entity.response.UserInfo
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class NewUserProfileFillPresenter : MyProfileContract.Presenter(){

    /**
     * WeakHashMap holds its keys weakly, so an entry can drop out once nothing else holds a strong
     * reference to its key string.
     */
    val params = WeakHashMap<String, Any>()
    private val keys = arrayListOf<String>()

    override fun saveProfileField(key: String, value: Any) {
        // Saving the same key again replaces the earlier value.
        params[key] = value
        LogUtil.d("NewMyProfilePrsenter", "updateUserInfo() params== $params")
        if(params.isEmpty()) {
            return
        }
    }

    fun getTargetValue(key: String): Any? {
        // Returns null for a key that was never saved.
        Log.e("NewMyProfilePrsenter", "getTargetValue: key:$key value:${params[key]}")
        return params[key]
    }

    override fun hasVerifyChange(): Boolean {
        MasterVerifyManager.getInstance()?.apply {
           LogUtil.i("wenbo_ischange","$verified:$pending--------$savedText" )
            // Any one of the three conditions counts as a change; if getInstance() returns null,
            // the result is false.
            if(verified||pending||isTextChanged()){
                return true
            }
        }
        return false
    }

    override fun loadVerifyInfo() {
        exec(object : ExecPresenter.Exec<VerifyInfo?>(false) {
            override fun onGetValueError(error: LocaleException) {
                val userinfo = UserManager.getInstance().userInfo
                val data = SPUtils.getInstance(userinfo?.userId?.toString()).getString("key_host_verify_info", "")
                // An empty string means nothing was cached, so in that case the view gets no
                // callback at all.
                if (data.isNotEmpty()) {
                    val verifyInfo = GsonUtil.StringToObject(data, VerifyInfo::class.java)
                    if (isViewAttached()) {
                        viewOf(this@NewUserProfileFillPresenter)?.onGetVerifyInfo(verifyInfo)
                    }
                }
            }

            override fun fetchValueSync(): VerifyInfo? {
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(value: VerifyInfo?) {
                if (isViewAttached()) {
                    viewOf(this@NewUserProfileFillPresenter)?.onGetVerifyInfo(value)
                }
            }
        })
    }

    override fun submitUserInfo(userParams :  Map<String, Any>) {
        exec(object : ExecPresenter.Exec<UserInfo?>() {
            override fun fetchValueSync(): UserInfo {
                if (SmAntiFraudManager.getInstance().getDeviceId().isNotEmpty()) {
                    SmAntiFraudManager.getInstance().getDeviceId()
                }
                return RestClient.builder()
                    .setUrl("/user/userApi/UpdateUserInfo")
                    .setParams(userParams)
                    .toSyncClient(UserInfo::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(value: UserInfo?) {
                // There is no isViewAttached check here; a null mView skips the update through the
                // safe call.
                viewOf(this@NewUserProfileFillPresenter)?.updateUserInfoUI(value)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // The base error handling runs first, and then the error text is shown as a toast.
                CommonToast.show(error.message)
            }
        })
    }

    private fun viewOf(presenter: NewUserProfileFillPresenter) = presenter.mView


}
