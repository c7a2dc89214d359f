/*
 * Handles completion of a decompress-and-odex step for a BusinessSetupTask. It first forwards the
 * step to the task's "setup" listeners, then records timing and a progress flag that later stats
 * maps read.
 */
package com.uc.webview.export.business.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.business.FlagSet;
import com.uc.webview.export.internal.setup.BaseSetupTask;
import com.uc.webview.export.internal.utility.Log;

public final class DecompressCallback implements ValueCallback {
    public final BusinessSetupTask task;

    public DecompressCallback(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
    }

    @Override
    public final void onReceiveValue(Object value) {
        BaseSetupTask baseSetupTask = (BaseSetupTask) value;
        Log.d(BusinessSetupTask.TAG, "mNewCoreDecompressAndODex " + baseSetupTask.toString());
        BusinessSetupTask.dispatchCallback(this.task, "setup", baseSetupTask);
        // Stored as strings because ErrorStatsMap copies secondaryCount and secondaryCountCost
        // into its bs_e_sec and bs_e_sec_c entries.
        BusinessSetupTask.getErrorStats(this.task).secondaryCount = String.valueOf(BusinessSetupTask.getErrorStats(this.task).timer.getElapsed());
        BusinessSetupTask.getErrorStats(this.task).secondaryCountCost = String.valueOf(BusinessSetupTask.getErrorStats(this.task).timer.getCost());
        // EventFlags.FLAG_16 is 16; StatsMap reports the combined init process flags under
        // bs_i_pro.
        BusinessSetupTask.getInitProcessFlags(this.task).addFlag(FlagSet.EventFlags.FLAG_16);
    }
}
