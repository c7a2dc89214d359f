/*
 * Downloads a file to a given path with FileDownloader and relays the outcome to an optional
 * IMessageDownload listener. downloadFile creates one task per call, sets its target path and a
 * listener, then starts it and returns the value of start(). Only completion, progress and errors
 * are relayed; warn, paused and pending events are ignored.
 */
package vchat.common.im;

import com.kevin.core.utils.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class MessageFileDownloadManager {
    /**
     * Callbacks for one download; every method is skipped when the listener passed in is null.
     */
    public interface IMessageDownload{
        void onSuccess(String savePath);
        void onError(Throwable e);
        void onProgress(final int soFar, int total);
    }
    public int downloadFile(String targetUrl, String savePath,IMessageDownload iMessageDownload){
        LogUtil.d("app_download","start to downloadImage url:"+targetUrl);
        LogUtil.d("app_download","save to file:"+savePath);
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(targetUrl);
        baseDownloadTask.setPath(savePath);
        baseDownloadTask.setListener(new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtil.d("app_download","completed");
                if(iMessageDownload != null){
                    // Reports the savePath given by the caller, not a path read back from the
                    // task.
                    iMessageDownload.onSuccess(savePath);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtil.d("app_download","progress:=> sofar:"+soFarBytes+" total:"+totalBytes);
                if(iMessageDownload != null){
                    iMessageDownload.onProgress(soFarBytes,totalBytes);
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtil.d("app_download","error");
                // The error is logged and its stack trace printed before the listener sees it.
                e.printStackTrace();
                if(iMessageDownload != null){
                    iMessageDownload.onError(e);
                }
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }
        });
        // Path and listener must both be set before start(); the int that start() returns is
        // handed back to the caller.
        return baseDownloadTask.start();
    }

}
