/*
 * Holds process-wide web view state: a main-looper handler, an insertion-ordered set of registered
 * views, and last event values that start at -1. Subclasses receive per-view events and removals.
 */
package com.uc.webview.export.internal;

import android.os.Handler;
import android.os.Looper;

import com.uc.webview.export.internal.interfaces.IWebView;

import java.util.LinkedHashSet;

public abstract class WebViewRegistry {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static LinkedHashSet<IWebView> webViews = new LinkedHashSet<>();
    public static int lastEventId = -1;
    public static int lastStatus = -1;
    public static int lastCode = -1;

    public abstract void onWebViewEvent(IWebView webView, int event);

    public abstract void onWebViewRemoved(IWebView webView);

    public static void registerWebView(IWebView webView) {
        // Registering the same view twice leaves one entry.
        webViews.add(webView);
    }

    public void onEvent(int id, int code) {
    }
}
