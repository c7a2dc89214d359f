/*
 * Long-click wrapper that forwards to an inner listener and returns false when there is none.
 * originalListener keeps the constructor's listener, while listener may be replaced later.
 */
package com.uc.webview.export;

import android.view.View;

import com.uc.webview.export.internal.utility.SharedStore;

public final class WebViewLongClickListener implements View.OnLongClickListener {

    public final WebView webView;
    public final View.OnLongClickListener originalListener;
    public View.OnLongClickListener listener;

    public WebViewLongClickListener(WebView webView, View.OnLongClickListener listener)
    {
        this.webView = webView;
        this.listener=listener;
        originalListener=listener;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        // The shared-store flag, read on each long click, decides whether the inner listener sees
        // the wrapped WebView or the View that was actually clicked.
        if (this.listener!=null)
            if (SharedStore.getInstance().getBoolean("enable_webview_listener_standardization"))
                return listener.onLongClick(this.webView);
            else
                return listener.onLongClick(v);
        return false;
    }
}
