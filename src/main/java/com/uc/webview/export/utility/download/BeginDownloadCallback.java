/*
 * Forwards a DownloadTask "beginDownload" event to the caller's listener, passing the owning
 * UpdateTask instead of the received value; with no listener the event is dropped.
 */
package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

public final class BeginDownloadCallback implements ValueCallback {
    public final UpdateTask task;
    public final ValueCallback callback;

    public BeginDownloadCallback(UpdateTask updateTask, ValueCallback valueCallback) {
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
