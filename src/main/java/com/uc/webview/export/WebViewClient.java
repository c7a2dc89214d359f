/*
 * Base class for page-load callbacks. Its defaults do nothing or return false or null, apart from
 * three that settle a pending request: form resubmission sends a message, while HTTP auth and SSL
 * errors cancel. The request-based overloads of onReceivedError and shouldOverrideUrlLoading
 * unwrap the WebResourceRequest and call the older string-based overloads. Because of this, a
 * subclass that overrides only the older form still receives these events.
 */
package com.uc.webview.export;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.extension.RenderProcessGoneDetail;

@Api
public class WebViewClient {

    /**
     * Negative error codes from -1 to -15 with no gaps, each value distinct, for use as the
     * errorCode of onReceivedError.
     */
    public static final int ERROR_AUTHENTICATION = -4;
    public static final int ERROR_BAD_URL = -12;
    public static final int ERROR_CONNECT = -6;
    public static final int ERROR_FAILED_SSL_HANDSHAKE = -11;
    public static final int ERROR_FILE = -13;
    public static final int ERROR_FILE_NOT_FOUND = -14;
    public static final int ERROR_HOST_LOOKUP = -2;
    public static final int ERROR_IO = -7;
    public static final int ERROR_PROXY_AUTHENTICATION = -5;
    public static final int ERROR_REDIRECT_LOOP = -9;
    public static final int ERROR_TIMEOUT = -8;
    public static final int ERROR_TOO_MANY_REQUESTS = -15;
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;
    public static final int ERROR_UNSUPPORTED_SCHEME = -10;

    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload){}
    public void onFormResubmission(WebView webView, Message message, Message message1)
    {
        // Sends the first Message to its target and leaves the second one unsent.
        message.sendToTarget();
    }
    public void onLoadResource(WebView webView, String url){}
    public void onPageFinished(WebView webView, String url){}
    public void onPageStarted(WebView webView, String url, Bitmap bitmap){}
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args){}

    @Deprecated
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl){}
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError)
    {
        // Only main-frame failures reach the deprecated overload, and subresource errors stop
        // here. getDescription must not return null, because toString is called on its result.
        if (webResourceRequest.isMainFrame())
        onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
    }
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm)
    {
        // Cancels the authentication request unless a subclass overrides this method.
        httpAuthHandler.cancel();
    }
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse)
    {
    }
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
    {
        // Cancels on any SSL error unless a subclass overrides this method.
        sslErrorHandler.cancel();
    }
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail)
    {
        return false;
    }
    @Deprecated
    public void onRestoreSnapshotFileCompleted(){}
    public void onScaleChanged(WebView webView, float scaleBefore, float scaleAfter)
    {
    }
    @Deprecated
    public void onUnhandledInputEvent(WebView webView, InputEvent inputEvent){}
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent)
    {
    }
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest)
    {
        // Supplies no response by default, as does the String overload below.
        return null;
    }
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url)
    {
        return null;
    }
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent)
    {
        return false;
    }
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        return false;
    }
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request)
    {
        // Passes the URL as a string to the deprecated overload, so its default false is the
        // result unless one of the two is overridden.
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }


}
