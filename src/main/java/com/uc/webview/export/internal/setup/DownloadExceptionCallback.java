/*
 * Copies a finished task's setup exception onto its SetupHost and passes the host to the host's
 * "downloadException" callback, which is looked up once at construction.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public final class DownloadExceptionCallback implements ValueCallback {
    public final ValueCallback callback;
    public final SetupHost owner;

    public DownloadExceptionCallback(SetupHost setupHost) {
        this.owner = setupHost;
        this.callback = this.owner.getCallback("downloadException");
    }

    @Override
    public final void onReceiveValue(Object value) {
        UCAsyncTask progressTask = (ProgressTask) value;
        ValueCallback valueCallback = this.callback;
        if (valueCallback != null) {
            // Without a registered callback nothing is recorded; a task with no exception leaves
            // the host's earlier exception in place.
            if (progressTask.getSetupException() != null) {
                this.owner.setException(progressTask.getSetupException());
            }
            valueCallback.onReceiveValue(this.owner);
        }
    }
}
