/*
 * Wraps a platform HttpAuthHandler as the export-package handler by storing it in the inherited
 * delegate field.
 */
package com.uc.webview.export.internal.android;

public final class HttpAuthHandlerAdapter extends com.uc.webview.export.HttpAuthHandler{

	public HttpAuthHandlerAdapter(android.webkit.HttpAuthHandler handler) {
		super();
		this.delegate=handler;
	}
}
