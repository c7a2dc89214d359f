/*
 * Runnable that carries a load result; when run, it tells the owning host of its
 * LoadResultCallback that the core has loaded, passing the captured running info.
 */
package com.uc.webview.export.internal.setup;

public final class PostLoadRunnable implements Runnable{
    public final LoadResultCallback parent;
    public final ProgressTask task;
    public final UCMRunningInfo info;

    public PostLoadRunnable(LoadResultCallback parent, ProgressTask executedTask, UCMRunningInfo ucmInfo) {
        this.parent = parent;
        task = executedTask;
        info = ucmInfo;
    }

    @Override
    public final void run() {
        SetupHost.onCoreLoaded(parent.owner, info);
    }
}
