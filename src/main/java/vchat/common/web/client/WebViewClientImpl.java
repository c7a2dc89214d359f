package vchat.common.web.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.kevin.core.app.AppManager;
import com.kevin.core.http.utils.NetWorkUtil;
import com.kevin.core.utils.LogUtil;

import java.util.List;

import vchat.common.R;
import vchat.common.manager.ConfigManager;
import vchat.common.util.ResUtil;
import vchat.common.web.fragment.WebDelegate;
import vchat.common.web.route.Router;
import vchat.common.widget.MessageConfirmDialog;

public class WebViewClientImpl extends WebViewClient {

    /**
     * Null until setWebClient is called, so each forwarding callback checks for it.
     */
    private IWebClient webClient = null;

    private final Context context;

    private final WebDelegate delegate;

    public WebViewClientImpl(Context context, WebDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /**
     * True only when the query has intent_type=WebViewLinkIntentToPhoneBrowser. If the parameter
     * is missing, the lookup yields null and the method returns false.
     */
    public boolean isIntentToPhoneBrowser(String url) {
        String intentType = Uri.parse(url).getQueryParameter("intent_type");

        return "WebViewLinkIntentToPhoneBrowser".equals(intentType);
    }

    public void setWebClient(IWebClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.d("web_client", "onPageFinished");
        if (webClient != null) {
            webClient.onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtil.d("web_client", "onPageStarted");
        if (webClient != null) {
            webClient.onPageStarted();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        LogUtil.d("web_client", "onReceivedError error " + " web url:" + view.getUrl());
        if (Build.VERSION.SDK_INT >= 21) {
            LogUtil.d("web_client", "error request url:" + request.getUrl().toString());
            if (request != null && request.getUrl() != null) {
                final String requestUrl = request.getUrl().toString();
                if (requestUrl != null && !TextUtils.isEmpty(requestUrl)) {
                    // Failures of requests to the configured URL text or to a fixed log server URL
                    // are ignored entirely and never reach onLoadError.
                    if (requestUrl.contains(ConfigManager.getInstance().getConfigText())
                            || requestUrl.contains("http://logserver-test.example:8887")) {
                        return;
                    }
                }
            }
        }
        // The error code and description are logged only on Android M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtil.d("web_client", "errorcode:" + error.getErrorCode() + " errorDescpt:" + error.getDescription().toString());
        }
        // While the network is up, load errors are only logged; the error callback fires only when
        // offline.
        if (!NetWorkUtil.isNetworkConnected(context) && webClient != null) {
            webClient.onLoadError();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        LogUtil.d("web_client", "onReceivedHttpError");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // super is not called, since its default cancels the load; instead, Continue proceeds past
        // the certificate error and Cancel stops the load.
        MessageConfirmDialog.MessageConfirmDialogBuilder builder = MessageConfirmDialog.builder();
        builder.setCancelText(ResUtil.getString(context, R.string.common_text_cancel));
        builder.setConfirmText(ResUtil.getString(context, R.string.common_text_continue));
        builder.setMessage(ResUtil.getString(context, R.string.common_certificate_verify_failed));
        builder.setConfirmListener(tv -> handler.proceed());
        builder.setCancelListener(tv -> handler.cancel());
        builder.build(context).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http") || url.startsWith("file:///") || url.startsWith("local:///")) {
            if (url.startsWith("local:///")) {
                return Router.getInstance().handleUrlOverride(delegate, url);
            } else if (url.contains("intent_type") && isIntentToPhoneBrowser(url)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                ActivityUtils.startActivity(intent);
                // Returning true keeps WebView from also loading a page that was sent to the
                // browser.
                return true;
            } else {
                // Ordinary web and file URLs load inside the WebView itself.
                return false;
            }
        } else {
            LogUtil.i("web_client", "url:" + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Looks up activities that can view this URL with MATCH_DEFAULT_ONLY. If one exists,
            // it is started and the current activity is finished.
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean resolved = apps.size() > 0;
            if (resolved) {
                context.startActivity(intent);
                AppManager.getInstance().finishCurrentActivity();
            }
            // The method returns true even when no app resolves the URL, so WebView never tries to
            // load a scheme it cannot handle.
            return true;
        }

    }
}
