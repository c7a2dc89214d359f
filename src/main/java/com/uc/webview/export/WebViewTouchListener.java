/*
 * Touch listener wrapper that forwards to an inner listener and returns false, leaving the event
 * unconsumed, when there is none. originalListener keeps the listener from the constructor, while
 * listener is reassignable.
 */
package com.uc.webview.export;

import android.view.MotionEvent;
import android.view.View;

import com.uc.webview.export.internal.utility.SharedStore;

public final class WebViewTouchListener implements View.OnTouchListener {


    public final WebView webView;
    public final View.OnTouchListener originalListener;
    public View.OnTouchListener listener;

    public WebViewTouchListener(WebView webView, View.OnTouchListener listener)
    {
        this.webView = webView;
        this.listener=listener;
        this.originalListener=listener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Reads the shared flag on every touch: when it is true, the inner listener gets the
        // wrapped WebView as its view; otherwise it gets the dispatching View v.
        if (listener!=null)
            if (SharedStore.getInstance().getBoolean("enable_webview_listener_standardization"))
                return listener.onTouch(webView, event);
            else
                return listener.onTouch(v, event);
        return false;
    }

}
