/*
 * Contract for setting up a WebView: configure it, supply its page and chrome clients, apply a
 * settings map, and prepare it for a URL.
 */
package vchat.common.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public interface IWebViewInitializer {
    WebView initWebView(WebView webView);

    WebViewClient getWebViewClient();

    WebChromeClient getWebChromeClient();

    void applyConfig(HashMap<String, Object> settings);

    WebView prepareWebView(WebView webView, String url);
}
