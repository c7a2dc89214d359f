/*
 * Receives platform chrome callbacks and forwards each one to an export-package WebChromeClient,
 * replacing the platform view argument with the export WebView held in the inherited webView
 * field. Platform result and callback objects, such as JS dialog results and geolocation and
 * custom view callbacks, are wrapped in adapters so the client only works with export-package
 * types. The one multi-step path is window creation, where the export transport the client fills
 * in is unwrapped back to its core platform view before the platform's result message is sent.
 * Both fields are set by the constructor.
 */
package com.uc.webview.export.internal.android;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.uc.webview.export.GeolocationPermissions$Callback;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;
import com.uc.webview.export.internal.interfaces.CommonDef;

public final class WebChromeClientAdapter extends WebChromeClientCompatibility {
	
	/**
	 * WebViewAndroid.setWebChromeClient passes its export WebView here, so each forwarded callback
	 * reports that view rather than the platform one.
	 */
	public WebChromeClientAdapter(WebView webView,
			com.uc.webview.export.WebChromeClient client) {
		this.webView = webView;
		this.chromeClient = client;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#getDefaultVideoPoster()
	 */
	@Override
	public final Bitmap getDefaultVideoPoster() {
		return chromeClient.getDefaultVideoPoster();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#getVideoLoadingProgressView()
	 */
	@Override
	public final View getVideoLoadingProgressView() {
		return chromeClient.getVideoLoadingProgressView();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#getVisitedHistory(android.webkit.
	 * ValueCallback)
	 */
	@Override
	public final void getVisitedHistory(
			ValueCallback<String[]> callback) {
		// The platform ValueCallback goes to the client without wrapping.
		chromeClient.getVisitedHistory(callback);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.webkit.WebChromeClient#onCloseWindow(android.webkit.WebView)
	 */
	@Override
	public final void onCloseWindow(android.webkit.WebView window) {
		// The platform window argument is dropped, and the client is told about the export WebView
		// this adapter was built for.
		chromeClient.onCloseWindow(webView);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.webkit.WebChromeClient#onConsoleMessage(android.webkit.ConsoleMessage
	 * )
	 */
	@Override
	public final boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
		return chromeClient.onConsoleMessage(consoleMessage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.webkit.WebChromeClient#onCreateWindow(android.webkit.WebView
	 * , boolean, boolean, android.os.Message)
	 */
	@Override
	public final boolean onCreateWindow(android.webkit.WebView view,
			boolean isDialog, boolean isUserGesture, android.os.Message resultMsg) {
		// The platform stores a WebViewTransport in resultMsg.obj, and the new platform view must
		// be set on it before resultMsg is sent.
		android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) resultMsg.obj;
		// Because the client works with export types, it gets a parallel export transport to fill
		// with an export WebView.
		WebView.WebViewTransport uiTransport = webView.new WebViewTransport();
		// The transport is read as soon as the client returns, so the client has to set its new
		// WebView within this call for the window to be created.
		Message msg = Message.obtain(new MessageHandler(this, Looper.getMainLooper()));
		msg.obj = uiTransport;
		// createWindowFlag is 1 only for the span of the client call and is put back to 0 right
		// after it.
		CommonDef.createWindowFlag = 1;
		boolean result = chromeClient.onCreateWindow(webView, isDialog,
				isUserGesture, msg);
		CommonDef.createWindowFlag = 0;
		// An export WebView set by the client is unwrapped through getCoreView to the platform
		// WebView the platform transport expects, and no view leaves the platform transport empty.
		WebView webview = uiTransport.getWebView();
		if (null == webview) {
			transport.setWebView(null);
		} else {
			transport.setWebView((android.webkit.WebView)webview.getCoreView());
		}
		// resultMsg is sent only when a view was set. For example, a client that returns true but
		// leaves the transport empty causes no send, and its true is still returned.
		if (null != transport.getWebView()) {
			resultMsg.sendToTarget();
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onGeolocationPermissionsHidePrompt()
	 */
	@Override
	public final void onGeolocationPermissionsHidePrompt() {
		chromeClient.onGeolocationPermissionsHidePrompt();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onGeolocationPermissionsShowPrompt(
	 * java.lang.String, android.webkit.GeolocationPermissions.Callback)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void onGeolocationPermissionsShowPrompt(
			String origin, GeolocationPermissions.Callback callback) {
		// The deprecated platform Callback is wrapped so the client answers through the
		// export-package interface.
		chromeClient.onGeolocationPermissionsShowPrompt(origin,
				new GeolocationCallbackAdapter(callback));
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onHideCustomView()
	 */
	@Override
	public final void onHideCustomView() {
		chromeClient.onHideCustomView();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onJsAlert(android.webkit.WebView,
	 * java.lang.String, java.lang.String, android.webkit.JsResult)
	 */
	@Override
	public final boolean onJsAlert(android.webkit.WebView view, String url, String message,
			android.webkit.JsResult result) {
		// Alert, before-unload, confirm and prompt each pass the export WebView and wrap the
		// platform result, so the client's confirm or cancel reaches the page's dialog.
		return chromeClient.onJsAlert(webView, url, message,
				new JsResultAdapter(result));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onJsBeforeUnload(android.webkit.WebView
	 * , java.lang.String, java.lang.String, android.webkit.JsResult)
	 */
	@Override
	public final boolean onJsBeforeUnload(android.webkit.WebView view, String url,
			String message, android.webkit.JsResult result) {
		return chromeClient.onJsBeforeUnload(webView, url, message,
				new JsResultAdapter(result));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onJsConfirm(android.webkit.WebView,
	 * java.lang.String, java.lang.String, android.webkit.JsResult)
	 */
	@Override
	public final boolean onJsConfirm(android.webkit.WebView view, String url, String message,
			android.webkit.JsResult result) {
		return chromeClient.onJsConfirm(webView, url, message,
				new JsResultAdapter(result));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onJsPrompt(android.webkit.WebView,
	 * java.lang.String, java.lang.String, java.lang.String,
	 * android.webkit.JsPromptResult)
	 */
	@Override
	public final boolean onJsPrompt(android.webkit.WebView view, String url, String message,
			String defaultValue, android.webkit.JsPromptResult result) {
		// Prompts use JsPromptResultAdapter so the client can reply with text through
		// confirmWithText.
		return chromeClient.onJsPrompt(webView, url, message,
				defaultValue,new JsPromptResultAdapter(result));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.
	 * WebView, int)
	 */
	@Override
	public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
		// The progress, icon, title, touch icon and focus callbacks swap the platform view for the
		// export WebView and pass their other arguments unchanged.
		chromeClient.onProgressChanged(webView, newProgress);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onReceivedIcon(android.webkit.WebView,
	 * android.graphics.Bitmap)
	 */
	@Override
	public final void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
		chromeClient.onReceivedIcon(webView, icon);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onReceivedTitle(android.webkit.
	 * WebView, java.lang.String)
	 */
	@Override
	public final void onReceivedTitle(android.webkit.WebView view, String title) {
		chromeClient.onReceivedTitle(webView, title);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onReceivedTouchIconUrl(android.webkit.
	 * WebView, java.lang.String, boolean)
	 */
	@Override
	public final void onReceivedTouchIconUrl(android.webkit.WebView view, String url,
			boolean precomposed) {
		chromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onRequestFocus(android.webkit.WebView)
	 */
	@Override
	public final void onRequestFocus(android.webkit.WebView view) {
		chromeClient.onRequestFocus(webView);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebChromeClient#onShowCustomView(android.view.View,
	 * android.webkit.WebChromeClient.CustomViewCallback)
	 */
	@Override
	public final void onShowCustomView(View view,
			android.webkit.WebChromeClient.CustomViewCallback callback) {
		// The custom view itself goes through unwrapped, and only its callback is adapted.
		chromeClient.onShowCustomView(view, new CustomViewCallbackAdapter(callback));
	}
	
	/**
	 * Export-package CustomViewCallback created from the platform callback on each
	 * onShowCustomView call.
	 */
	final class CustomViewCallbackAdapter implements WebChromeClient.CustomViewCallback {
		public CustomViewCallbackAdapter(android.webkit.WebChromeClient.CustomViewCallback callback) {
		}
	}
	
	/**
	 * Export-package geolocation callback that relays the client's origin, allow and retain
	 * decision to the platform callback through invoke.
	 */
	final class GeolocationCallbackAdapter implements GeolocationPermissions$Callback {
		public GeolocationCallbackAdapter(GeolocationPermissions.Callback callback) {
			this.callback = callback;
		}
		
		@Override
		public final void onPermissionResult(String origin, boolean permission, boolean retain) {
			// The null check lets a null platform callback be wrapped without failing, and the
			// client's answer is then dropped.
			if (callback != null) {
				callback.invoke(origin, permission, retain);
			}
		}
		
		public GeolocationPermissions.Callback callback;
	}
}
