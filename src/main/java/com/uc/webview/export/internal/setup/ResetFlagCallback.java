/*
 * Callback that ignores its value, clears SDKFactory.initializing and then calls
 * SDKFactory.onSetupFinished; the initialized flag is left as it is.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public final class ResetFlagCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object value) {
        com.uc.webview.export.internal.SDKFactory.initializing = false;
        com.uc.webview.export.internal.SDKFactory.onSetupFinished();
    }
}
