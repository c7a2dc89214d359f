/*
 * Handles the exception event of an SdCoreSetupTask. It logs the reporting task, records a stat,
 * and passes the owner's application context to CoreFileUtils to handle the failed core file.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.utility.CoreFileUtils;
import com.uc.webview.export.internal.utility.Log;

public final class ExceptionCallback implements ValueCallback {
    public final SdCoreSetupTask owner;

    public ExceptionCallback(SdCoreSetupTask sdCoreSetupTask) {
        this.owner = sdCoreSetupTask;
    }

    @Override
    public final void onReceiveValue(Object value) {
        ProgressTask progressTask = (ProgressTask) value;
        Log.debug(SdCoreSetupTask.TAG, "exception " + progressTask);
        IWaStat.WaStat.stat("csc_ddep");
        // Any error from that handling is printed and swallowed, so this callback never throws
        // back to whoever fired the event.
        try {
            CoreFileUtils.onSdCoreDecException(this.owner.getContext().getApplicationContext());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
