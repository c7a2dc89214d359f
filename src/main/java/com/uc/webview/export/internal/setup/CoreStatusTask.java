/*
 * Reports one "core_sust" statistic for a status code when run, so SetupController can hand the
 * report to a thread pool. The counter name is "st_" plus the code, so status 3 becomes "st_3:1".
 */
package com.uc.webview.export.internal.setup;

import com.uc.webview.export.internal.interfaces.IWaStat;

public final class CoreStatusTask implements Runnable {
    public final int status;

    public CoreStatusTask(int status) {
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IWaStat.WaStat.stat("core_sust", "st_" + status + ":1", 0);
    }
}
