/*
 * Tells the server whether the app is in the foreground or background and sends a periodic
 * heartbeat while a user is logged in. A Timer ticks once a second and calls sendHeartFront on
 * every 30th tick. onForeground and onBackground flip inBackground, which sets the status sent in
 * both requests: 1 in the foreground, 2 in the background. onBackground also tracks how long the
 * app stayed in the foreground.
 */
package vchat.common.manager

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import com.kevin.core.http.net.RestClient
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap
import vchat.common.analytics.Analytics
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnScheduler
import vchat.common.widget.Utils

class HeartManager: Utils.OnAppStatusChangedListener {

    // 这里假设 1s 为时间单位
    private var tickCount = 0
    private var timer: Timer? = null
    private var inBackground = false

    companion object {
        val instance: HeartManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy HeartManager()
        }
    }

    private fun reportUserStatus() {
        // Until enableHeart sets heartActive, foreground and background switches report nothing.
        if (!UserManager.getInstance().isLoggedIn() || !heartActive) return
        runOnScheduler(object : IExec<String> {
            override fun fetchValueSync(): String? {
                val params = WeakHashMap<String, Any>()
                params["status"] = if (isInBackground()) 2 else 1
                return RestClient.builder().apply {
                    setParams(params)
                    setUrl("/user/userApi/reportUserStatus")
                }.toSyncClient(String::class.java).request()
            }

            override fun onGetValueSuccessful(data: String?) {
            }

            override fun onGetValueError(error: LocaleException) {
            }
        })
    }

    fun startTimer() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return
        }
        LogUtils.v("milo_timer", "开始计时")
        // Cancelling any existing timer first leaves only one timer running, so repeated
        // startTimer calls do not speed up the heartbeat.
        timer?.apply {
            cancel()
            timer = null
        }
        timer = Timer()
        // The first tick comes 1000 ms after scheduling and then one comes every 1000 ms. The 30th
        // tick, about 30 s in, sends a heartbeat and resets the count to 0.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                tickCount++
                // 如果总的计时是 30s，则为 30
                if (tickCount >= 30) {
                    tickCount = 0
                    LogUtils.v("milo_timer", "发送心跳")
                    sendHeartFront()
                }
            }
        }, 1000, 1000)
    }


    fun stopTimer() {
        LogUtils.v("milo_timer", "取消计时")
        timer?.cancel()
        timer = null
        tickCount = 0
    }

    private var lastHeartTime: Long = 0

    fun isInBackground(): Boolean {
        return inBackground
    }

    fun sendHeartFront() {
        // Recorded before the request is queued, so onForeground measures from the last attempt,
        // not the last success.
        lastHeartTime = System.currentTimeMillis()
        runOnScheduler(object : IExec<String> {
            override fun fetchValueSync(): String? {
                // The analytics event is tracked only when the config flag heartFrontSwitch equals
                // 1. The heartFront request is sent either way.
                if (ConfigManager.getInstance().getConfigInfo().commonConfig.heartFrontSwitch == 1) {
                    val params = WeakHashMap<String, String>()
                    params["status"] = if (isInBackground()) "2" else "1"
                    Analytics.getInstance().trackAction("app_heart_front", "heart_front", params)
                }
                val heartArgs = WeakHashMap<String, Any>()
                heartArgs["status"] = if (isInBackground()) 2 else 1
                return RestClient.builder().apply {
                    setParams(heartArgs)
                    setUrl("/common/commonApi/heartFront")
                }.toSyncClient(String::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(data: String?) {

            }

            override fun onGetValueError(error: LocaleException) {

            }
        })
    }

    private var heartActive = false
    fun enableHeart() {
        heartActive = true
        startTimer()
    }

    private var foregroundTime = 0L

    override fun onBackground() {
        inBackground = true
        reportUserStatus()
        // foregroundTime stays 0 until the first onForeground, so nothing is tracked before then.
        // Example: 10,000 ms start and 75,500 ms now give 65 seconds, because integer division
        // drops the remainder.
        if (foregroundTime > 0) {
            // 转化为秒
            val seconds = (SystemClock.elapsedRealtime() - foregroundTime) / 1000
            val args = HashMap<String, String>()
            args["use_time"] = seconds.toString()
            Analytics.getInstance().trackAction("app_use_time", "use_time", args)
        }
    }

    override fun onForeground() {
        // Restarts the timer only if a heartbeat was sent before and more than 30,000 ms have
        // passed since, for example returning 45 s after the last beat. If lastHeartTime is still
        // 0, nothing restarts here.
        if (lastHeartTime != 0L && System.currentTimeMillis() - lastHeartTime > 30 * 1000) {
            this.startTimer()
        }
        inBackground = false
        reportUserStatus()
        foregroundTime = SystemClock.elapsedRealtime()
    }
}
