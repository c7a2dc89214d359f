/*
 * Callback that ignores its value and sets both SDKFactory.initializing and SDKFactory.initialized
 * to true.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public final class EnableFlagCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object value) {
        com.uc.webview.export.internal.SDKFactory.initializing = true;
        com.uc.webview.export.internal.SDKFactory.initialized = true;
    }
}
