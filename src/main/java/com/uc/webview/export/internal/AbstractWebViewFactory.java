/*
 * Declares the factory contract that builds an IWebView from a context, view attributes, the
 * owning WebView, a flag and an options array.
 */
package com.uc.webview.export.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.uc.webview.export.WebView;
import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.internal.interfaces.IWebView;

@Interface
public abstract class AbstractWebViewFactory {

    public abstract IWebView createWebView(Context context, AttributeSet attrs, WebView webView, boolean flag, int[] options);
}
