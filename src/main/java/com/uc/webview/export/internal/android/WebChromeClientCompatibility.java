/*
 * Base of WebChromeClientAdapter that holds the export WebView and export WebChromeClient and
 * forwards the platform file-chooser request to that client. Platform FileChooserParams are
 * wrapped so the client sees the export-package params type.
 */
package com.uc.webview.export.internal.android;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.uc.webview.export.WebView;
import com.uc.webview.export.annotations.Jni;

public class WebChromeClientCompatibility extends WebChromeClient {

	/**
	 * This export view is reported to the client in place of the platform view, and the adapter's
	 * constructor sets it.
	 */
	public WebView webView;
	public com.uc.webview.export.WebChromeClient chromeClient;

	@Override
	@Jni
	public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams platformParams) {
        // Null platform params stay null instead of being wrapped, so in that case the client
        // receives null.
        FileChooserParamsWrapper params=null;
        if(platformParams!=null){
            params=new FileChooserParamsWrapper(platformParams);
        }
		return chromeClient.onShowFileChooser(webView, callback, params);
	}

    /**
     * Exposes platform FileChooserParams through the export-package type, and createIntent is the
     * member forwarded here.
     */
    final class FileChooserParamsWrapper extends com.uc.webview.export.WebChromeClient.FileChooserParams
    {
        public WebChromeClient.FileChooserParams params;

        public FileChooserParamsWrapper(WebChromeClient.FileChooserParams params){
            this.params=params;
        }

        @Override
        public final Intent createIntent() {
            return params.createIntent();
        }
    }
}
