/*
 * Runs the home screen's background work and delivers the results to the attached view. Each
 * public method starts a coroutine through exec and makes a blocking backend request or local
 * query. Results reach mView either through the Exec success and error callbacks or through an
 * explicit switch to the main dispatcher. Some calls pass an empty error listener, so their
 * failures are silently dropped. Two timer loops poll the clock once a second. The only shared
 * state is countDownJob, which blocks a second countdown and is cancelled in detachView.
 */
package vchat.contacts.main

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.entity.response.BaseResponse
import vchat.common.entity.response.GiftBroadCastListResponse
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.entity.response.PaidUserListBean
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.widget.CommonToast
import vchat.contacts.home.female.FemaleTaskData

class HomePresenter : HomeContract.Presenter() {
    fun checkMcnEnter() {
        // The empty listener swallows every failure of this request, so the view gets no signal
        // when it fails.
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
            }
        }) {
            val mcnenterRequest = RestClient.builder().url("/user/userApi/getMcnEnterActivityInfo").toSyncClient(McnEnterActiveResponse::class.java).request()
            val mcnenterData = mcnenterRequest as McnEnterActiveResponse
            // Each flag is checked against exactly 1 and on its own, so one response can trigger
            // the float window, the popup, both, or neither.
            if(mcnenterData.displayFloatWindow == 1){
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.onMcnActive(mcnenterData)
                }
            }

            //是否展示首页的弹窗
            if (mcnenterData.homepagePopup ==1 ){
                // The popup fields are repackaged as MasterActiveData with a fixed report name
                // before they are handed to onMasterActive.
                var masterData = MasterActiveData()
                masterData.activeImageUrl = mcnenterData.popupImage
                masterData.jumpUrl = mcnenterData.jumpUrl
                masterData.reportName = "newfemale_activity"
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.onMasterActive(masterData)
                }
            }
        }
    }

    /**
     * Holds the job created by startCountDown. While it is active, further startCountDown calls
     * are ignored. detachView cancels it and clears it.
     */
    private var countDownJob: Job? = null

    /**
     * Zero-pads each part and omits the hour part when it is zero. For example, 3725 gives h=1,
     * m=2, s=5, so "01:02:05". 90 gives "01:30", and 3605 gives "01:00:05". Hours are not capped,
     * so 360000 seconds yields "100:00:00".
     */
    fun formatDuration(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        val sh = if (h < 10) "0$h" else h.toString()
        val sm = if (m < 10) "0$m" else m.toString()
        val ss = if (s < 10) "0$s" else s.toString()

        var res = if (m > 0) "$sm:$ss" else "00:$ss"
        if (h > 0) {
            res = "$sh:$res"
        }
        return res
    }

    fun loadFemaleTask() {
        exec( object : ExecPresenter.Exec<FemaleTaskData>(false) {
            override fun fetchValueSync(): FemaleTaskData {
                val params = RestClient.builder().url("/user/userApi/WomanTranslateTask")
                    .toSyncClient(FemaleTaskData::class.java)
                return  params.request() as FemaleTaskData
            }

            override fun onGetValueSuccessful(any: FemaleTaskData) {
                mView?.onFemaleTask(any)
            }

            // Only defers to the default handling, so the view is not told about a failure.
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
            }
        })
    }

    /**
     * 轮播消息，显示最新的消息
     */
    fun loadIndicatorMessages() {
        exec( object : ExecPresenter.Exec<java.util.ArrayList<DisplayMessage>>(false) {
            override fun fetchValueSync(): java.util.ArrayList<DisplayMessage> {
                // Reads from a local provider rather than the network. An empty result is filtered
                // out below, so the view is only called when there is something to rotate.
                return ProviderFactory.getInstance().messageQueryProvider.queryIndicatorMessage()
            }

            override fun onGetValueSuccessful(any: java.util.ArrayList<DisplayMessage>) {
                if (any.size > 0) {
                    mView?.onMessagesReceived(any)
                }
            }
        })
    }

    /**
     * isRefresh: 下拉刷新时为 true
     *
     */
    fun loadUsers(page: Int, listType: String, isRefresh: Boolean, loop: Int) {
        exec(object : ExecPresenter.Exec<PaidUserListBean?>(false) {
            override fun fetchValueSync(): PaidUserListBean? {
                // The paid-users endpoint is the default. Only "active" switches to the
                // online-users endpoint, so an empty value, "paid" or any other string all hit the
                // default.
                var url = "/user/userApi/getLatestPaidUsers"
                if (!TextUtils.isEmpty(listType)) {
                    if (listType == "paid") {
                        Log.e("HomePresenter", "fetchValueSync: 付费用户请求")
                    } else if (listType == "active") {
                        Log.e("HomePresenter", "fetchValueSync: 活跃用户请求")
                        url = "/user/userApi/GetOnlineUsers"
                    }
                }
                return RestClient.builder()
                    .url(url)
                    .addParam("type", if (isRefresh) 2 else 1)
                    .addParam("page", page)
                    .addParam("loop", loop)
                    .toSyncClient(PaidUserListBean::class.java).request()
            }

            override fun onGetValueSuccessful(data: PaidUserListBean?) {
                // A null body counts as success but produces no view call.
                if (data != null) {
                    mView?.onOnlineUsersLoaded(
                        data.list,
                        data.remain_accost_times,
                        data.remain_cold_time
                    )
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // Runs after the default error handling, so the view is notified on every failed
                // page load.
                mView?.onError()
            }
        })
    }

    fun loadGiftBroadCast() {
        // No error listener is given here, so a failure falls to exec's default handling. A null
        // response shows nothing.
        exec(false) {
            val data = RestClient.builder().url("/msg/messageApi/GetLoopGiftList")
                .toSyncClient(GiftBroadCastListResponse::class.java).request();
            data?.let {
                val giftBroadCastListResponse = data as GiftBroadCastListResponse
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.showGiftRoll(
                        giftBroadCastListResponse.list,
                        giftBroadCastListResponse.rollContent,
                        giftBroadCastListResponse.ontvContent
                    )
                }
            }
        }
    }

    fun accostUser(userId: Long, position: Int) {
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                // Code 51003 opens the limit dialog. Any other error is shown as a toast with the
                // error message.
                if (error.code == 51003) {
                    mView?.showAccostLimitDialog()
                } else {
                    CommonToast.show(error.message)
                }
            }
        }) {
            val values = RestClient.builder()
                .url("/user/userApi/sendChatMsg")
                .addParam("target_user_id", userId)
                .toSyncClient(BaseResponse::class.java).request()
            // Any non-null response counts as success. position is echoed back to the view
            // unchanged.
            if (values != null) {
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.onAccostSuccess(position)
                }
            }
        }
    }
    fun empty() {

    }

    fun showMatchEntrance() {
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
            }
        }) {
            var startTime: Long = 0
            // The config value is multiplied by 1000, treating it as seconds. A zero config falls
            // back to 5 minutes, which is 300000 ms.
            var totalTime =
                ConfigManager.getInstance().configInfo.commonConfig.click_video_time_interval * 1000.toLong()
            if (totalTime == 0L) {
                totalTime = 5 * 60 * 1000.toLong()
            }
            // The start time is read from a per-user preference file. With no logged-in user it
            // stays 0, and the entrance is shown at once.
            UserManager.getInstance().userInfo?.let {
                startTime = SPUtils.getInstance(it.userId.toString())
                    .getLong("match_start_time", 0)
            }
            LogUtil.d(
                "dana_mastermatch",
                "startTime $startTime totalTime:$totalTime"
            )
            if (startTime != 0L) {
                var currentTime = System.currentTimeMillis()
                LogUtil.d(
                    "dana_mastermatch",
                    "currentTime $currentTime"
                )
                // For example, with a start at T, a 60 s interval and now at T+20000 ms, the first
                // tick passes 40000. The value handed to updateMatchCountDown is milliseconds
                // left, not seconds.
                if (currentTime - startTime < totalTime) {
                    LogUtil.d(
                        "dana_mastermatch",
                        "start countdown"
                    )
                    // The loop re-reads the clock after each one-second delay and exits once the
                    // interval has fully elapsed.
                    do {
                        withContext(ExecPresenter.mainDispatcher) {
                            mView?.updateMatchCountDown(((totalTime + startTime) - currentTime).toInt())
                        }
                        delay(1000)
                        currentTime = System.currentTimeMillis()
                    } while (currentTime - startTime < totalTime)
                }
                LogUtil.d(
                    "dana_mastermatch",
                    "time over"
                )
                // Removing the key means the next call takes the else branch and shows the
                // entrance immediately.
                UserManager.getInstance().userInfo?.let {
                    SPUtils.getInstance(it.userId.toString()).remove("match_start_time")
                }
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.showMatchEntrance()
                }
            } else {
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.showMatchEntrance()
                }
            }
        }
    }

    fun startCountDown(countDownTimestamp: Long) {
        // Returns early while a countdown is running, even if the new timestamp differs.
        if (countDownJob?.isActive == true) return
        countDownJob = exec(false) {
            // countDownTimestamp is compared in seconds, because the clock is divided by 1000. For
            // example, if it is 90 seconds ahead, the first text is "01:30".
            var lastSecond = (countDownTimestamp - System.currentTimeMillis() / 1000)
            // If the timestamp is already past, no tick is sent and onCountDownFinished fires
            // straight away.
            while (lastSecond > 0) {
                val countDownText: String = formatDuration(lastSecond)
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.onTimeUpdated(countDownText)
                }
                delay(1000)
                lastSecond = countDownTimestamp - System.currentTimeMillis() / 1000
            }
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onCountDownFinished()
            }
        }
    }

    override fun detachView() {
        super.detachView()
        // Cancelling stops the loop from posting to a detached view. Clearing the field lets a
        // later startCountDown begin a fresh job.
        countDownJob?.cancel()
        countDownJob = null
    }
}
