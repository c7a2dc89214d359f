package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

/**
 * Passes the download's "failed" event on to the update task's callback, with the update task.
 */
public final class FailedCallback implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback callback;

    public FailedCallback(UpdateTask updateTask, ValueCallback valueCallback) {
        this.task = updateTask;
        this.callback = valueCallback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        if (this.callback != null) {
            this.callback.onReceiveValue(this.task);
        }
    }
}
