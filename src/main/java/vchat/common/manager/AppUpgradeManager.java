/*
 * Downloads a new APK with FileDownloader into the app cache, shows its progress in a
 * custom-layout notification, and starts the install when the download finishes. startUpgrade is
 * the entry point: it refuses to start while a task is running, deletes any leftover file for the
 * URL, and hands off to startDownload, which registers the notification channel and launches the
 * task. The task's NotificationListener makes one NotificationItem per task and, on completion,
 * calls installApk and then cancelDownload. downloadTask is the shared state that decides whether
 * checkDownloading reports a download in progress.
 */
package vchat.common.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.FileUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import java.io.File;
import java.text.DecimalFormat;

import vchat.common.R;
import vchat.common.widget.CommonToast;

/**
 * Reached only through getInstance; keeps the reference of the most recently started download
 * task.
 */
public class AppUpgradeManager {

    /**
     * Notification for one download, drawn with the notification_update_version layout; show
     * rewrites the layout's progress bar and size texts, then reposts the notification.
     */
    public static class NotificationItem extends BaseNotificationItem {

        /**
         * Two fixed decimals for the megabyte sizes shown in the notification.
         */
        private DecimalFormat sizeFormat = new DecimalFormat("0.00");
        private RemoteViews remoteViews;
        private final NotificationCompat.Builder builder;
        private Notification notification;
        /**
         * Set once the total size text is written, so later progress updates skip rewriting it.
         */
        private boolean totalSizeShown;

