/*
 * Defers SDK initialization for the stored context to whichever thread runs this, via
 * SDKFactory.initialize.
 */
package com.uc.webview.export.internal;

import android.content.Context;

public final class SdkInitRunnable implements Runnable {
    public final Context context;

    public SdkInitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        SDKFactory.initialize(this.context);
    }
}
