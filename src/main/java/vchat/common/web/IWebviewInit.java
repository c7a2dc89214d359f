package vchat.common.web;

import android.webkit.WebView;

/**
 * Called once the delegate's WebView is set up and its page load has been started.
 */
public interface IWebviewInit {
    void onWebViewReady(WebView webView);
}
