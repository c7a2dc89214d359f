package vchat.common.web.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.facebook.stetho.common.LogUtil;

import vchat.common.web.fragment.WebDelegate;

public class Router {
    public static boolean isLocalUrl(String url) {
        return null != url && url.startsWith("local:///");
    }


    private String localBasePath;

    private void dialPhone(Context context, String url) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse(url));//加载tel号码
        context.startActivity(dialIntent, null);
    }

    private Router() {
    }

    public static Router getInstance() {
        return Holder.instance;
    }

    /**
     * The single instance is built when getInstance first touches Holder, through class
     * initialization.
     */
    private static class Holder {
        private static final Router instance = new Router();
    }

    private void dispatchLoad(WebView webView, String url) {
        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadUrl(webView, url);
            return;
        }
        if (isLocalUrl(url)) {
            String content = url.substring("local:///".length());
            String fullLocalUrl = localBasePath + "/" + content;
            loadResolvedUrl(webView, "file:///" + (fullLocalUrl.startsWith("/") ? fullLocalUrl.substring(1) : fullLocalUrl));
            return;
        }
        loadResolvedUrl(webView, url);
    }

    private void loadResolvedUrl(WebView webView, String url) {
        loadUrl(webView, url);
    }

    private void loadUrl(WebView webView, String url) {
        // A missing WebView throws rather than being ignored, so callers learn that nothing was
        // loaded.
        if (null != webView) {
            // the fragment may carry the user token, so it is left out of the log
            int fragmentStart = url == null ? -1 : url.indexOf('#');
            LogUtil.d("webview load url:" + (fragmentStart >= 0 ? url.substring(0, fragmentStart) : url));
            webView.loadUrl(url);
        } else {
            throw new NullPointerException("WebView is null!");
        }
    }

    public void setLocalH5Dir(String localBasePath) {
        this.localBasePath = localBasePath;
    }

    /**
     * Returns true for every URL, so the WebView never navigates on its own; every URL goes either
     * to the dialer or through dispatchLoad.
     */
    public final boolean handleUrlOverride(WebDelegate webDelegate, String url) {
        if (url.startsWith("tel:")) {
            dialPhone(webDelegate.getContext(), url);
            return true;
        }
        dispatchLoad(webDelegate.getWebView(), url);
        return true;
    }

    public final void loadUrlInDelegate(WebDelegate delegate, String url) {
        dispatchLoad(delegate.getWebView(), url);
    }

}
