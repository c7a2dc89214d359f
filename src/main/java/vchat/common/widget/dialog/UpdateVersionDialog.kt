/*
 * Shows an app-update prompt whose content comes from an AppUpdateInfo packed into the fragment
 * arguments by show(). onCreate unpacks those arguments into fields, and onViewCreated binds the
 * fields to the views and wires the buttons. An optional update hands the URL to AppUpgradeManager
 * and closes the dialog. A forced update hides the close button and downloads the APK inside the
 * dialog through FileDownloader, showing progress on tv_update and installing the file when the
 * download completes. Declining stores newVersion in SPUtils.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.core.utils.FileUtil
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.android.synthetic.main.dialog_update_version.*
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.manager.AppUpgradeManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.CommonToast

class UpdateVersionDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {
    companion object {
        private const val TAG = "UpdateVersionDialog"
        /**
         * Each AppUpdateInfo field goes into the arguments bundle, so the dialog can rebuild
         * itself after recreation; these keys must match the ones read in onCreate.
         */
        fun show(fragmentManager: FragmentManager, info: AppUpdateInfo) {
            val dialog = UpdateVersionDialog()
            dialog.arguments = Bundle().apply {
                putString("info", info.info)
                putString("url", info.url)
                putString("title", info.title)
                putInt("newVersion", info.newVersion)
                putString("newVersionName", info.newVersionName)
                // The flag is stored as an int, and onCreate treats only 1 as forced, so 0, 2 or
                // any other value gives an optional update.
                putInt("is_force", info.is_force)
            }
            dialog.show(fragmentManager)
            LogUtil.d(TAG, "show")
        }
    }

    private var newVersion = 0

    private var info = ""
    private var url = ""
    private var title = ""
    private var newVersionName = ""
    /**
     * True only when the is_force argument equals 1. It decides whether the close button is shown
     * and whether the download runs inside this dialog.
     */
    private var isForce = false


    /**
     * Overrides the base dialog's outside-cancel setting with false for every update, forced or
     * not.
     */
    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d(TAG, "onViewCreated")
        // The fields default to empty strings, so a missing argument leaves the layout's own text
        // in place.
        if (!info.isNullOrEmpty()) {
            tv_content.text = info
        }
        if (!title.isNullOrEmpty()) {
            tv_title.text = title
        }
        if (!newVersionName.isNullOrEmpty()) {
            // For example, a newVersionName of "2.3.1" is shown as "V2.3.1".
            tv_version_name.text = "V$newVersionName"
        }

        dialog_close.visibility = if (isForce) View.GONE else View.VISIBLE
        dialog_close.setOnClickListener {
            dismissAllowingStateLoss()
            // Records the declined version code in SharedPreferences under
            // key_cancel_upgrade_version.
            SPUtils.getInstance().put("key_cancel_upgrade_version", newVersion)
            Analytics.getInstance().trackClick("1242", hashMapOf("type" to "cancel"))
            LogUtil.d(TAG, "onCancel")
        }

        // Without a URL, the update button gets neither its text nor a click listener.
        if (!url.isNullOrEmpty()) {
            tv_update.currentText = KlCore.getApplicationContext().getString(R.string.common_text_update_now)
            tv_update.setOnClickListener {
                LogUtil.d(TAG, "onViewCreated() 点击立即更新，isForce:$isForce")
                // A forced update downloads here with 3 automatic retries and keeps the dialog
                // open to show progress. An optional update is handed off and the dialog closes
                // straight away.
                if (isForce) {
                    startDownload(url, 3)
                } else {
                    AppUpgradeManager.getInstance().startUpgrade(url)
                    dismissAllowingStateLoss()
                }
                Analytics.getInstance().trackClick("1242", hashMapOf<String, String>().apply {
                    this["type"] = "confirm"
                    this["isForce"] = if (isForce) "1" else "2"
                })
            }

        }
        // Logged each time the view is created, which includes recreation.
        Analytics.getInstance().trackReceive("1242")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_update_version, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView and onViewCreated, so the fields are filled by the time
        // the views are bound. Missing strings become "", and missing ints become 0.
        arguments?.let {
            info = it.getString("info") ?: ""
            url = it.getString("url") ?: ""
            title = it.getString("title") ?: ""
            newVersion = it.getInt("newVersion")
            newVersionName = it.getString("newVersionName") ?: ""
            isForce = it.getInt("is_force") == 1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Despite its name, info holds the download URL; getApkFile maps it to a local APK file.
     */
    private fun startDownload(info: String, autoRetryTimes: Int) {
        // A download is already running
        if (tv_update.getState() == 1) return

        val downloadFile = AppUpgradeManager.getInstance().getApkFile(info)
        val exists = downloadFile.exists()

        LogUtil.d(TAG, "点击立即更新 downloadFile== " + downloadFile.absolutePath + "，apk文件是否存在:" + exists)
        // Deletes any file already at that path, so each tap downloads a fresh copy instead of
        // reusing earlier bytes.
        if (downloadFile.exists()) {
            FileUtil.delete(downloadFile)
        }
        // Setting state 1 before the task starts makes repeated taps return at the guard above.
        // They keep returning until completed or error resets the state to 0.
        tv_update.setState(1)
        val downloadingText = KlCore.getApplicationContext().getString(R.string.text_download_state_downloading)
        tv_update.setProgressText2(downloadingText, 0)

        val task = FileDownloader.getImpl().create(info).setPath(downloadFile.absolutePath)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        LogUtil.d(TAG, "pending()")
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        LogUtil.d(TAG, "progress() 已经下载:$soFarBytes" + " 全部大小:$totalBytes")
                        // The callbacks can arrive after the dialog's view is gone, so tv_update
                        // is accessed with ?.
                        tv_update?.apply {
                            // The float division keeps small fractions from truncating to 0. For
                            // example, 2,500,000 of 10,000,000 bytes gives 25. An unknown or zero
                            // totalBytes shows 0.
                            val progress = if (totalBytes > 0) (soFarBytes.toFloat() / totalBytes * 100).toInt() else 0
                            setProgressText2(downloadingText, progress)

                        }
                    }

                    override fun completed(task: BaseDownloadTask) {
                        LogUtil.d(TAG, "completed()")
                        tv_update?.apply {
                            setState(0)
                            currentText = KlCore.getApplicationContext().getString(R.string.common_text_update_now)
                        }
                        // Installation goes ahead even if the view has already been destroyed.
                        AppUpgradeManager.getInstance().installApk(downloadFile)

                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        LogUtil.d(TAG, "paused()")
                    }

                    // FileDownloader calls this once the automatic retries are used up. Resetting
                    // the state to 0 lets the user tap the button again.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        tv_update?.setState(0)
                        tv_update?.setCurrentText(KlCore.getApplicationContext().getString(R.string.common_text_update_now))
                        CommonToast.show(KlCore.getApplicationContext().getString(R.string.text_download_state_failed))
                        LogUtil.e(TAG, "error() ", e)
                    }

                    override fun warn(task: BaseDownloadTask?) {
                    }

                    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
                        LogUtil.e(TAG, "retry(),retryingTimes:$retryingTimes,soFarBytes:$soFarBytes", ex)
                    }
                })
        task.setAutoRetryTimes(autoRetryTimes)
        task.start()
    }
}
