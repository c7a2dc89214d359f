/*
 * Handles the success event of an SdCoreSetupTask by logging the reporting ProgressTask and
 * recording a stat. It does not change the task itself.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.utility.Log;

public final class SuccessCallback implements ValueCallback {
    public final SdCoreSetupTask owner;

    public SuccessCallback(SdCoreSetupTask sdCoreSetupTask) {
        this.owner = sdCoreSetupTask;
    }

    @Override
    public final void onReceiveValue(Object value) {
        ProgressTask progressTask = (ProgressTask) value;
        Log.debug(SdCoreSetupTask.TAG, "success " + progressTask);
        IWaStat.WaStat.stat("csc_ddsp");
    }
}
