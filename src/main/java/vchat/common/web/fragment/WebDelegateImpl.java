/*
 * Concrete web fragment that wraps the WebView in a WebviewContainer with title bar, progress
 * display and error view. newInstance stores url, title, cookies and user agent as arguments for
 * WebDelegate.onCreate; getLayout then builds the container once and places the WebView in it, and
 * initView loads the url through Router. Page callbacks from the view and chrome clients drive the
 * container: a page start clears the error flag, progress and titles update it, a load error swaps
 * in the error view, and a finished load after a reload from error hides it again.
 */
package vchat.common.web.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.stetho.common.LogUtil;
import com.kevin.core.utils.SLHashMap;

import java.util.HashMap;

import vchat.common.web.IWebViewInitializer;
import vchat.common.web.IWebviewInit;
import vchat.common.web.WebViewInitializer;
import vchat.common.web.chromeclient.WebChromeClientImpl;
import vchat.common.web.client.WebViewClientImpl;
import vchat.common.web.route.RouteKeys;
import vchat.common.web.route.Router;

public class WebDelegateImpl extends WebDelegate
{
    WebviewContainer container = null;
    WebChromeClientImpl chromeClient;
    IWebviewInit webViewInit = null;

    /**
     * The cookies map may be null; onCreate then leaves its cookies unset.
     */
    public static WebDelegateImpl newInstance(String url, String defultTitle, SLHashMap cookies, String useragent) {
        Bundle bundle = new Bundle();
        bundle.putString(RouteKeys.URL.name(), url);
        bundle.putString(RouteKeys.DEFAULT_TITLE.name(), defultTitle);
        bundle.putString(RouteKeys.USERAGENT.name(), useragent);
        bundle.putSerializable(RouteKeys.COOKIES.name(), cookies);
        WebDelegateImpl stub = new WebDelegateImpl();
        stub.setArguments(bundle);
        return stub;
    }

    private void createContainer() {
        if (container == null) {
            container = new WebviewContainer(getContext());
            container.createViews();
            container.bindViews();
            container.addWebView(getWebView());
            container.setTitleText(getDefaultTitle());
        }
    }

    /**
     * Builds a new client on every call and keeps the latest, which getChromeClient returns.
     */
    @Override
    public WebChromeClient getWebChromeClient() {
        chromeClient = new WebChromeClientImpl(this, this);
        return chromeClient;
    }

    @Override
    public void onProgress(int newProgress) {
        LogUtil.d("onLoadPageProgress");
        if (container != null) {
            container.setProgress(newProgress);
        }
    }

    /**
     * A successful load that follows the error view's reload removes the error view; a load that
     * ended in error clears the title instead.
     */
    @Override
    public void onPageFinished() {
        LogUtil.d("onPageLoadEnd");
        if (container != null) {
            container.onLoadFinished();
            if (!container.isError()) {
                if (container.isReloadingFromError()) {
                    container.hideErrorView();
                }
            } else {
                container.setTitleText("");
            }
        }
    }

    public WebChromeClientImpl getChromeClient() {
        return chromeClient;
    }

    @Override
    public WebView prepareWebView(WebView view, String useragent) {
        WebSettings webSettings = view.getSettings();
        // The extra text is appended with no separator, and a null useragent argument is appended
        // as the text null.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + useragent);
        return view;
    }

    @Override
    public void onTitleReceived(String title) {
        if (container == null) {
            return;
        }
        // While the error view shows, titles from the page are replaced by an empty one.
        if (container.isError()) {
            setTitle("");
        } else {
            setTitle(title);
        }
    }

    @Override
    public WebViewClient getWebViewClient() {
        WebViewClientImpl wv = new WebViewClientImpl(getActivity(), this);
        wv.setWebClient(this);
        return wv;
    }

    @Override
    public void onLoadError() {
        if (container != null) {
            container.setError(true);
            container.showErrorView();
            container.hideWebView();
            container.setTitleText("");
            // Reload shows the WebView again before reloading and marks the reload so
            // onPageFinished can drop the error view.
            container.setWebErrerReloadListener(new WebErrorView.IErrorView() {
                @Override
                public void onReload() {
                    container.showWebView();
                    reload();
                    container.setReloadingFromError(true);
                }
            });
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // getWebView is non-null here because WebDelegate sets the attached flag before this runs.
        if (getUrl() != null) {
            Router.getInstance().loadUrlInDelegate(this, getUrl());
        }
        if (webViewInit != null && getWebView() != null) {
            webViewInit.onWebViewReady(getWebView());
        }
    }

    @Override
    public Object getLayout() {
        // BaseDelegate may call this several times per view creation; only a call with no
        // container yet builds one.
        createContainer();
        return container;
    }

    @Override
    public void showWebContent() {
        if (container != null) {
            container.showWebView();
        }
    }

    @Override
    public void hideWebContent() {
        if (container != null) {
            container.hideWebView();
        }
    }

    /**
     * Afterwards the next getLayout builds a fresh container around the current WebView.
     */
    public void destroyContainer() {
        if (container != null) {
            container.destroy();
        }
        container = null;
    }

    public void setTitle(String title) {
        if (container != null) {
            container.setTitleText(title);
        }
    }

    /**
     * Ignored while the view is detached, since getWebView then returns null; after onDestroy
     * getWebView throws.
     */
    public void loadUrl(String url) {
        WebView webView = getWebView();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public WebView initWebView(WebView view) {
        WebViewInitializer initializer = new WebViewInitializer();
        initializer.init(view);
        return view;
    }

    @Override
    public IWebViewInitializer getWebViewInitializer() {
        return this;
    }

    public void setWebViewInit(IWebviewInit init) {
        this.webViewInit = init;
    }

    @Override
    public void applyConfig(HashMap<String, Object> cookies) {
    }

    @Override
    public void onPageStarted() {
        LogUtil.d("onPageLoadStart");
        if (container != null) {
            container.setError(false);
            container.onLoadStarted();
        }
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        if (container != null) {
            container.setLeftClickListener(listener);
        }
    }

    @Override
    public void hideTopBar() {
        if (container != null) {
            container.hideTitleBar();
        }
    }

    @Override
    public void showTopBar() {
        if (container != null) {
            container.showTitleBar();
        }
    }

    public void release() {
        destroyContainer();
    }

    /** Tells the page that the post it asked to share was published. */
    public void notifyShareDynamic() {
        callJsFunctionWithArg("shareCallBack", "true");
    }

    public void reload() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.reload();
        }
    }
}
