/*
 * Reacts to a failed setup step. It logs the error code and message, marks EventFlags.FLAG_64 on
 * the task's init process flags, clears shared state, and only then passes the failed step to the
 * task's "exception" listeners.
 */
package com.uc.webview.export.business.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.business.FlagSet;
import com.uc.webview.export.internal.setup.BaseSetupTask;
import com.uc.webview.export.internal.utility.Log;

public final class ExceptionCallback implements ValueCallback {
    public final BusinessSetupTask task;

    public ExceptionCallback(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
    }

    /**
     * value must be a BaseSetupTask whose task exception is not null, because the log line reads
     * from that exception.
     */
    @Override
    public final void onReceiveValue(Object value) {
        BaseSetupTask baseSetupTask = (BaseSetupTask) value;
        Log.d(BusinessSetupTask.TAG, "mExceptionCallback " + baseSetupTask.getTaskException().errCode() + ":" + baseSetupTask.getTaskException().getMessage());
        // FLAG_64 is 64; if only this bit and the 16 from a decompress step are set, StatsMap
        // reports bs_i_pro as 80.
        BusinessSetupTask.getInitProcessFlags(this.task).addFlag(FlagSet.EventFlags.FLAG_64);
        baseSetupTask.getTaskException().errCode();
        // Runs before the dispatch, so the exception listeners run after the shared state has
        // already been cleared.
        BusinessSetupTask.clearState();
        BusinessSetupTask.dispatchCallback(this.task, "exception", baseSetupTask);
    }
}
