/*
 * Key listener wrapper that forwards to an inner listener and returns false when there is none.
 * originalListener keeps the listener given at construction, while listener can be reassigned.
 */
package com.uc.webview.export;

import android.view.KeyEvent;
import android.view.View;

import com.uc.webview.export.internal.utility.SharedStore;

public final class WebViewKeyListener implements View.OnKeyListener {

    public final WebView webView;
    public final View.OnKeyListener originalListener;
    public View.OnKeyListener listener;

    public WebViewKeyListener(WebView webView, View.OnKeyListener listener)
    {
        this.webView = webView;
        this.listener=listener;
        originalListener=listener;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // When the shared flag is true, the wrapped WebView is passed as the source in place of
        // the dispatching View. The flag is read on every event, so a change takes effect at once.
        if (this.listener!=null)
            if (SharedStore.getInstance().getBoolean("enable_webview_listener_standardization"))
                return listener.onKey(webView, keyCode, event);
            else
                return listener.onKey(v, keyCode, event);
        return false;
    }
}
