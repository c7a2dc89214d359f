/*
 * Turns call IM messages into call-history rows per peer, analytics events and a server report.
 * handleCallMessage classifies each message by whether the current user started the call, whether
 * it was bridged, busy status and hang-up type. It then records connected and some missed calls
 * through recordCallAsync and tracks abortive-call analytics for unconnected ones. recordCallAsync
 * runs saveCallHistory on a worker via runOnThread, which updates or creates the single row keyed
 * by ryId, writes it and posts a UserCallHistoryEvent on EventBus. The database methods marked
 * @Synchronized lock the shared singleton.
 */
package vchat.common.manager

import android.text.TextUtils
import android.util.Log
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import java.util.WeakHashMap
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import vchat.common.CallHistoryDao
import vchat.common.analytics.Analytics
import vchat.common.entity.UserCallHistory
import vchat.common.event.UserCallHistoryEvent
import vchat.common.greendao.DbManager
import vchat.common.greendao.call.CallHistory
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.im.bean.DisplayMessage
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.StorageContext
import vchat.common.mvp.runOnThread
import vchat.common.provider.ProviderFactory
import vchat.common.util.ParamsUtils

class CallHistoryManager {
    companion object {
        val instance: CallHistoryManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CallHistoryManager()
        }
    }

    /**
     * Looks up the row whose RyId equals ryId in the given user's database and returns null when
     * there is none. greenDAO's unique() throws if several rows match, so callers rely on at most
     * one row per ryId.
     */
    private fun findHistory(ryId: String, sc: StorageContext): CallHistory? {
        val daoSession = sc.dbManager.daoSession
        val queryBuilder = daoSession.callHistoryDao.queryBuilder()
        queryBuilder.where(CallHistoryDao.Properties.RyId.eq(ryId))
        val query = queryBuilder.build()
        return query.unique()
    }

    /**
     * Every caller in this class passes 0L as userId. It only seeds a newly created row, and
     * saveCallHistory overwrites it with the id resolved from ryId.
     */
    private fun recordCallAsync(
        ryId: String,
        userId: Long,
        duration: Long,
        type: Int,
        callType: Int
    ) {
        runOnThread(
            object : IExec<UserCallHistory> {
                override fun fetchValueSync(): UserCallHistory? {
                    // The logged-in user is read when the worker runs, so the row lands in that
                    // user's database.
                    val currentUserId = UserManager.getInstance().userInfo.userId
                    val ustc = StorageContext(currentUserId)
                    return saveCallHistory(
                        ryId,
                        userId,
                        duration,
                        type,
                        callType,
                        ustc
                    )
                }

                override fun onGetValueSuccessful(value: UserCallHistory?) {
                    // The event is posted only when a value arrives, which lets list screens
                    // refresh from the returned user and row.
                    if (value != null) {
                        val event = UserCallHistoryEvent()
                        event.history = value
                        EventBus.getDefault().post(event)
                    }
                }

                // Failures are only logged. The call is not retried and no event is posted.
                override fun onGetValueError(e: LocaleException) {
                    LogUtil.d(
                        "kevin_callhistory",
                        "error " + e.message
                    )
                }

            }, this.javaClass
        )
    }

    /**
     * Synchronized so two records for the same ryId cannot both read the old count and lose an
     * increment. The last call wins for type, callType, duration and updateTime.
     */
    @Synchronized
    private fun saveCallHistory(
        ryId: String,
        userId: Long,
        duration: Long,
        type: Int,
        callType: Int,
        sc: StorageContext
    ): UserCallHistory {
        val ch = getOrCreateHistory(ryId, userId, duration, type, callType, sc)
        Log.e("kevin_callhistory", "actionSync: type-->" + type)
        // Only connected calls (type 1) bump the counter. Example: a row with count 3 becomes 4
        // after a connected call, but stays 3 after a missed call, whose type 0 still overwrites
        // the stored type.
        if (type == 1) {
            ch.count = ch.count + 1
            Log.e("kevin_callhistory", "call_count actionSync: type ==1 -->" + ch.count)
        }
        ch.ryId = ryId
        ch.type = type
        ch.callType = callType
        ch.callDuration = duration
        // The last-update time drives the newest-first ordering in getCallHistoryList.
        ch.updateTime = System.currentTimeMillis()
        val provider = ProviderFactory.getInstance().relationProvider
        val userBase = provider.fetchUserBaseByAccount(ryId)
        LogUtil.d(
            "kevin_callhistory",
            "call_count user found uid:" + userBase.userId + " count:" + ch.count + " type:" + type + " callType:" + callType
        )
        // The stored userId always comes from the relation provider's lookup of ryId, not from the
        // userId argument.
        ch.userId = userBase.userId
        val dbManager = sc.dbManager
        // Writes the found or newly built row in one step, so the same code path serves both
        // update and first insert.
        dbManager.daoSession.callHistoryDao.insertOrReplace(ch)
        val result = UserCallHistory()
        result.user = userBase
        result.history = ch
        return result
    }

    /**
     * 获取视频语音状态
     */
    private fun getVideoCallType(bean: ImCallMessageBean): Int {
        // Video calls map to 1 and everything else to 0. This value is stored as callType.
        return if (bean.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) 1 else 0
    }

    private fun isIncomingCall(bean: ImCallMessageBean): Boolean {
        // A call counts as incoming whenever someone other than the logged-in user started it.
        return bean.start_user_id != UserManager.getInstance().userInfo.userId
    }

    private fun getOrCreateHistory(
        ryId: String,
        userId: Long,
        duration: Long,
        type: Int,
        callType: Int,
        sc: StorageContext
    ): CallHistory {
        LogUtil.d("kevin_callhistory", "get or create userId $userId   type=$type")
        val ch = findHistory(ryId, sc)
        // An existing row is reused as is. The duration, type and callType arguments only matter
        // for a new row, and saveCallHistory overwrites them anyway.
        return if (ch != null) {
            return ch
        } else {
            // The new row is not saved here. It is persisted only by the caller's insertOrReplace.
            CallHistory(0L, ryId, userId, System.currentTimeMillis(), duration, type, callType)
        }
    }

    /**
     * 自己拨出、未接通且超时挂断的通话，上报服务端
     * @param callBean
     */
    private fun reportLostCall(callBean: ImCallMessageBean, ryId: String) {
        LogUtil.d("CallHistoryManager", "lostCallAndReportEvent() content== $callBean")
        // A report is sent only when all of these hold: a hang-up message, a call the current user
        // started, no bridge (is_bridge < 1) and a hang-up caused by timeout.
        if (callBean.callType == ImCallMessageBean.CallType.CALL_HANG_UP) { // 挂断请求
            if (callBean.start_user_id == UserManager.getInstance().userInfo.userId) { // 自己发起的呼叫
                if (callBean.is_bridge < 1 && callBean.hang_up_type == ImCallMessageBean.HangUpType.TIME_OUT_CLOSE) {
                    reportRemoteEvent(callBean, ryId)
                }
            }
        }
    }

    /**
     * /msg/messageApi/MatchVideoCallWaitOut
     */
    private fun reportRemoteEvent(
        callBean: ImCallMessageBean,
        ryId: String
    ) {
        LogUtil.d(
            "CallHistoryManager",
            "reportRemoteEvent() ryId== $ryId  callBean== $callBean"
        )
        // to_user_id is added later on the worker, once the peer's user id has been resolved.
        val params = WeakHashMap<String, Any>()
        params["user_id"] = callBean.start_user_id
        params["channel_id"] = callBean.channelId
        runOnThread(
            object : IExec<String> {
                override fun fetchValueSync(): String? {
                    val provider = ProviderFactory.getInstance().relationProvider
                    // An empty ryId skips the lookup, so user stays null and to_user_id is sent as
                    // an empty string.
                    val user = if (TextUtils.isEmpty(ryId)) null else provider?.fetchUserBaseByAccount(
                        ryId
                    )
                    LogUtil.d("CallHistoryManager", "fetchValueSync() user.userId== " + user?.userId)
                    params["to_user_id"] = user?.userId ?: ""
                    val client = RestClient.builder()
                    client.setUrl("/msg/messageApi/MatchVideoCallWaitOut")
                    ParamsUtils.passThrough(params)
                    client.setParams(params)
                    // The request runs synchronously on the worker thread. The response string is
                    // only logged in onGetValueSuccessful.
                    return client.toSyncClient(String::class.java).execute()
                }

                override fun onGetValueSuccessful(value: String?) {
                    LogUtil.d("CallHistoryManager", "onGetValueSuccessful() user== $value")
                }

                override fun onGetValueError(e: LocaleException) {
                    LogUtil.d(
                        "CallHistoryManager",
                        "onGetValueError() error: " + e.message
                    )
                }

            }, this.javaClass
        )
    }

    fun handleCallMessage(displayMessage: DisplayMessage) {
        // The cast throws if the message content is not an ImCallMessageBean. The conversation
        // target id serves as the peer's ryId.
        val bean = displayMessage.content as ImCallMessageBean
        val ryId = displayMessage.targetId
        LogUtil.d("kevin_callhistory", "电话消息 userId:0 ryId:$ryId")
        if (isIncomingCall(bean)) {
            // A bridged incoming call is stored as connected (type 1) with its contact_time as
            // duration.
            if (bean.is_bridge > 0) {
                LogUtil.d(
                    "kevin_callhistory",
                    "接收到电话接通的 duration:" + bean.contact_time
                )
                recordCallAsync(ryId, 0L, bean.contact_time, 1, getVideoCallType(bean))
            } else {
                // Busy calls only send analytics, with reason 2. The early return skips
                // reportLostCall.
                if (bean.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                    LogUtil.d("kevin_callhistory", "未接通")
                    val params = HashMap<String, String>()
                    params["type"] = if (bean.isVideoCall) "1" else "2"
                    params["reason"] = "2"
                    if (!TextUtils.isEmpty(bean.call_from)) {
                        params["call_from"] = bean.call_from
                    }
                    params["receive"] = "1"//自己
                    Analytics.getInstance()
                        .trackAction("613", "abortive_call", params)
                    return
                } else {
                    LogUtil.d("kevin_callhistory", "挂断")
                    var reason = ""
                    // Reason codes used here: 1 means the hang-up came from this side (SEND
                    // direction), 5 means the peer cancelled, 6 means offline and 4 covers any
                    // other hang-up type.
                    if (bean.hang_up_type == ImCallMessageBean.HangUpType.USER_CLOSE) {
                        if (displayMessage.messageDirection == DisplayMessage.DisplayMessageDirection.SEND) {
                            //主动挂断
                            reason = "1"
                        } else {
                            LogUtil.d("kevin_callhistory", "cancelled")
                            // 对方在接通前取消，记为未接来电
                            recordCallAsync(ryId, 0L, 0L, 0, getVideoCallType(bean))
                            reason = "5"
                        }
                    } else {
                        // An offline hang-up writes no history row and only reports reason 6.
                        if (bean.hang_up_type == ImCallMessageBean.HangUpType.NOT_ONLINE) {//离线
                            reason = "6"
                        } else {
                            LogUtil.d("kevin_callhistory", "Missed call")
                            // Any other hang-up type is stored as missed with contact_time as its
                            // duration.
                            recordCallAsync(
                                ryId,
                                0L,
                                bean.contact_time,
                                0,
                                getVideoCallType(bean)
                            )
                            reason = "4"
                        }
                    }
                    // Video calls report type 1 and voice calls type 2. call_from is added only
                    // when non-empty, and receive 1 marks this side as the receiver.
                    val params = HashMap<String, String>()
                    params["type"] = if (bean.isVideoCall) "1" else "2"
                    params["reason"] = reason
                    if (!TextUtils.isEmpty(bean.call_from)) {
                        params["call_from"] = bean.call_from
                    }
                    params["receive"] = "1"//自己
                    Analytics.getInstance()
                        .trackAction("613", "abortive_call", params)
                }
            }
        } else {
            // Outgoing calls write history only when bridged. Unbridged outgoing calls only
            // produce analytics.
            if (bean.is_bridge > 0) {
                LogUtil.d(
                    "kevin_callhistory",
                    "拨打出去接通的 duration:" + bean.contact_time
                )
                recordCallAsync(ryId, 0L, bean.contact_time, 1, getVideoCallType(bean))
            } else {
                if (bean.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                    LogUtil.d("kevin_callhistory", "Line Busy")
                    val params = HashMap<String, String>()
                    params["type"] = if (bean.isVideoCall) "1" else "2"
                    params["reason"] = "2"
                    if (!TextUtils.isEmpty(bean.call_from)) {
                        params["call_from"] = bean.call_from
                    }
                    params["receive"] = "0"//对方
                    Analytics.getInstance()
                        .trackAction("613", "abortive_call", params)
                    return
                } else {
                    // Same reason mapping as the incoming branch, but no history row is written
                    // for reasons 5 or 4.
                    var reason = ""
                    if (bean.hang_up_type == ImCallMessageBean.HangUpType.USER_CLOSE) {
                        if (displayMessage.messageDirection == DisplayMessage.DisplayMessageDirection.SEND) {
                            reason = "1"
                        } else {
                            reason = "5"
                        }
                    } else {
                        if (bean.hang_up_type == ImCallMessageBean.HangUpType.NOT_ONLINE) {//离线
                            reason = "6"
                        } else {
                            reason = "4"
                        }
                    }
                    val params = HashMap<String, String>()
                    params["type"] = if (bean.isVideoCall) "1" else "2"
                    params["reason"] = reason
                    if (!TextUtils.isEmpty(bean.call_from)) {
                        params["call_from"] = bean.call_from
                    }
                    // receive 0 marks the peer as the receiver, since this user placed the call.
                    params["receive"] = "0"//对方
                    Analytics.getInstance()
                        .trackAction("613", "abortive_call", params)
                }
            }
        }
        // Reached for every non-busy message. reportLostCall then filters out all but the current
        // user's own timed-out, unbridged calls.
        reportLostCall(callBean = bean, ryId = ryId)
    }

    @Synchronized
    fun deleteHistory(ryId: String) {
        LogUtil.d("kevin_callhistory", "delete ryId $ryId")
        val sc = StorageContext(UserManager.getInstance().userInfo.userId)
        val ch = findHistory(ryId, sc)
        if (ch != null) {
            val dbmanager = sc.dbManager
            dbmanager.daoSession.callHistoryDao.delete(ch)
            LogUtil.d("kevin_callhistory", "delete done")
        }
    }

    @Synchronized
    fun getCallHistoryList(): MutableList<UserCallHistory> {
        LogUtil.d("kevin_callhistory", "查询")
        val result = mutableListOf<UserCallHistory>()
        //降序获取最新200条
        val dbmanager = DbManager.getInstance()
        // Unlike the other methods, this query goes through DbManager.getInstance() rather than a
        // per-user StorageContext.
        val queryBuilder = dbmanager.queryBuilder(CallHistory::class.java)
        queryBuilder.orderDesc(CallHistoryDao.Properties.UpdateTime)
        queryBuilder.limit(200)
        val query = queryBuilder.build()
        // forCurrentThread gives a query instance bound to the calling thread, because greenDAO
        // queries must not be shared across threads.
        val histories = query.forCurrentThread().list()
        LogUtil.d("kevin_callhistory", "history list size:" + histories.size)
        //拼装最新的用户base
        for (history in histories) {
            val user = history.user
            // Rows whose related user cannot be resolved are dropped. Example: 200 rows with 3
            // unresolved users yield a list of 197.
            if (user != null) {
                val ur = UserCallHistory()
                ur.history = history
                ur.user = user
                result.add(ur)
            }
        }
        LogUtil.d("kevin_callhistory", "with user list size:" + result.size)
        return result
    }
}
