/*
 * Platform VisualStateCallback that WebViewAndroid.postVisualState registers on API 23 and later,
 * holding a reference to the WebViewAndroid that created it.
 */
package com.uc.webview.export.internal.android;

import android.webkit.WebView;

public final class VisualStateCallbackAdapter extends WebView.VisualStateCallback {

	public VisualStateCallbackAdapter(WebViewAndroid webViewAndroid, com.uc.webview.export.WebView.VisualStateCallback callback) {
		this.webViewAndroid = webViewAndroid;
	}
	
    @Override
    public final void onComplete(long requestId) {
        
    }
    
    public final WebViewAndroid webViewAndroid;
}
