/*
 * Caches the host verification info from the user API and keeps local flags and text state for
 * verification. getOrFetchVerifyInfo returns the cached info or fetches it, and every fetch also
 * writes the result as JSON into the logged-in user's preferences. reset clears the flags and text
 * but keeps the cached info.
 */
package vchat.common.manager

import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import vchat.common.entity.VerifyInfoBean

class MasterVerifyManager {
    companion object {
        private var instance: MasterVerifyManager? = null

        /**
         * Uses double-checked creation under the class lock. If setInstance stores null, the next
         * call creates a new instance.
         */
        fun getInstance(): MasterVerifyManager? {
            if (peekInstance() == null) {
                synchronized(MasterVerifyManager::class.java) {
                    if (peekInstance() == null) {
                        setInstance(MasterVerifyManager())
                    }
                }
            }

            return peekInstance()
        }

        fun peekInstance(): MasterVerifyManager? {
            return instance
        }

        fun setInstance(newInstance: MasterVerifyManager?) {
            instance = newInstance
        }
    }

    private var verifyInfo: VerifyInfoBean.VerifyInfo? = null
    /**
     * 认证是否通过
     */
    var verified = false
        private set
    /**
     * 是否在认证中
     */
    var pending = false

    var savedText = ""
        private set
    var newText = ""

    fun isTextChanged(): Boolean {
        return savedText != newText
    }

    fun getOrFetchVerifyInfo(): VerifyInfoBean.VerifyInfo? {
        // A fetch that returns null leaves the cache empty, so the next call fetches again.
        return verifyInfo ?: fetchVerifyInfo()
    }

    fun fetchMaleAccostText(): VerifyInfoBean.MaleAccostInfo? {
        return RestClient.builder().run {
            setUrl("/user/userApi/MaleAccostText")
            toSyncClient(VerifyInfoBean.MaleAccostInfo::class.java)
        }.execute()
    }

    fun fetchVerifyInfo(): VerifyInfoBean.VerifyInfo? {
        // Makes a blocking request, and the cache is overwritten with whatever comes back, null
        // included.
        verifyInfo = RestClient.builder().run {
            setUrl("/user/RecommendCheck/getVerifyInfo")
            toSyncClient(VerifyInfoBean.VerifyInfo::class.java)
        }.execute()
        val json = GsonUtil.toJson(verifyInfo)
        val userInfo = UserManager.getInstance().userInfo
        SPUtils.getInstance(userInfo.userId.toString()).put("key_host_verify_info", json)

        return verifyInfo
    }

    fun reset() {
        verified = false
        pending = false
        savedText = ""
        newText = ""
    }

    // Only applies while the verify status is 1 or 3
    fun updateVerified(newVerified: Boolean) {
        // Nothing changes when no info has been cached yet.
        verifyInfo?.apply {
            if (verify_status == 1 || verify_status == 3) {
                verified = newVerified
            }
        }
    }

}
