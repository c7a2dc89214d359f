/*
 * Forwards a DownloadTask "check" event to the listener registered under "check" on UpdateTask,
 * handing it the UpdateTask rather than the event value; a null listener makes it a no-op.
 */
package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

public final class CheckCallback implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback callback;

    public CheckCallback(UpdateTask updateTask, ValueCallback valueCallback) {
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
