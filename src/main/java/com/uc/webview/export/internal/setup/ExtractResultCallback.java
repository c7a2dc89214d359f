/*
 * Takes a completed CoreSetupTask and runs DexExtractor on its result, using the host's
 * application context and the file path given at construction.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public final class ExtractResultCallback implements ValueCallback {
    public final String filePath;
    public final SetupHost owner;

    public ExtractResultCallback(SetupHost setupHost, String filePath) {
        this.owner = setupHost;
        this.filePath = filePath;
    }

    @Override
    public final void onReceiveValue(Object value) {
        try {
            new DexExtractor();
            DexExtractor.extract(this.owner.getContext().getApplicationContext(), this.filePath, ((CoreSetupTask) value).result);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
