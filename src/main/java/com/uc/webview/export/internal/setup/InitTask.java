/*
 * Completes a setup without a separate core file. It prepares the cookie sync manager, fires the
 * setup and load callbacks, sets core type 2 with matching running info, and then fires init and
 * switch and records a stat.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;
import android.webkit.CookieSyncManager;

import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.interfaces.IWaStat;

public final class InitTask extends ProgressTask {
    @Override
    public final void run() {
        try {
            CookieSyncManager.createInstance((Context) getAttribute("CONTEXT"));
        } catch (RuntimeException ignored) {
            // a failing cookie manager does not stop the setup
        }
        invokeCallback("setup");
        invokeCallback("load");
        // The core type and running info are set before init and switch fire, so those callbacks
        // already see type 2.
        SDKFactory.setCoreType(2);
        setRunningInfo(new UCMRunningInfo(getContext(), null, null, null, false, false, null, 2, false, 0));
        invokeCallback("init");
        invokeCallback("switch");
        IWaStat.WaStat.stat("swv_spv");
    }
}
