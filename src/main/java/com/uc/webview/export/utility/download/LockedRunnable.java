/*
 * Runs a wrapped Runnable while holding the DownloadTask's monitor, so it runs one at a time with
 * other code that locks the same task, such as CleanupRunnable; any Throwable is printed, not
 * rethrown.
 */
package com.uc.webview.export.utility.download;

public final class LockedRunnable implements Runnable {
    public final DownloadTask task;
    public final Runnable runnable;

    public LockedRunnable(DownloadTask downloadTask, Runnable runnable) {
        this.task = downloadTask;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            synchronized (this.task) {
                this.runnable.run();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
