/*
 * Runnable posted on the main thread that scans the registered web views for one whose window is
 * visible. If none is visible while the detector state is 1, it reports a pause to the stat
 * recorder and resets that state to 0.
 */
package com.uc.webview.export.internal.android;

import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.interfaces.IWebView;
import com.uc.webview.export.internal.uc.wa.WaConfig;
import com.uc.webview.export.internal.utility.Log;

import java.util.Iterator;

public final class VisibilityCheckTask implements Runnable {
    /**
     * The detector argument is not kept, because the state and view set are reached through static
     * accessors.
     */
    public VisibilityCheckTask(WebViewDetector webViewDetector) {
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isHasSurfaceWebView = false;
        Iterator it = WebViewDetector.getViews().iterator();
        while (it.hasNext()) {
            // The value 0 is View.VISIBLE, and a single visible view ends the scan.
            if (((IWebView) it.next()).getView().getWindowVisibility() == 0) {
                isHasSurfaceWebView = true;
                break;
            }
        }
        // Because the state is reset to 0, later runs report no pause until an event 0 sets it
        // back to 1.
        if (!isHasSurfaceWebView && WebViewDetector.getState() == 1) {
            if (WaConfig.debugEnabled) {
                Log.debug("SDKWaStat", "WebViewDetector:onPause");
            }
            IWaStat.WaStat.onPause();
            WebViewDetector.resetState();
        }
    }
}
