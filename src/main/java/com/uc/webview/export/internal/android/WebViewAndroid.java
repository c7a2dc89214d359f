/*
 * Platform WebView subclass that backs an export-package WebView and implements its IWebView
 * contract. Export-package clients and listeners are wrapped in this package's adapters before
 * they reach the platform, and platform results such as settings, history lists, hit tests and
 * message ports are wrapped on the way back. Once setOverrideObject installs an IWebViewOverride,
 * the scroll, visibility, configuration, draw, touch, layout and destroy hooks are routed to it
 * instead of the platform. The super* methods reach the platform behaviour directly without going
 * back through those hooks. Version-gated features do nothing, or return null or false, on older
 * API levels.
 */
package com.uc.webview.export.internal.android;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.ValueCallback;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.internal.interfaces.ICommonExtension;
import com.uc.webview.export.internal.interfaces.IUCExtension;
import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.interfaces.IWebView;
import com.uc.webview.export.internal.interfaces.IWebViewOverride;

@Interface
public class WebViewAndroid extends WebView implements IWebView {

	/**
	 * This export view is passed to the client adapters so their callbacks report it rather than
	 * this platform view.
	 */
	public com.uc.webview.export.WebView exportWebView;

	public WebViewAndroid(Context context, AttributeSet attrs, com.uc.webview.export.WebView exportWebView) {
		super(context, attrs);
		this.exportWebView = exportWebView;
		// A default export WebViewClient is installed from the start, so page callbacks go through
		// WebViewClientAdapter even before the caller sets a client.
		setWebViewClient(new WebViewClientAdapter(exportWebView, new com.uc.webview.export.WebViewClient()));
		getSettings().setSavePassword(false);
		// A statistics event is recorded under the shown key each time one of these
		// platform-backed views is constructed.
		IWaStat.WaStat.stat("swv_npv");
	}

	/**
	 * This is null until setOverrideObject is called, and while it is null each hook that checks
	 * it falls through to the platform implementation.
	 */
	public IWebViewOverride overrideObject;

	@Override
	public void setOverrideObject(IWebViewOverride overrideObject) {
		this.overrideObject = overrideObject;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// When an override object is present the platform handler is not called here, and the
		// object's code must reach it through superOnScrollChanged if it needs it.
		if (overrideObject != null) {
			overrideObject.coreOnScrollChanged(l, t, oldl, oldt);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}
	}

	@Override
	public void onVisibilityChanged(android.view.View changedView, int visibility) {
		if (overrideObject != null) {
			overrideObject.coreOnVisibilityChanged(changedView, visibility);
		} else {
			super.onVisibilityChanged(changedView, visibility);
		}
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		if (overrideObject != null) {
			overrideObject.coreOnConfigurationChanged(newConfig);
		} else {
			super.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent) {
		// This calls the platform overScrollBy directly and skips the override check in
		// overScrollBy below.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}

	@Override
	@TargetApi(23)
	public void postWebMessage(com.uc.webview.export.WebMessage message, android.net.Uri targetOrigin) {
		// Always ends in a NullPointerException.
		new WebMessageAdapter(message);
		throw null;
	}

	@Override
	public void applyConfiguration(Configuration config) {
		// The configuration is applied through the platform handler directly, skipping the
		// override object that onConfigurationChanged would consult.
		super.onConfigurationChanged(config);
	}

	@Override
	public void superRequestLayout() {
		super.requestLayout();
	}

	@Override
	public void setSavePasswordEnabled(boolean enabled) {
	}

	@TargetApi(23)
	@Override
	public Object createWebMessageChannels() {
		// A null port array gives null, and otherwise each platform port is wrapped at the same
		// index, so for example two platform ports yield a two-element adapter array.
		final WebMessagePort[] webKitPorts = super.createWebMessageChannel();
		if (null == webKitPorts) {
			return null;
		}
		final WebMessagePortAdapter[] uiPorts = new WebMessagePortAdapter[webKitPorts.length];
		for (int i = 0; i < uiPorts.length; i++) {
			uiPorts[i] = new WebMessagePortAdapter(webKitPorts[i]);
		}
		return uiPorts;
	}

	@Override
	public void superDestroy() {
		// The super* methods run the platform version directly, so the platform behaviour stays
		// reachable even while an override object is installed.
		super.destroy();
	}

	@Override
	public void superComputeScroll() {
		super.computeScroll();
	}

	@Override
	public void superSetVisibility(int v) {
		super.setVisibility(v);
	}

	@Override
	public void superOnScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void superOnVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}

	@Override
	public void superDraw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public boolean superDispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void findAllAsync(String find) {
		// findAllAsync needs API 16, and below that level the call does nothing.
		if (Build.VERSION.SDK_INT >= 16) {
			super.findAllAsync(find);
		}
	}

	@Override
	public void setFindListener(final com.uc.webview.export.WebView.FindListener listener) {
		if (Build.VERSION.SDK_INT >= 16) {
			// A null listener clears the platform find listener, and a non-null one is wrapped,
			// which is why FindListenerAdapter needs no null check.
			super.setFindListener(listener == null ? null : new FindListenerAdapter(this, listener));
		}

	}

	@Override
	public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
		// evaluateJavascript needs API 19, and on older levels the script is not run and
		// resultCallback is not called from here.
		if (Build.VERSION.SDK_INT >= 19) {
			super.evaluateJavascript(script, resultCallback);
		}
	}

