/*
 * Wraps a platform SslErrorHandler as the export-package SslErrorHandler by storing it in the
 * inherited delegate field.
 */
package com.uc.webview.export.internal.android;

import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.annotations.Interface;

@Interface
public final class SslErrorHandlerAdapter extends SslErrorHandler {

	public SslErrorHandlerAdapter(android.webkit.SslErrorHandler delegate) {
		this.delegate = delegate;
	}
}
