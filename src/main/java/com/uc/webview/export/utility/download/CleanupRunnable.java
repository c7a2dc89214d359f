/*
 * Deletes a download task's directory, named by the second entry of its task info, while holding
 * the task's monitor, and can first call the task's slot-9 listener with the task.
 */
package com.uc.webview.export.utility.download;

import com.uc.webview.export.cyclone.UCCyclone;
import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.utility.ConfigUtils;

import java.io.File;

public final class CleanupRunnable implements Runnable {
    public final DownloadTask task;
    public final boolean notify;

    /**
     * notify decides whether the callback in slot 9 is called before the delete.
     */
    public CleanupRunnable(DownloadTask downloadTask, boolean notify) {
        this.task = downloadTask;
        this.notify = notify;
    }

    @Override
    public final void run() {
        try {
            // The path is read before the lock is taken; any failure here or later is printed and
            // swallowed, so the runnable never throws to whatever runs it.
            final File file = new File(DownloadTask.getTaskInfo(this.task)[1]);
            synchronized (this.task) {
                IWaStat.WaStat.stat("csc_dufrp");
                if (this.notify) {
                    IWaStat.WaStat.stat("csc_dufrsp");
                    // The listener runs inside its own try so that a throwing listener still lets
                    // the delete below go ahead; it is skipped when the slot is empty or the task
                    // URL is empty.
                    try {
                        if (DownloadTask.getCallbacks(this.task)[9] != null) {
                            IWaStat.WaStat.stat("csc_dufrcp");
                            if (!ConfigUtils.isEmpty(this.task.getUrl())) {
                                IWaStat.WaStat.stat("csc_dufrlp");
                                DownloadTask.getCallbacks(this.task)[9].onReceiveValue(this.task);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                UCCyclone.recursiveDelete(file, false, null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
