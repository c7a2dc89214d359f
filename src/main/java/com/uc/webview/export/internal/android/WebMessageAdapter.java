/*
 * Platform WebMessage subclass for API 23 that is constructed from an export-package WebMessage by
 * WebViewAndroid.postWebMessage.
 */
package com.uc.webview.export.internal.android;

import android.annotation.TargetApi;
import android.webkit.WebMessage;

@TargetApi(23)
public final class WebMessageAdapter extends WebMessage {
	public WebMessageAdapter(com.uc.webview.export.WebMessage message) {
		// The platform superclass is given null as its data, and getData is overridden below.
		super(null);
		// Always ends in a NullPointerException.
		message.getData();
		throw null;
	}

	public com.uc.webview.export.WebMessage message;

	@Override
	public final String getData() {
		message.getData();
		throw null;
	}
}
