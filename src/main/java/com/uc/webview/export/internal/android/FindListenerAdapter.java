/*
 * Forwards find-in-page results from the platform WebView to an export-package FindListener, and
 * keeps the owning WebViewAndroid alongside it.
 */
package com.uc.webview.export.internal.android;

import android.webkit.WebView;

public final class FindListenerAdapter implements WebView.FindListener {
	
	public FindListenerAdapter(WebViewAndroid webViewAndroid,
			com.uc.webview.export.WebView.FindListener listener) {
		this.webViewAndroid = webViewAndroid;
		this.listener = listener;
	}

	@Override
	public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
		// There is no null check here because WebViewAndroid.setFindListener builds this adapter
		// only for a non-null listener and hands null to the platform otherwise.
		listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
	}

	public final com.uc.webview.export.WebView.FindListener listener;
	public final WebViewAndroid webViewAndroid;
}
