/*
 * Warns a user when their face is not detected, in two ways: a rate-limited tip dialog, and a
 * daily count of cheating events. The count is kept per user and either produces a warning notice
 * or, once it reaches the configured limit, sends a forbid request to the server, then opens the
 * login page and shows a notice. init must run first, because it creates the main-thread handler
 * that posts delayed notices. Until that handler exists, showNoFaceTipDelayed does nothing. init
 * also registers a lifecycle hook that dismisses a dialog when an activity of the same class as
 * its host is destroyed. The interval and the limit are read from ConfigManager on first use.
 */
package vchat.common.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.login.ILoginSpi
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnMainThread
import vchat.common.util.ActivityLifecycleCallbacksAdapter
import vchat.common.util.FMUtil
import vchat.common.util.TimeUtil
import vchat.common.widget.dialog.TipsNormalDialog

class NoFaceCheckManager {

    companion object {
        val instance: NoFaceCheckManager by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NoFaceCheckManager()
        }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

    /**
     * Both stay zero until initConfig loads them, and a zero interval is what tells initConfig it
     * has not loaded yet.
     */
    private var noFaceIntervalMs = 0L
    private var noFaceMaxTimes = 0

    private var handler: Handler? = null

    private var noFaceTipDialog: TipsNormalDialog? = null
    /**
     * elapsedRealtime of the last time the tip dialog was shown or closed, or zero after its host
     * is destroyed.
     */
    private var lastNoFaceDialogTime = 0L

    private var noFaceForbidDialog: TipsNormalDialog? = null

    /**
     * Follows the baseContext chain of wrappers until it reaches an Activity; a context with no
     * Activity in its chain, such as the Application, yields null.
     */
    private fun activityOf(context: Context?): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    // Stored per user as "<today>_<times>"
    private fun getCheatTimesToday(): Int {
        // For example, if today's key is T and the stored value is "T_2", the substring after T
        // and the underscore is "2", giving 2. A value saved on another day gives 0, so the count
        // restarts each day.
        val today = TimeUtil.getToday()
        val noFaceStr = SPUtils.getInstance("${UserManager.getInstance().userInfo?.userId}")
                .getString("key_no_face_cheat_times", "")
        if (noFaceStr.startsWith(today)) {
            val s = noFaceStr.substring(today.length + 1)
            return s.toInt()
        }
        return 0
    }

    private fun saveCheatTimes(times: Int) {
        // Overwrites the value with today's prefix, so counts from earlier days are dropped.
        val today = TimeUtil.getToday()
        SPUtils.getInstance("${UserManager.getInstance().userInfo?.userId}")
                .put("key_no_face_cheat_times", "${today}_$times")
    }

    private fun showNoFaceTipDelayed(tips: String, delayInMills: Long) {
        // Runs on the main looper after the delay and uses whichever activity is on top when it
        // fires, not when it was scheduled; if there is none, nothing is shown. The reference is
        // kept so the lifecycle hook can dismiss it.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    noFaceForbidDialog = TipsNormalDialog(topActivity,
                            topActivity.getString(R.string.system_tips), tips)

                    noFaceForbidDialog?.setButtonText(topActivity.getString(R.string.common_text_i_got_it))

