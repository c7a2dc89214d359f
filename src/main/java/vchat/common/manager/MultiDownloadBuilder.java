/*
 * Collects URL and path pairs, then hands them to FileDownloader as one queue. build() creates a
 * MultiDownloadManager, whose constructor starts the downloads at once, so every setter must be
 * called before build(). The inner manager reads the list, the listener and the serial flag
 * through its builder field. It reads the callback interval and the progress flag directly from
 * the enclosing builder, whose defaults are 0 and false. Tasks run one after another when serial
 * is set, otherwise in parallel.
 */
package vchat.common.manager;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class MultiDownloadBuilder {
    boolean serial = false;
    FileDownloadListener listener;
    int callbackInterval = 0;
    /**
     * When true, the queue ignores each task's internal progress events.
     */
    boolean autoRetain;
    List<MultiDownload> downloads = new ArrayList<>();

    public static MultiDownloadBuilder create() {
        return new MultiDownloadBuilder();
    }

    public MultiDownloadManager build() {
        return new MultiDownloadManager(this);
    }

    public MultiDownloadBuilder setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The second argument becomes the task's save path; an empty or null value leaves the path to
     * FileDownloader's default. Duplicates are not filtered, so a URL added twice yields two
     * tasks.
     */
    public MultiDownloadBuilder addDownload(String url, String fileName) {
        MultiDownload multiDownload = new MultiDownload(url, fileName);
        downloads.add(multiDownload);
        return this;
    }

    public MultiDownloadBuilder setSerial(boolean serial) {
        this.serial = serial;
        return this;
    }

    /**
     * Appends after any entries already added; a null list makes addAll throw
     * NullPointerException.
     */
    public MultiDownloadBuilder addDownloads(ArrayList<MultiDownload> downloads) {
        this.downloads.addAll(downloads);
        return this;
    }

    public class MultiDownloadManager {
        MultiDownloadBuilder builder;
        FileDownloadQueueSet queueSet;

        public MultiDownloadManager(MultiDownloadBuilder builder) {
            this.builder = builder;
            startDownloads();
        }

        public void startDownloads() {
            // defaultListener is a field initializer, so it is already set when this runs from the
            // constructor. A listener set on the builder replaces it for every task in the queue.
            queueSet = new FileDownloadQueueSet(builder.listener == null ? defaultListener : builder.listener);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            List<MultiDownload> downloads = builder.downloads;
            int size = downloads.size();
            for (int i = 0; i < size; i++) {
                MultiDownload download = downloads.get(i);
                BaseDownloadTask task = FileDownloader.getImpl().create(download.url);
                // The URL is the tag, so a shared listener can tell tasks apart; two tasks for the
                // same URL carry equal tags.
                task.setTag(download.url);
                if (!TextUtils.isEmpty(download.getPath())) {
                    task.setPath(download.getPath());
                }
                tasks.add(task);
            }
            if (autoRetain) {
                queueSet.ignoreEachTaskInternalProgress();
            }
            queueSet.setCallbackProgressMinInterval(callbackInterval);
            /**serial 串行下载（当前一个文件未下载完成，下个文件不会开始下载）*/
            if (builder.serial) {
                queueSet.downloadSequentially(tasks);
            } else {
                queueSet.downloadTogether(tasks);
            }
        }

        /**
         * Pauses every task FileDownloader is running, including tasks started outside this queue.
         */
        public void pauseAll() {
            FileDownloader.getImpl().pauseAll();
        }


        /**
         * Used when the builder has no listener. It logs errors, pauses, progress and completion
         * with the task id and URL under "app_multidl"; the other callbacks do nothing.
         */
        final FileDownloadListener defaultListener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtil.i("app_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n error");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtil.i("app_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n soFar:" + soFarBytes + " total:" + totalBytes + "\r\n paused");
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtil.i("app_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n soFar:" + soFarBytes + " total:" + totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtil.i("app_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n completed");
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
    }

    /**
     * One download entry. path may be empty, in which case startDownloads sets no path on the
     * task.
     */
    public static class MultiDownload {
        String url;
        String path;

        public MultiDownload(String url, String path) {
            this.url = url;
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
