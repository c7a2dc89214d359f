/*
 * Handles the switch event of an SdCoreSetupTask with a debug log only. The value it receives is
 * ignored, and no state changes.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.utility.Log;

public final class SwitchCallback implements ValueCallback {
    public final SdCoreSetupTask owner;

    public SwitchCallback(SdCoreSetupTask sdCoreSetupTask) {
        this.owner = sdCoreSetupTask;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Log.debug(SdCoreSetupTask.TAG, "switch callback do nothing.");
    }
}
