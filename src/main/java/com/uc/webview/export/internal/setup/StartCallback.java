/*
 * Ignores the received value and starts its CoreFiles owner. It logs whether the owner's core, dex
 * and odex files exist, then marks the owner started before calling startCore.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.utility.Log;

public final class StartCallback implements ValueCallback {
    public final CoreFiles owner;

    public StartCallback(CoreFiles owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Log.d(CoreFiles.TAG, ".startCallback MCE(" + CoreFiles.getCoreFile(this.owner).exists() + "," + CoreFiles.getDexFile(this.owner).exists() + "," + CoreFiles.getOdexFile(this.owner).exists() + ")");
        CoreFiles.markStarted(this.owner);
        // The started mark is already set when startCore runs.
        CoreFiles.startCore(this.owner);
    }
}
