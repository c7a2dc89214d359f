/*
 * Carries a DownloadTask's failure over to its UpdateTask, so that listeners receive the
 * UpdateTask rather than the download.
 */
package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

/**
 * Keeps what the download threw in the update task, then tells its "downloadException" and
 * "exception" callbacks.
 */
public final class ExceptionCallback implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback downloadException;
    public final ValueCallback exception;

    public ExceptionCallback(UpdateTask updateTask, ValueCallback downloadException, ValueCallback exception) {
        this.task = updateTask;
        this.downloadException = downloadException;
        this.exception = exception;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The value must be the failed DownloadTask, or the cast throws before either listener
        // runs. HeaderCallback and StatusChangeHandler store their own errors in the same slot 1,
        // so the last failure stored wins.
        UpdateTask.getHolders(this.task)[1] = ((DownloadTask) value).getException();
        // downloadException is told before exception, and a null listener is skipped.
        if (this.downloadException != null) this.downloadException.onReceiveValue(this.task);
        if (this.exception != null) this.exception.onReceiveValue(this.task);
    }
}
