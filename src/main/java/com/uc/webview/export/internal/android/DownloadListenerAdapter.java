/*
 * Bridges the platform download callback to an export-package DownloadListener, passing all five
 * download arguments through unchanged.
 */
package com.uc.webview.export.internal.android;

import android.webkit.DownloadListener;

public final class DownloadListenerAdapter implements DownloadListener {

	public com.uc.webview.export.DownloadListener listener;

	public DownloadListenerAdapter(com.uc.webview.export.DownloadListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// The listener field is public and can be null, and a null listener turns the download
		// event into a no-op.
		if (listener != null)
			listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
	}
}
