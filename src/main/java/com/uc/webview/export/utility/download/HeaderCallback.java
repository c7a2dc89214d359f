package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

import java.io.File;

/**
 * The download's server answered. When this version is already unpacked the update task's
 * "exists" callback is told and the download stops; when its file is already downloaded whole,
 * "recovered"; else the update starts at progress 0. A failure to work out the version goes to
 * "exception".
 */
public final class HeaderCallback implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback exists;
    public final ValueCallback recovered;
    public final ValueCallback progress;
    public final ValueCallback exception;

    public HeaderCallback(UpdateTask updateTask, ValueCallback exists, ValueCallback recovered, ValueCallback progress, ValueCallback exception) {
        this.task = updateTask;
        this.exists = exists;
        this.recovered = recovered;
        this.progress = progress;
        this.exception = exception;
    }

    private void tell(ValueCallback callback) {
        if (callback != null) callback.onReceiveValue(this.task);
    }

    @Override
    public final void onReceiveValue(Object value) {
        DownloadTask download = (DownloadTask) value;
        try {
            File downloaded = new File(DownloadTask.getTaskInfo(download)[1]);
            if (this.task.getTargetFile().isDirectory()) {
                download.stop();
                tell(this.exists);
            } else if (download.total > 0 && downloaded.length() == download.total) {
                tell(this.recovered);
            } else {
                UpdateTask.setProgress(this.task, 0);
                tell(this.progress);
            }
        } catch (Throwable e) {
            UpdateTask.getHolders(this.task)[1] = e;
            download.stop();
            tell(this.exception);
        }
    }
}
