package com.uc.webview.export.utility.download;

import android.webkit.ValueCallback;

/**
 * The download's file is already there whole: the update task's StatusChangeHandler unpacks it.
 */
public final class ExistsCallback implements ValueCallback {
    public final UpdateTask task;
    public final StatusChangeHandler handler;

    public ExistsCallback(UpdateTask updateTask, StatusChangeHandler handler) {
        this.task = updateTask;
        this.handler = handler;
    }

    @Override
    public final void onReceiveValue(Object value) {
        this.handler.onReceiveValue(value);
    }
}