	@Override
	public void postVisualState(final long requestId, final com.uc.webview.export.WebView.VisualStateCallback callback) {
		if (Build.VERSION.SDK_INT >= 23) {
			// postVisualStateCallback needs API 23, and below that level the request is dropped.
			super.postVisualStateCallback(requestId, new VisualStateCallbackAdapter(this, callback));
		}
	}

	@Override
	public WebBackForwardList saveBackForwardList(Bundle outState) {
		// A null from saveState is returned as null, and any other result is wrapped in a
		// WebBackForwardListAdapter.
		android.webkit.WebBackForwardList wlist = super.saveState(outState);
		if (wlist == null)
			return null;
		return new WebBackForwardListAdapter(wlist);
	}

	@Override
	public WebBackForwardList restoreBackForwardList(Bundle inState) {
		// Restoring follows the same rule, where a null platform list stays null and any other
		// list is wrapped.
		android.webkit.WebBackForwardList wlist = super.restoreState(inState);
		if (wlist == null)
			return null;
		return new WebBackForwardListAdapter(wlist);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebView#createPrintDocumentAdapter(java.lang.String)
	 */
	@Override
	@TargetApi(19)
	public PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
		// Below API 19 callers get null instead of a print adapter.
		if (Build.VERSION.SDK_INT >= 19)
			return super.createPrintDocumentAdapter(documentName);
		return null;
	};

	@Override
	public WebBackForwardList copyBackForwardListInner() {
		android.webkit.WebBackForwardList wlist = super.copyBackForwardList();
		if (wlist != null)
			return new WebBackForwardListAdapter(wlist);
		return null;
	}

	@Override
	public void computeScroll() {
		// The override object replaces the platform computeScroll entirely, and superComputeScroll
		// remains the way back to it.
		if (overrideObject != null) {
			overrideObject.coreComputeScroll();
			return;
		}
		super.computeScroll();
	}

	@TargetApi(9)
	@Override
	public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent) {
		// overScrollBy exists from API 9, and on older levels false is returned without consulting
		// the override object.
		if (Build.VERSION.SDK_INT >= 9) {
			if (overrideObject != null) {
				return overrideObject.coreOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
						maxOverScrollY, isTouchEvent);
			}
			return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
					isTouchEvent);
		}
		return false;
	}

	@Override
	public void draw(Canvas canvas) {
		if (overrideObject != null) {
			overrideObject.coreDraw(canvas);
			return;
		}
		super.draw(canvas);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (overrideObject != null) {
			// When an override object is present it handles the touch event, and its boolean
			// becomes this view's return value.
			return overrideObject.coreDispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void setVisibility(int visibility) {
		if (overrideObject != null) {
			overrideObject.coreSetVisibility(visibility);
			return;
		}
		super.setVisibility(visibility);
	}

	@Override
	public void requestLayout() {
		if (overrideObject != null) {
			overrideObject.coreRequestLayout();
			return;
		}
		super.requestLayout();
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return super.onCreateInputConnection(outAttrs);
	}

	@Override
	public void destroy() {
		if (overrideObject != null) {
			overrideObject.coreDestroy();
			return;
		}
		super.destroy();
	}

	@Override
	public com.uc.webview.export.WebSettings getSettingsInner() {
		// A new wrapper is created on each call around what the platform getSettings returns.
		return new WebSettingsAdapter(super.getSettings());
	}

	@Override
	public IUCExtension getUCExtension() {
		// This platform-backed view provides no IUCExtension, so callers get null.
		return null;
	}

	@Override
	public void setWebViewClient(com.uc.webview.export.WebViewClient client) {
		// A null client is replaced by a default export WebViewClient so an adapter is always
		// installed, whereas setWebChromeClient passes null through to the platform.
		com.uc.webview.export.WebViewClient webViewClient = (client == null) ? new com.uc.webview.export.WebViewClient() : client;
		setWebViewClient(new WebViewClientAdapter(exportWebView, webViewClient));
	}

	@Override
	public void setDownloadListener(com.uc.webview.export.DownloadListener listener) {
		// A null listener removes the platform download listener instead of installing an adapter
		// around null.
		android.webkit.DownloadListener dl = (listener == null) ? null : new DownloadListenerAdapter(listener);
		super.setDownloadListener(dl);
	}

	@Override
	public void setWebChromeClient(com.uc.webview.export.WebChromeClient client) {
		if (client == null)
			super.setWebChromeClient(null);
		else
			super.setWebChromeClient(new WebChromeClientAdapter(exportWebView, client));
	}

	@Override
	public IHitTestResult getHitTestResultInner() {
		// A null platform hit test result stays null, and any other result is wrapped so callers
		// see IHitTestResult.
		HitTestResult hr = super.getHitTestResult();
		return hr != null ? new HitTestResultWrapper(hr) : null;
	}

	// For IWebView.IHitTestResult
	final class HitTestResultWrapper implements IHitTestResult {
		public WebView.HitTestResult result;

		public HitTestResultWrapper(WebView.HitTestResult result) {
			this.result = result;
		}

		@Override
		public final String getExtra() {
			// The extra string and the type code are the platform's own values, passed through
			// unchanged.
			return result.getExtra();
		}

		@Override
		public final int getType() {
			return result.getType();
		}
	}

	@Override
	public View getView() {
		// This platform view is itself the View that is placed in the hierarchy.
		return this;
	}

	public ICommonExtension getCommonExtension() {
		return this;
	}

	public IWebViewOverride getOverrideObject() {
		return overrideObject;
	}
}