        @SuppressLint("RemoteViewLayout")
        public NotificationItem(int id, String title, String desc) {
            super(id, title, desc);
            remoteViews = new RemoteViews(KlCore.getContext().getPackageName(), R.layout.notification_update_version);
            // The channel id must match the one created in startDownload, or the notification has
            // no channel on Android 8.0 and later.
            builder = new NotificationCompat.Builder(KlCore.getContext(), "app_upgrade_channel");
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.ic_app_launcher)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true);
            builder.setCustomContentView(remoteViews);
            // Built once here; every show call reposts this same object under the item id.
            notification = builder.build();
        }

        /**
         * Converts bytes to megabytes, e.g. 1572864 / 1048576 = 1.5, formatted as "1.50M".
         */
        private String formatSize(int size, DecimalFormat format) {
            float num = size / (1024 * 1024f);
            String result = format.format(num);
            return result + "M";
        }

        @Override
        public void show(boolean forceShow, int status, boolean alwaysShow) {
            LogUtil.d("AppUpgradeManager", "NotificationItem--show--status:" + status + ",total:" + getTotal() + ",soFar:" + getSofar());
            // Status 1 and statuses 5 and 6 give an indeterminate bar; 3 draws real progress and
            // sizes; -2 stops the bar as determinate; -4 resets it to empty and indeterminate; -1
            // only shows a failure toast. Any other status leaves the views unchanged.
            switch (status) {
                case 1:
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), true);
                    break;
                case 3:
                    // Falls back to an indeterminate bar when the total is unknown, e.g. total 0
                    // with 2048 bytes so far.
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), getTotal() <= 0);
                    remoteViews.setTextViewText(R.id.tv_current_size, formatSize(getSofar(), sizeFormat));
                    if (!totalSizeShown) {
                        remoteViews.setTextViewText(R.id.tv_total_size, "/" + formatSize(getTotal(), sizeFormat));
                        totalSizeShown = true;
                    }
                    break;
                case -1:
                    CommonToast.show(KlCore.getContext().getString(R.string.text_download_state_failed));
                    break;
                case -2:
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), false);
                    break;
                case 5:
                case 6:
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), true);
                    break;
                case -4:
                    remoteViews.setProgressBar(R.id.progress_bar, 0, 0, true);
                    break;


            }

            // Reposted for every status, including -1 and unlisted ones.
            getManager().notify(getId(), notification);
        }

        @Override
        public void updateStatus(int status) {
            // Keeps the base class status bookkeeping; the override only adds a debug log.
            super.updateStatus(status);
            LogUtil.d("AppUpgradeManager", "NotificationItem--updateStatus--status:" + status + ",total:" + getTotal() + ",soFar:" + getSofar());

        }
    }

    /**
     * Feeds FileDownloader events to the notification helper and remembers which file to install
     * when the task completes.
     */
    private static class NotificationListener extends FileDownloadNotificationListener {
        private File apkFile;

        public NotificationListener(FileDownloadNotificationHelper helper, File file) {
            super(helper);
            apkFile = file;
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Base completion handling runs first; then installApk runs, and cancelDownload drops
            // the manager's task reference so checkDownloading reports false and a new upgrade can
            // start.
            super.completed(task);
            AppUpgradeManager.getInstance().installApk(apkFile);
            AppUpgradeManager.getInstance().cancelDownload();
        }

        @Override
        protected BaseNotificationItem create(BaseDownloadTask task) {
            // Called by the base listener to make the notification for a task; the task id doubles
            // as the notification id, and the description starts empty.
            return new NotificationItem(task.getId(), "最新版本下载中", "");
        }
    }

    private BaseDownloadTask downloadTask;
    /**
     * One helper shared by every download, passed to each NotificationListener.
     */
    private FileDownloadNotificationHelper<NotificationItem> notificationHelper = new FileDownloadNotificationHelper<>();

    private static final class Holder {
        /**
         * Created on the first getInstance call; class initialisation runs once, so concurrent
         * first calls get the same instance.
         */
        private static final AppUpgradeManager INSTANCE = new AppUpgradeManager();
    }

    public static AppUpgradeManager getInstance() {
        return Holder.INSTANCE;
    }

    private AppUpgradeManager() {
    }

    private void startDownload(String url, File file, int autoRetryTimes) {

        //1.create the notification channel
        NotificationManager notificationManager = (NotificationManager) KlCore
                .getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; the same channel id is registered on
        // every download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("app_upgrade_channel", "vchat.common.manager", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        //2.show download progress notice in notification
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // Downloads straight to the file from getApkFile, the same file the listener later
        // installs.
        task.setPath(file.getAbsolutePath());
        task.setAutoRetryTimes(autoRetryTimes);
        task.setListener(new NotificationListener(notificationHelper, file));
        task.start();
        // Stored after start so checkDownloading and cancelDownload act on this task; any earlier
        // reference is overwritten.
        downloadTask = task;
    }

    public boolean checkDownloading(boolean autoShowTips) {

        // Only a task that exists and is running counts; a finished or cancelled task left in the
        // field reports false.
        if (downloadTask != null && downloadTask.isRunning()) {
            if (autoShowTips) {
                CommonToast.show("新版本下载中...");
            }
            LogUtil.d("AppUpgradeManager", "checkDownloading:true");
            return true;
        } else {
            LogUtil.d("AppUpgradeManager", "checkDownloading:false");
            return false;
        }
    }

    public void cancelDownload() {
        if (downloadTask != null && downloadTask.isRunning()) {
            downloadTask.cancel();
        }
        // Cleared even when the task had already stopped, so the next checkDownloading returns
        // false.
        downloadTask = null;
    }

    /**
     * 获取apk下载存放的本地文件
     */
    public File getApkFile(String url) {
        // The file name is the MD5 of the URL, so the same URL always maps to the same cache file.
        return new File(KlCore.getContext().getCacheDir(), MD5.getMD5(url));
    }

    /**
     * 开始更新版本
     */
    public void startUpgrade(String url) {
        //如果正在下载中，则不再启动下载操作
        if (checkDownloading(true)) {
            // checkDownloading(true) has already shown the in-progress toast.
            return;
        }

        CommonToast.show("开始更新");

        File apkFile = getApkFile(url);
        boolean fileExists = apkFile.exists();
        LogUtil.d("AppUpgradeManager", "onViewCreated() 点击立即更新 apk文件是否存在:" + fileExists);
        // A file left by an earlier or partial download is removed so the new download starts on
        // an empty path.
        if (fileExists) {
            FileUtil.delete(apkFile);
        }

        // Allows up to three automatic retries for this download.
        startDownload(url, apkFile, 3);
    }

    /**
     * 安装apk
     */
    public void installApk(File apkFile) {
        LogUtil.d("AppUpgradeManager", "installApk() downloadFile== " + apkFile.getAbsolutePath());
        // Any exception from the install call is caught, shown as an install-failed toast and
        // logged, so it does not reach the completion listener.
        try {
            AppUtil.install(KlCore.getContext(), apkFile.getAbsolutePath());
        } catch (Exception e) {
            CommonToast.show(KlCore.getContext()
                    .getString(R.string.text_download_state_install_failed));
            LogUtil.w("AppUpgradeManager", "installApk() warning: ", e);
        }
    }

}
