/*
 * Handler thread for one UCAsyncTask; once its looper exists, it creates the task's handler on
 * that looper, so the task's frames run on this thread.
 */
package com.uc.webview.export.internal.setup;

import android.os.HandlerThread;

public final class TaskLooperThread extends HandlerThread {

    public final UCAsyncTask task;

    public TaskLooperThread(UCAsyncTask task, String name, int priority) {
        super(name, priority);
        this.task = task;
    }

    @Override
    public final void onLooperPrepared() {
        UCAsyncTask.createHandlerFor(task, getLooper());
    }
}
