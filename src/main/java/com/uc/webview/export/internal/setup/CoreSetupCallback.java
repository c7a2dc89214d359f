/*
 * Callback that finishes the received task unless the SETUP_FLAG config is enabled, in which case
 * the task is left running. The value must be a LoadTask; any other type fails the cast.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.Log;

public final class CoreSetupCallback implements ValueCallback {

    public final CoreSetupTask owner;

    public CoreSetupCallback(CoreSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value){
        UCAsyncTask task = (LoadTask)value;
        Log.debug(CoreSetupTask.TAG, "setup callback.");
        if (!ConfigUtils.isEnabled(UCSetupTask.SETUP_FLAG)) {
            task.finish();
        }
    }

}
