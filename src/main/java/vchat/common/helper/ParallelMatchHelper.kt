package vchat.common.helper

import androidx.appcompat.app.AppCompatActivity
import com.kevin.core.app.AppHandler
import com.kevin.core.app.AppManager
import vchat.common.greendao.im.ImAccostNotifyBean
import vchat.common.widget.dialog.AccostNotifyDialog

/**
 * Shows a master's accost as the accost dialog over the current screen, one at a time: while a
 * dialog is up (until it reports it is done through setParallelMatching(false)) further accosts are
 * not shown.
 */
class ParallelMatchHelper private constructor() {

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ParallelMatchHelper() }

        @JvmStatic
        fun getInstance() = holder
    }

    @Volatile
    private var parallelMatching = false

    fun setParallelMatching(matching: Boolean) {
        parallelMatching = matching
    }

    fun onAccostNotify(bean: ImAccostNotifyBean) {
        val activity = AppManager.getInstance().currentActivity() as? AppCompatActivity ?: return
        if (parallelMatching) {
            return
        }
        parallelMatching = true
        AppHandler.runOnMainThread {
            AccostNotifyDialog.show(activity.supportFragmentManager, bean)
        }
    }
}
