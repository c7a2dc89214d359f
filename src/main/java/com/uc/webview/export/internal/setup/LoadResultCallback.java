/*
 * Handles the result of a load task. A ProgressTask with no running info becomes setup exception
 * 4001 on the owning host; otherwise the host's running info is updated, a PostLoadRunnable is
 * started as an async child of the root setup task, and setup status 5 is reported.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public final class LoadResultCallback implements ValueCallback {
    public final SetupHost owner;
    public LoadResultCallback(SetupHost host) {
        owner = host;
    }
    @Override
    public final void onReceiveValue(Object result) {
        ProgressTask executedTask = (ProgressTask) result;
        if (executedTask.getRunningInfo() == null) {
            owner.setException(new UCSetupException(4001, String.format("Task [%s] report success but no loaded UCM.", executedTask.getClass().getName())));
        } else {
            UCMRunningInfo info = executedTask.getRunningInfo();
            SetupHost.updateRunningInfo(owner, info);
            // A failure creating or starting the async task is only printed, so status 5 is still
            // reported.
            try {
                UCAsyncTask task = new UCAsyncTask(new PostLoadRunnable(this, executedTask, info));
                task.setParentTask(UCSetupTask.getRootTask());
                task.start();
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
            SetupController.onSetupStatus(5);
        }
    }
}
