/*
 * Ignores the received value and shuts down its CoreFiles owner. It logs whether the owner's core,
 * dex and odex files exist, marks the owner died, and then empties the owner's pending collection.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.utility.Log;

public final class DieCallback implements ValueCallback {
    public final CoreFiles owner;

    public DieCallback(CoreFiles owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Log.d(CoreFiles.TAG, ".dieCallback MCE(" + CoreFiles.getCoreFile(this.owner).exists() + "," + CoreFiles.getDexFile(this.owner).exists() + "," + CoreFiles.getOdexFile(this.owner).exists() + ")");
        CoreFiles.markDied(this.owner);
        // Runs after markDied, so the owner is already flagged when its pending entries are
        // dropped.
        CoreFiles.getPending(this.owner).clear();
    }
}
