/*
 * Export-package WebMessagePort that WebViewAndroid.createWebMessageChannels creates, one for each
 * platform port.
 */
package com.uc.webview.export.internal.android;

import android.annotation.TargetApi;

import com.uc.webview.export.WebMessagePort;

@TargetApi(23)
public final class WebMessagePortAdapter extends WebMessagePort {
    public WebMessagePortAdapter(android.webkit.WebMessagePort port){}
}
