package com.uc.webview.export.internal.android;

import android.graphics.Bitmap;

import com.uc.webview.export.WebView;

/**
 * Forwards the system web view's page callbacks to the export client, with the export WebView in
 * place of the system view (as WebChromeClientAdapter does for chrome callbacks).
 */
public final class WebViewClientAdapter extends android.webkit.WebViewClient {
    public final WebView webView;
    public final com.uc.webview.export.WebViewClient client;

    public WebViewClientAdapter(WebView webView, com.uc.webview.export.WebViewClient client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return client.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        client.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        client.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        client.onReceivedError(webView, errorCode, description, failingUrl);
    }
}
