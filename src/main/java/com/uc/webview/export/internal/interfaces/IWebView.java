/*
 * Declares what the SDK's WebView calls on a core's web view: the Android view itself, client and
 * listener setters, and settings, history and hit-test access. It also declares super* calls whose
 * parameters match the core* callbacks of IWebViewOverride, the object that setOverrideObject
 * installs.
 */
package com.uc.webview.export.internal.interfaces;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.uc.webview.export.DownloadListener;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebMessage;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.annotations.Interface;

/**
 * A core's web view as the SDK's WebView drives it; WebViewAndroid is the one over the system
 * web view.
 */
@Interface
public interface IWebView extends ICommonExtension {
    /** What lies under a point of the page. */
    interface IHitTestResult {
        String getExtra();

        int getType();
    }

    View getView();

    /**
     * Installs the receiver of the core* callbacks declared in IWebViewOverride.
     */
    void setOverrideObject(IWebViewOverride overrideObject);

    /**
     * Takes the same nine parameters, in the same order, as View.overScrollBy and
     * IWebViewOverride.coreOverScrollBy.
     */
    boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                              int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

    void postWebMessage(WebMessage message, Uri targetOrigin);

    void applyConfiguration(Configuration config);

    void superRequestLayout();

    void setSavePasswordEnabled(boolean enabled);

    Object createWebMessageChannels();

    void superDestroy();

    void superComputeScroll();

    void superSetVisibility(int visibility);

    void superOnScrollChanged(int l, int t, int oldl, int oldt);

    void superOnVisibilityChanged(View changedView, int visibility);

    void superDraw(Canvas canvas);

    boolean superDispatchTouchEvent(MotionEvent ev);

    void setFindListener(WebView.FindListener listener);

    void postVisualState(long requestId, WebView.VisualStateCallback callback);

    /**
     * Both return the export WebBackForwardList rather than the platform one, so callers stay on
     * the SDK's types.
     */
    WebBackForwardList saveBackForwardList(Bundle outState);

    WebBackForwardList restoreBackForwardList(Bundle inState);

    WebBackForwardList copyBackForwardListInner();

    WebSettings getSettingsInner();

    /**
     * Can be null: per IUCExtension, WebViewAndroid, the system web view, returns none.
     */
    IUCExtension getUCExtension();

    void setWebViewClient(WebViewClient client);

    void setDownloadListener(DownloadListener listener);

    void setWebChromeClient(WebChromeClient client);

    /**
     * The result is the nested IHitTestResult, read through getType and getExtra.
     */
    IHitTestResult getHitTestResultInner();
}
