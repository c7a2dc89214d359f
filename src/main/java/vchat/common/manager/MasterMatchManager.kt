/*
 * Runs one-click matching against the user API and reacts to incoming match messages.
 * startMatching stores the server's match key, which cancelMatching, rejectCall and the type-3
 * check then use. handleMatchMessage turns message types 1, 2 and 3 into a dialog, an accept event
 * or a reject event, loading the other user's profile first for types 1 and 2. onPageIn and
 * onPageOut mark when type-2 messages are acted on. startMatching and rejectCall change the key
 * under the same instance lock.
 */
package vchat.common.manager

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.app.AppManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.common.call.CallManager
import vchat.common.entity.response.MasterMatchResponse
import vchat.common.event.MasterMatchCancelEvent
import vchat.common.event.MasterMatchUserActionEvent
import vchat.common.greendao.im.ImMasterMatchBean
import vchat.common.greendao.user.User
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.widget.dialog.match.MasterMatchDialog

class MasterMatchManager {

    val tag = "kevin_mastermatch"

    /**
     * Holds the key from the last StartOneClickCall response or incoming type-1 message, and is
     * empty when no key is held. It is sent with cancel and reject requests and compared against
     * type-3 messages. It is volatile so that rejectCall's worker thread sees the latest value.
     */
    @Volatile
    var matchKey = ""

    /**
     * This is true only between onPageIn and onPageOut, and type-2 messages are dropped while it
     * is false.
     */
    var inMatchPage: Boolean = false
        private set

    /**
     * The server sets this only when startMatching runs with isFirst == 1, and onPageOut puts it
     * back to 1.
     */
    var remainCount = 1
        private set

    fun handleMatchMessage(message: ImMasterMatchBean) {
        LogUtil.i(tag, "msg_type ${message.msgType} userId:${message.user_id} matchKey:${message.matchKey} inMatchPage:$inMatchPage")
        when (message.msgType) {
            1 -> {
                val callManager = CallManager.getInstance()
                // While busy the incoming key is held only for rejectCall to refuse this invite.
                if (callManager.isBusy || VideoConflictManager.instance.isConflicting) {
                    LogUtil.i(tag, "busy,reject")
                    matchKey = message.matchKey ?: ""
                    rejectCall(message.call_type)
                } else {
                    // When not busy, the key is kept for later cancel or reject calls. The profile
                    // is then loaded in the background, and the dialog is shown only if the
                    // current activity is an AppCompatActivity. Whether call_type equals 2 is
                    // passed as the dialog's flag.
                    matchKey = message.matchKey
                    fetchUserInfo(message.user_id) { user ->
                        val activity = AppManager.getInstance().currentActivity()
                        if (activity != null && activity is AppCompatActivity) {
                            MasterMatchDialog.show(activity.supportFragmentManager, user, message.call_type == 2)
                        }
                    }
                }
            }
            2 -> {
                val callManager = CallManager.getInstance()
                // Type 2 is ignored while busy or outside the match page; otherwise an accept
                // event is posted once the profile loads.
                if (callManager.isBusy || VideoConflictManager.instance.isConflicting) {
                    LogUtil.i(tag, "busy,return")
                    return
                }
                if (!inMatchPage) {
                    return
                }
                fetchUserInfo(message.user_id) { user -> acceptUser(user) }
            }
            3 -> {
                // A reject event is posted only for the key currently held, so both keys must be
                // non-empty and equal. A message for an older match, or one that arrives after
                // rejectCall cleared the key, is only logged.
                if (!message.matchKey.isNullOrEmpty() && matchKey.isNotEmpty() && message.matchKey == matchKey) {
                    rejectUser(message.user_id)
                } else {
                    LogUtil.i(tag, "msg_key 不匹配")
                }
            }
        }
    }

    /**
     * 取消匹配
     */
    fun cancelMatching(type: Int) {
        LogUtil.i(tag, "cancel matching")
        // Blocks the calling thread until the request finishes, discards the response, and leaves
        // matchKey as it is.
        val client = RestClient.builder().run {
            setUrl("/user/userApi/StopOneClickCall")
            addParam("match_key", matchKey)
            addParam("call_type", type)
            toSyncClient(BaseResponse::class.java)
        }
        client.execute()
    }

