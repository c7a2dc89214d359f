/*
 * Adapts a map entry whose value is a setup callback: whatever value the wrapper is fired with, it
 * passes the stored BusinessSetup on instead.
 */
package com.uc.webview.export.business.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.utility.SetupTask;

import java.util.Map;

public final class CallbackEntryWrapper implements ValueCallback {
    public final BusinessSetup setup;
    public final Map.Entry entry;
    public final ValueCallback<SetupTask> callback;

    public CallbackEntryWrapper(BusinessSetup businessSetup, Map.Entry entry) {
        this.setup = businessSetup;
        this.entry = entry;
        // The cast runs here, so an entry whose value is not a ValueCallback fails at construction
        // with ClassCastException rather than when fired.
        this.callback = (ValueCallback) entry.getValue();
    }

    @Override
    public final void onReceiveValue(Object value) {
        this.callback.onReceiveValue(this.setup);
    }
}
