/*
 * Opens a wallet page through WebUtil from the main tabs and finds the WebView inside the launched
 * WebActivity. It then checks the query marks on the loaded URL and drives the qchat JavaScript
 * bridge. App info must report the user id, and hide and show must toggle the title bar. A router
 * call with a page URL must start another web screen, while a malformed or unusable payload must
 * start nothing.
 */
package vchat.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.common.R;
import vchat.common.web.constant.WebConstant;
import vchat.common.web.view.WebActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/**
 * J35: a page opened with WebUtil.openUrl loads from the API host with the app's marks, and the
 * qchat bridge runs its events (top bar, router, app info); a bad payload does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends BackendTest {

    /**
     * Searches the view tree depth-first and returns the first WebView it finds, or null when the
     * tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePageLoadsAndTheBridgeRunsItsEvents() throws Exception {
        ShellTests.logIn(backend, 3501, 1);
        String page = backend.url() + "h5/wallet.html";

        WebUtil.openUrl(ShellTests.mainTabs(), "Wallet", page);
        WebActivity web = ShellTests.launchStarted(WebActivity.class);
        WebView webView = findWebView(web.getWindow().getDecorView());
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The loaded URL is the page followed by a query that starts with lan= and carries the app
        // mark, and a fragment follows, as the '#' check requires.
        assertTrue(loaded, loaded.startsWith(page + "?lan="));
        assertTrue(loaded, loaded.contains("&app=meyuan#"));

        // This is the object registered under the name qchat, the one the page's script would
        // call.
        PCWebInterface bridge = (PCWebInterface) shadowOf(webView).getJavascriptInterface("qchat");
        JSONObject info = new JSONObject(bridge.getAppInfo());
        assertEquals(3501, info.getLong("uid"));

        View bar = web.findViewById(R.id.web_title_bar);
        bridge.hideTopBar();
        // The bar changes after the bridge call rather than during it, so the test waits instead
        // of asserting at once.
        ShellTests.waitUntil(() -> bar.getVisibility() == View.GONE);
        bridge.showTopBar();
        ShellTests.waitUntil(() -> bar.getVisibility() == View.VISIBLE);

        String other = backend.url() + "h5/task.html";
        bridge.router("{\"page\":\"" + other + "\"}");
        ShellTests.waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The new page URL travels inside the bundle extra and may gain extra query marks, hence
        // startsWith rather than equality.
        assertTrue(next.getBundleExtra(WebConstant.KEY_BUNDLE).getString(WebConstant.KEY_URL).startsWith(other));

        bridge.router("not json");
        bridge.router("{\"page\":\"user_detail\",\"user_id\":0}");
        // Draining the main looper lets any work posted by the two bad calls run before the test
        // checks that nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
