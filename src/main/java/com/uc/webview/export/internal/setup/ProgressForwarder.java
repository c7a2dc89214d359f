/*
 * Copies each ProgressTask's progress into the SetupHost and then notifies the host's
 * "updateProgress" callback, which is looked up once at construction.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public final class ProgressForwarder implements ValueCallback {
    public final ValueCallback callback;
    public final SetupHost owner;

    public ProgressForwarder(SetupHost setupHost) {
        this.owner = setupHost;
        this.callback = this.owner.getCallback("updateProgress");
    }

    @Override
    public final void onReceiveValue(Object value) {
        UCAsyncTask task = (ProgressTask) value;
        // Stored before the null check, so the host's progress stays current even when no listener
        // is registered.
        this.owner.progress = task.getProgress();
        ValueCallback valueCallback = this.callback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(this.owner);
        }
    }
}
