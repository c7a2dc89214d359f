/*
 * Setup subtask that registers itself as SDKFactory.setupStatsTask when run; each value it
 * receives is cast to a Pair and stored as its stat.
 */
package com.uc.webview.export.internal.setup;

import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.SDKFactory;

public final class SetupTaskCallback extends UCSubSetupTask<SetupTaskCallback, SetupTaskCallback> implements ValueCallback {
    @Override
    public final void onReceiveValue(Object stat) {
        setStat((Pair) stat);
    }

    @Override
    public final void run() {
        SDKFactory.setupStatsTask = this;
    }
}
