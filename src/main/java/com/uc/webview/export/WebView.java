package com.uc.webview.export;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.android.WebViewAndroid;
import com.uc.webview.export.internal.interfaces.IWebView;

/**
 * The SDK's web view. Stand-in: the U4 core is not part of this build, so each WebView holds the
 * system web view (WebViewAndroid) as its core view.
 */
@Api
public class WebView extends FrameLayout {
    public final IWebView coreView;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coreView = new WebViewAndroid(context, attrs, this);
        addView(coreView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The type of the core that setup loaded: 0 none yet, 2 the system web view. */
    public static int getCoreType() {
        return SDKFactory.getCoreType();
    }

    public View getCoreView() {
        return coreView.getView();
    }

    /** Told of the matches of a find in the page. */
    @Api
    public interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    }

    /** Told when the page has drawn what a postVisualState request waited for. */
    @Api
    public abstract static class VisualStateCallback {
    }

    /** Carries the web view of a new window back from WebChromeClient.onCreateWindow. */
    @Api
    public class WebViewTransport {
        private WebView webView;

        public synchronized void setWebView(WebView webView) {
            this.webView = webView;
        }

        public synchronized WebView getWebView() {
            return webView;
        }
    }
}
