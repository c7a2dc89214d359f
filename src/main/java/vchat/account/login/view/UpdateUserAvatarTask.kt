/*
 * Sends the given params to /user/userApi/UpdateUserInfo. On success it stores the returned
 * UserInfo in UserManager; on failure it shows the error message as a toast.
 */
package vchat.account.login.view

import com.norvarel.open.manager.SmAntiFraudManager
import com.kevin.core.http.net.RestClient
import vchat.common.entity.response.UserInfo
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class UpdateUserAvatarTask(private val params: Map<String, Any?>) : IExec<UserInfo> {
    override fun fetchValueSync(): UserInfo {
        val s = SmAntiFraudManager.getInstance().getDeviceId()
        if (s.isNotEmpty()) {
            val deviceId = SmAntiFraudManager.getInstance().getDeviceId()
        }
        val resultReq = RestClient.builder()
        resultReq.setUrl("/user/userApi/UpdateUserInfo")
        resultReq.setParams(params)
        // request() returns the parsed UserInfo synchronously, and the activity runs this task
        // only through runOnIo.
        return resultReq.toSyncClient(UserInfo::class.java).request()
    }

    override fun onGetValueSuccessful(userResult: UserInfo) {
        UserManager.getInstance().updateUserInfo(userResult)
    }

    override fun onGetValueError(error: LocaleException) {
        CommonToast.showMessage(error.message)
    }

}