    /**
     * onUserInfo runs only when a non-null user comes back. A failure is only logged, so the
     * caller gets no callback on error.
     */
    fun fetchUserInfo(userId: Long, onUserInfo: (User) -> Unit) {
        runOnThread(object : IExec<User> {
            override fun fetchValueSync(): User? {
                val client = RestClient.builder().run {
                    setUrl("/user/userApi/getOtherUserInfo")
                    addParam("slave_id", userId)
                    addParam("is_visitor", 0)
                    toSyncClient(User::class.java)
                }
                return client.execute().apply { afterJsonBind() }
            }

            override fun onGetValueError(error: LocaleException) {
                LogUtil.i(tag, "fetch user info failed")
            }

            override fun onGetValueSuccessful(user: User?) {
                if (user != null) {
                    onUserInfo(user)
                }
            }

        }, MasterMatchManager::class.java)
    }

    fun onPageIn() {
        LogUtil.i(tag, "pageIn")
        inMatchPage = true
    }

    fun onPageOut() {
        LogUtil.i(tag, "pageOut")
        inMatchPage = false
        remainCount = 1
    }

    /**
     * Saves the current time as match_start_time in the logged-in user's preferences, but only if
     * a user is logged in. The cancel event is posted in either case.
     */
    fun postMatchCancel() {
        val userInfo = UserManager.getInstance().userInfo
        userInfo?.let {
            SPUtils.getInstance(it.userId.toString()).put("match_start_time", System.currentTimeMillis())
        }
        EventBus.getDefault().post(MasterMatchCancelEvent())
    }

    /**
     * 拒绝当前的
     */
    fun rejectCall(callType: Int) {
        LogUtil.i("kevin_mastermatch", "reject")
        // No request is sent without a key. The key is read again on the worker thread because it
        // may have changed since this check.
        if (matchKey.isEmpty()) {
            return
        }
        runOnThread(object : IExec<BaseResponse> {
            override fun fetchValueSync(): BaseResponse? {
                val key = matchKey
                if (key.isNotEmpty()) {
                    val client = RestClient.builder().run {
                        setUrl("/user/userApi/RejectOneClickCall")
                        addParam("match_key", key)
                        addParam("call_type", callType)
                        toSyncClient(BaseResponse::class.java)
                    }
                    // The key is cleared only if it still equals the one sent, and under the lock
                    // startMatching holds. Example: a reject is sent for key A and startMatching
                    // then stores B; since A != B, B is kept.
                    return client.execute().also {
                        synchronized(this@MasterMatchManager) {
                            if (matchKey == key) {
                                matchKey = ""
                            }
                        }
                    }
                }
                return null
            }

            override fun onGetValueError(error: LocaleException) {
                LogUtil.i("kevin_mastermatch", "user reject failed ${error.code} ${error.message}")
            }

            override fun onGetValueSuccessful(t: BaseResponse?) {
                LogUtil.i("kevin_mastermatch", "user reject success")
            }

        }, MasterMatchManager::class.java)
    }

    /**
     * The blocking request runs under the instance lock, so it never interleaves with rejectCall's
     * compare-and-clear. A null response changes nothing, and a response without a key stores an
     * empty key.
     */
    @Synchronized
    fun startMatching(isFirst: Int, type: Int) {
        LogUtil.i(tag, "start matching")
        val response = RestClient.builder().run {
            setUrl("/user/userApi/StartOneClickCall")
            addParam("is_first", isFirst)
            addParam("call_type", type)
            toSyncClient(MasterMatchResponse::class.java)
        }.execute()
        response?.let {
            this.matchKey = it.matchKey ?: ""
            if (isFirst == 1) {
                remainCount = it.remainCount
            }
        }
    }

    // 匹配到的用户已经接受
    fun acceptUser(user: User) {
        LogUtil.i(tag, "user accept ${user.userId}")
        val accept = MasterMatchUserActionEvent()
        accept.setUser(user)
        accept.setAccepted(true)
        EventBus.getDefault().post(accept)
    }

    /**
     * 拒绝当前的用户
     */
    fun rejectUser(userId: Long) {
        LogUtil.i(tag, "user reject $userId")
        // 收到了对方的拒绝
        val reject = MasterMatchUserActionEvent()
        // userId is only logged; the event carries no user.
        reject.setAccepted(false)
        EventBus.getDefault().post(reject)
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MasterMatchManager() }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

}
