/*
 * Tracks web view lifecycle events for stat reporting, using the inherited lastCode, webViews and
 * mainHandler. Event 0 marks the state as active (1). While the state is active, any other event
 * schedules the visibility check on the main handler. That check may report a pause and reset the
 * state. Removing a view that leaves the set empty reports a destroy.
 */
package com.uc.webview.export.internal.android;

import com.uc.webview.export.internal.WebViewRegistry;
import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.interfaces.IWebView;
import com.uc.webview.export.internal.uc.wa.WaConfig;
import com.uc.webview.export.internal.utility.Log;

import java.util.LinkedHashSet;

public final class WebViewDetector extends WebViewRegistry {
    /**
     * Only one instance exists, so removeCallbacks can find and cancel a pending copy of it.
     */
    public Runnable visibilityTask = new VisibilityCheckTask(this);

    public static int getState() {
        return lastCode;
    }

    public static LinkedHashSet getViews() {
        return webViews;
    }

    /**
     * This always returns 0, and VisibilityCheckTask ignores the result.
     */
    public static int resetState() {
        lastCode = 0;
        return 0;
    }

    @Override // com.uc.webview.export.internal.WebViewRegistry
    public final void onWebViewEvent(IWebView webView, int event) {
        if (event == 0) {
            if (lastCode != 1) {
                lastCode = 1;
            }
        } else if (lastCode == 1) {
            // Cancelling before posting leaves at most one queued check, so several events that
            // arrive before the handler runs lead to one scan.
            mainHandler.removeCallbacks(this.visibilityTask);
            mainHandler.post(this.visibilityTask);
        }
    }

    @Override // com.uc.webview.export.internal.WebViewRegistry
    public final void onWebViewRemoved(IWebView webView) {
        webViews.remove(webView);
        // The check also passes when the removed view was never in the set but the set is already
        // empty.
        if (webViews.isEmpty()) {
            if (WaConfig.debugEnabled) {
                Log.debug("SDKWaStat", "WebViewDetector:destroy");
            }
            IWaStat.WaStat.onDestroy(true);
        }
    }
}
