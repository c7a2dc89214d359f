package com.uc.webview.export.utility.download;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.cyclone.UCCyclone;

import java.io.File;

/**
 * Unpacks a downloaded update into the update task's target folder and tells its callbacks:
 * "beginUnZip", "unzipSuccess", "progress" at 100, "success"; when unpacking fails, what it threw
 * is kept and "exception" and "failed" are told. The task's state is 1 while unpacking, 2 once
 * done and -1 after a failure; its completion callback hears {5} or {9, code}.
 */
public final class StatusChangeHandler implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback progress;
    public final String url;
    public final DownloadTask download;
    public final ValueCallback failed;
    public final ValueCallback beginUnZip;
    public final ValueCallback unzipSuccess;
    public final ValueCallback success;
    public final ValueCallback exception;

    public StatusChangeHandler(UpdateTask task, ValueCallback progress, String url, DownloadTask download, ValueCallback failed,
                               ValueCallback beginUnZip, ValueCallback unzipSuccess, ValueCallback success, ValueCallback exception) {
        this.task = task;
        this.progress = progress;
        this.url = url;
        this.download = download;
        this.failed = failed;
        this.beginUnZip = beginUnZip;
        this.unzipSuccess = unzipSuccess;
        this.success = success;
        this.exception = exception;
    }

    private void tell(ValueCallback callback) {
        if (callback != null) callback.onReceiveValue(this.task);
    }

    private void complete(Object[] result) {
        ValueCallback completion = UpdateTask.getCompletionCallback(this.task);
        if (completion != null) completion.onReceiveValue(result);
    }

    @Override
    public final void onReceiveValue(Object value) {
        try {
            UpdateTask.setState(this.task, 1);
            tell(this.beginUnZip);
            Context context = (Context) UpdateTask.getHolders(this.task)[0];
            File downloaded = new File(DownloadTask.getTaskInfo(this.download)[1]);
            UCCyclone.decompressFile(context, null, downloaded, UCCyclone.ensureDirectory(this.task.getTargetFile()), null, false);
            tell(this.unzipSuccess);
            UpdateTask.setProgress(this.task, 100);
            tell(this.progress);
            UpdateTask.setState(this.task, 2);
            complete(new Object[]{5});
            tell(this.success);
        } catch (Throwable e) {
            UpdateTask.getHolders(this.task)[1] = e;
            UpdateTask.setState(this.task, -1);
            complete(new Object[]{9, 2005});
            tell(this.exception);
            tell(this.failed);
        }
    }
}
