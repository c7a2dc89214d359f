package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

/**
 * Takes the download's progress into the update task and tells the update task's callback.
 */
public final class ProgressCallback implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback callback;

    public ProgressCallback(UpdateTask updateTask, ValueCallback valueCallback) {
        this.task = updateTask;
        this.callback = valueCallback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        UpdateTask.setProgress(this.task, ((DownloadTask) value).getProgress());
        if (this.callback != null) {
            this.callback.onReceiveValue(this.task);
        }
    }
}
