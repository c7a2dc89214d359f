/*
 * Turns an incoming active message into ActiveDialog, or holds it for later. onActiveMessage shows
 * the dialog at once when a live activity exists and no call is busy; otherwise it stores the data
 * in pendingActiveData. showPendingActive later shows that stored item on the main thread and
 * clears it.
 */
package vchat.common.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.kevin.core.app.AppHandler
import com.kevin.core.app.AppManager
import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.entity.response.MasterActiveData
import vchat.common.greendao.im.ImActiveBean
import vchat.common.widget.dialog.ActiveDialog

class MasterActiveManager {

    /**
     * Holds only the latest deferred item, so a second deferred message replaces the first.
     */
    private var pendingActiveData: MasterActiveData? = null

    companion object {
        val instance: MasterActiveManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MasterActiveManager()
        }
    }

    fun onActiveMessage(msg: ImActiveBean) {
        LogUtil.i("leo_active", "report name: ${msg.reportName}")
        val data = MasterActiveData()
        data.activeImageUrl = msg.activeImage
        data.jumpUrl = msg.jumpUrl
        data.reportName = if (msg.reportName.isNullOrEmpty()) {
            ""
        } else {
            msg.reportName
        }
        val currentActivity = AppManager.getInstance().currentActivity()
        // Defers when there is no activity, the activity is finishing, or CallManager reports
        // busy. Otherwise a FragmentActivity shows the dialog immediately.
        if (currentActivity == null || currentActivity.isFinishing || CallManager.getInstance().isBusy) {
            pendingActiveData = data
            return
        }
        if (currentActivity is FragmentActivity) {
            ActiveDialog.showDialog(currentActivity.supportFragmentManager, data)
        }
    }

    fun showPendingActive() {
        AppHandler.runOnMainThread(object : Runnable {
            override fun run() {
                pendingActiveData?.let {
                    val currentActivity = AppManager.getInstance()?.currentActivity()
                    if (currentActivity != null && !currentActivity.isFinishing) {
                        if (currentActivity is AppCompatActivity) {
                            ActiveDialog.showDialog(currentActivity.supportFragmentManager, it)
                        }
                    }
                }
                // Cleared whether or not the dialog was shown, so each pending item gets one
                // attempt.
                pendingActiveData = null
            }
        })
    }
}