                    noFaceForbidDialog!!.setCanceledOnTouchOutside(false)
                    noFaceForbidDialog!!.show()
                }
            }
        }, delayInMills)
    }

    private fun initConfig() {
        if (noFaceIntervalMs == 0L) {
            // The config value is in seconds, so 30 becomes 30000 ms.
            noFaceIntervalMs = ConfigManager.getInstance().getNoFaceMaxSeconds() * 1000
            noFaceMaxTimes = ConfigManager.getInstance().getNoFaceTimesForbid()
        }
    }

    private fun doForbid(tips: String) {
        // fetchValueSync makes a blocking server call. Only on success is the login page opened,
        // and the notice appears one second after that page reports it can cancel loading. On
        // error, nothing is shown, but the raised count is already saved.
        runOnMainThread(object : IExec<String> {
            override fun fetchValueSync(): String? {
                val builder = RestClient.builder()
                builder.setUrl("/user/userApi/ForbidUser")
                return builder.toSyncClient(String::class.java).execute()
            }

            override fun onGetValueSuccessful(value: String?) {
                FMUtil.showLoginPage(object : ILoginSpi.ILoginPageShowAndCanCancelLoading {
                    override fun canCancelLoading() {
                        showNoFaceTipDelayed(tips, 1000L)
                    }
                })
            }

            override fun onGetValueError(error: LocaleException) {

            }
        })
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityDestroyed(activity: Activity) {
                noFaceTipDialog?.let {
                    // Matching is by class, not by instance, so destroying any activity of the
                    // same class as the dialog's host dismisses it.
                    if (activityOf(it.context)?.javaClass == activity.javaClass) {
                        it.dismiss()
                        noFaceTipDialog = null
                        // With the timestamp cleared, the next showNoFaceDialog passes the
                        // interval check at once.
                        lastNoFaceDialogTime = 0L
                        LogUtil.d("NoFaceCheckManager", "-${activity.javaClass.simpleName}-mNoFaceTipDialog.dismiss()")
                    }
                }
                noFaceForbidDialog?.let {
                    if (activityOf(it.context)?.javaClass == activity.javaClass) {
                        it.dismiss()
                        noFaceForbidDialog = null
                        LogUtil.d("NoFaceCheckManager", "-${activity.javaClass.simpleName}-mNoFaceForbidDialog.dismiss()")
                    }
                }
            }
        })
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * The guards run in order: the host must be alive, no tip may already be showing, and the
     * interval must have passed. For example, with a 30000 ms interval, a dialog closed at 100000
     * and a call at 120000 give 20000, so the call is skipped.
     */
    fun showNoFaceDialog(context: Activity) {
        initConfig()
        if (context.isFinishing || context.isDestroyed) {
            return
        }

        val noFaceTipDialogIsShowing = noFaceTipDialog?.isShowing ?: false
        if (noFaceTipDialogIsShowing) {
            return
        }

        val time = SystemClock.elapsedRealtime() - lastNoFaceDialogTime
        if (time < noFaceIntervalMs) {
            return
        }

        val noFaceTips = context.getString(R.string.no_face_tips)

        noFaceTipDialog = TipsNormalDialog(context,
                context.getString(R.string.system_tips), noFaceTips)

        noFaceTipDialog?.setButtonText(context.getString(R.string.common_text_i_got_it))

        noFaceTipDialog!!.setCanceledOnTouchOutside(false)
        // Stamping the time on close makes the interval count from when the dialog was dismissed,
        // not only from when it was shown.
        noFaceTipDialog!!.setListener(object : TipsNormalDialog.Listener {
            override fun cancel() {
                lastNoFaceDialogTime = SystemClock.elapsedRealtime()
            }

            override fun confirm() {
                lastNoFaceDialogTime = SystemClock.elapsedRealtime()
            }
        })
        noFaceTipDialog!!.show()
        lastNoFaceDialogTime = SystemClock.elapsedRealtime()
        LogUtil.d("NoFaceCheckManager", "showNoFaceDialog")
    }

    /**
     * The count is raised and saved before the top activity is checked, so an event is counted
     * even when no notice can be shown. With a limit of 3, a stored 2 becomes 3 and triggers the
     * forbid; a stored 0 becomes 1 and produces a "1 of 3" warning.
     */
    fun handleNoFaceCheat() {
        initConfig()
        val cheatTimes = getCheatTimesToday() + 1
        val isForbidden = cheatTimes >= noFaceMaxTimes
        saveCheatTimes(cheatTimes)

        ActivityUtils.getTopActivity()?.let {
            if (isForbidden) {
                doForbid(it.getString(R.string.no_face_prohibit_tips, cheatTimes))
            } else {
                val tips = it.getString(R.string.no_face_cheat_tips, cheatTimes, noFaceMaxTimes)
                showNoFaceTipDelayed(tips, 1000L)
            }
        }
        LogUtil.d("NoFaceCheckManager", "-showNoFaceForbidDialog-cheatTimes:$cheatTimes, NO_FACE_MAX_TIMES:$noFaceMaxTimes")
    }
}
