/*
 * Builds the page's screen in code: a 48 dp title bar, a 2 dp progress bar and a content frame
 * that stacks the WebView under the error view. Callers must run createViews, then bindViews, then
 * addWebView, since each step uses views made by the one before. It also keeps error and reload
 * flags that the caller sets and reads. destroy detaches the WebView but does not destroy it.
 */
package vchat.common.web.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import vchat.common.R;

/**
 * The page's frame: a title bar with a back button, a load progress bar, the WebView and an
 * error view over it.
 */
public class WebviewContainer extends LinearLayout {

    private FrameLayout titleBar;
    private ImageView backView;
    private TextView titleView;
    private ProgressBar progressBar;
    private FrameLayout content;
    private WebErrorView errorView;
    private WebView webView;
    /**
     * Changed only through setError; this class keeps it for its caller and does not act on it.
     */
    private boolean error;
    /**
     * Cleared both by its setter and by hideErrorView.
     */
    private boolean reloadingFromError;

    public WebviewContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    private int dp(int value) {
        // Example: dp(48) at a density of 2.0 gives 96 px; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only creates and sets up the views; none is attached until bindViews. The setters below fail
     * if they run before this method.
     */
    public void createViews() {
        Context context = getContext();
        titleBar = new FrameLayout(context);
        titleBar.setId(R.id.web_title_bar);
        backView = new ImageView(context);
        backView.setId(R.id.web_back);
        backView.setImageResource(R.drawable.common_back);
        backView.setPadding(dp(12), dp(12), dp(12), dp(12));
        titleView = new TextView(context);
        titleView.setId(R.id.web_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(R.id.web_progress);
        // Progress runs from 0 to 100, so setProgress(40) fills 40% of the bar.
        progressBar.setMax(100);
        content = new FrameLayout(context);
        errorView = new WebErrorView(context);
        errorView.setId(R.id.web_error);
        // The error view starts hidden, until showErrorView.
        errorView.setVisibility(GONE);
    }

    public void bindViews() {
        titleBar.addView(backView, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
        titleBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
        // A height of 0 with weight 1 makes content fill the space the title and progress bars
        // leave.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addWebView(WebView webView) {
        this.webView = webView;
        if (webView != null) {
            // Index 0 puts the WebView below the error view, which bindViews added first, so the
            // error view draws on top when shown.
            content.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void showTitleBar() {
        titleBar.setVisibility(VISIBLE);
    }

    public void hideTitleBar() {
        // GONE gives the 48 dp of the bar back to the content below.
        titleBar.setVisibility(GONE);
    }

    public boolean isTitleBarShown() {
        return titleBar.getVisibility() == VISIBLE;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void onLoadStarted() {
        progressBar.setVisibility(VISIBLE);
        // Starting from 0 keeps a new load from showing the last load's progress.
        progressBar.setProgress(0);
    }

    public void onLoadFinished() {
        progressBar.setVisibility(GONE);
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isReloadingFromError() {
        return reloadingFromError;
    }

    public void setReloadingFromError(boolean reloadingFromError) {
        this.reloadingFromError = reloadingFromError;
    }

    public void showErrorView() {
        errorView.setVisibility(VISIBLE);
    }

    public void hideErrorView() {
        errorView.setVisibility(GONE);
        // Hiding the error view ends a reload from the error state, so the flag is reset here as
        // well.
        reloadingFromError = false;
    }

    public void showWebView() {
        if (webView != null) {
            webView.setVisibility(VISIBLE);
        }
    }

    public void hideWebView() {
        if (webView != null) {
            // INVISIBLE keeps the WebView's place in the layout, unlike GONE.
            webView.setVisibility(INVISIBLE);
        }
    }

    public void setWebErrerReloadListener(WebErrorView.IErrorView listener) {
        errorView.setListener(listener);
    }

    /** Takes the WebView out, so the delegate can destroy it on its own. */
    public void destroy() {
        if (webView != null) {
            content.removeView(webView);
            webView = null;
        }
        // Detaches the title bar, progress bar and content from this container.
        removeAllViews();
    }
}
