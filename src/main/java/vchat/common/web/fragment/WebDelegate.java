/*
 * Fragment base that owns one WebView for its lifetime and exposes it to subclasses and native
 * events. onCreate reads url, title, user agent and cookies from the arguments and builds and
 * configures the WebView once through subclass hooks; onCreateView and onDestroyView toggle a flag
 * that decides whether getWebView hands the view out, and onDestroy destroys it. Native-to-page
 * calls are built as "javascript:" strings with arguments escaped into single-quoted literals and
 * run through runScript.
 */
package vchat.common.web.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.utils.SLHashMap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import vchat.common.web.IWebViewInitializer;
import vchat.common.web.LollipopFixedWebView;
import vchat.common.web.PCWebInterface;
import vchat.common.web.chromeclient.IWebChromeClient;
import vchat.common.web.client.IWebClient;
import vchat.common.web.route.RouteKeys;

public abstract class WebDelegate extends BaseDelegate implements IWebViewInitializer, IWebChromeClient, IWebClient
{
    /**
     * 调用js
     *
     * @param javascript javascript
     */
    public void runScript(String javascript) {
        if (webView == null) return;

        // evaluateJavascript exists only from KitKat; there the "javascript:" prefix parses as a
        // statement label, so one string serves both paths. Script results are discarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(javascript, null);
        } else {
            webView.loadUrl(javascript);
        }
    }


    //调用js方法
    public void callJsFunctionWithArg(String function, String arg) {
        // Throws when the WebView is gone, whereas callJsFunctionWithArgs returns silently in the
        // same case.
        if (webView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }

        runScript("javascript:" + function + "('" + escapeJsString(arg) + "')");
    }

    //转义为js单引号字符串内容
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '%'
                    || c < 0x20 || c == '\u2028' || c == '\u2029' || c == 0x7f) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //调用js方法
    public void callJsFunctionWithArgs(String function, String... data) {
        if (webView == null) {
            return;
        }

        // Builds a 'a','b' style list: for ["a","b"] the loop yields a','b and the script becomes
        // f('a','b'). An empty array still produces f(''), one empty-string argument.
        String arg = "";
        for (int i = 0; i < data.length; i++) {
            if (i != 0) {
                arg += "'";
            }
            arg = arg + escapeJsString(data[i]);
            if (i < data.length - 1) {
                arg += "',";
            }
        }

        runScript("javascript:" + function + "('" + arg + "')");
    }

    public void callJsFunction(String function) {
        if (webView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }

        runScript("javascript:" + function + "()");
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getUrl() {
        if (url == null) {
            throw new NullPointerException("WebView url IS NULL!");
        }

        return url;
    }

    /**
     * Throws after onDestroy. Between onDestroyView and the next onCreateView it returns null,
     * because the attached flag is cleared there and set again when the view is recreated.
     */
    public WebView getWebView() {
        if (webView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }

        return webViewAttached ? webView : null;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }


    private WebView webView = null;
    private final ReferenceQueue<WebView> REFERENCE_QUEUE = new ReferenceQueue<>();
    private String url = null;
    private String defaultTitle = "";
    private boolean webViewAttached = false;
    String userAgent = "";
    String pageTitle = null;

    /**
     * Runs from onCreate. Hook order: applyConfig gets the cookies, prepareWebView and initWebView
     * each receive the view and may return another one, which is kept, then both clients and the
     * JavaScript bridge named qchat are attached to that final view.
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        } else {
            getWebViewInitializer();

            webView = new WeakReference<WebView>(
                    new LollipopFixedWebView(getContext()), REFERENCE_QUEUE).get();
            webView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            applyConfig(cookies);
            webView = prepareWebView(webView, userAgent);
            webView = initWebView(webView);
            webView.setWebViewClient(getWebViewClient());
            webView.setWebChromeClient(getWebChromeClient());
            webView.addJavascriptInterface(PCWebInterface.create(this), "qchat");
            webViewAttached = true;
        }
    }

    HashMap<String, Object> cookies;

    /**
     * Expects arguments as written by WebDelegateImpl.newInstance; null arguments would throw
     * here. Cookies stay null when the COOKIES entry is absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        url = bundle.getString(RouteKeys.URL.name());
        defaultTitle = bundle.getString(RouteKeys.DEFAULT_TITLE.name());
        userAgent = bundle.getString(RouteKeys.USERAGENT.name());
        SLHashMap serializable = (SLHashMap) bundle.getSerializable(RouteKeys.COOKIES.name());
        if (serializable != null){
            cookies = serializable.getMap();
        }
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this getWebView throws instead of returning null, while runScript and
        // callJsFunctionWithArgs become no-ops.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Set before super.onCreateView because that call runs getLayout and initView, which reach
        // the WebView through getWebView and would otherwise get null.
        webViewAttached = webView != null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webViewAttached = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    public abstract void showWebContent();

    public abstract IWebViewInitializer getWebViewInitializer();

    public abstract void hideWebContent();

    public abstract void hideTopBar();

    public abstract void showTopBar();

    private String backUrl;

    /** The url (or intercept:///backevent) the page wants Back to lead to. */
    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    /** Hands a result back to the page: calls its function {@code name} with {@code value}. */
    public void setResult(String name, String value) {
        // Inherits callJsFunctionWithArg's throw when the WebView is gone.
        callJsFunctionWithArg(name, value);
    }
}
