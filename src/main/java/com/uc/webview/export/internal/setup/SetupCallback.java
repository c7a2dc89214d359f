/*
 * Handles the setup event of an SdCoreSetupTask. It logs, records a stat, and calls finish on the
 * ProgressTask passed in as the value.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.utility.Log;

public final class SetupCallback implements ValueCallback {
    public final SdCoreSetupTask owner;

    public SetupCallback(SdCoreSetupTask sdCoreSetupTask) {
        this.owner = sdCoreSetupTask;
    }

    @Override
    public final void onReceiveValue(Object value) {
        ProgressTask progressTask = (ProgressTask) value;
        Log.debug(SdCoreSetupTask.TAG, "setup callback.");
        IWaStat.WaStat.stat("csc_ddstp");
        progressTask.finish();
    }
}
