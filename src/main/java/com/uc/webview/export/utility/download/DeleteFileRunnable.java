/*
 * Removes the UpdateTask's target directory tree while holding the UpdateTask's own monitor;
 * UpdateTask.scheduleFileDelete posts it.
 */
package com.uc.webview.export.utility.download;

import com.uc.webview.export.cyclone.UCCyclone;

public final class DeleteFileRunnable implements Runnable {
    public final UpdateTask task;

    public DeleteFileRunnable(UpdateTask updateTask) {
        this.task = updateTask;
    }

    @Override
    public final void run() {
        try {
            synchronized (this.task) {
                // getTargetFile may call ConfigUtils.getFileInfo or throw UCSetupException; a
                // failure is printed and nothing is deleted.
                UCCyclone.recursiveDelete(this.task.getTargetFile(), false, null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
