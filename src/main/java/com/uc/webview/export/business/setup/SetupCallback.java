/*
 * Finishes a load step for a BusinessSetup. It closes the LoadTask and sets StateFlags.FLAG_64 on
 * the setup's flags. Only when the o_flag_odex_done value is true does it start odex on the paths
 * captured at construction. Last, it reports the finished load.
 */
package com.uc.webview.export.business.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.business.FlagSet;
import com.uc.webview.export.internal.setup.LoadTask;
import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.Log;

public final class SetupCallback implements ValueCallback {
    public final BusinessSetup setup;
    public final String dexPath;
    public final String odexPath;

    public SetupCallback(BusinessSetup businessSetup, String dexPath, String odexPath) {
        this.setup = businessSetup;
        this.dexPath = dexPath;
        this.odexPath = odexPath;
    }

    @Override
    public final void onReceiveValue(Object value) {
        LoadTask loadTask = (LoadTask) value;
        Log.d(BusinessSetup.TAG, "setup callback.");
        loadTask.finish();
        BusinessSetup.flagSet(this.setup).addFlag(FlagSet.StateFlags.FLAG_64);
        // The cast throws ClassCastException if the stored value is not a Boolean.
        if (ConfigUtils.isTrue((Boolean) BusinessSetup.getValue(this.setup, "o_flag_odex_done"))) {
            BusinessSetup.startOdex(this.dexPath, this.odexPath);
        }
        // Called after finish, so the load task is already finished when onLoadFinished receives
        // it.
        BusinessSetup.onLoadFinished(this.setup, loadTask);
    }
}
