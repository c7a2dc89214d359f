/*
 * Drives the qchat bridge of a web page opened from the main screen through WebUtil. The recharge
 * test seeds product, threshold and order rows on the test backend. It checks that a first pay
 * request creates an order, and that a second request, once today's paid total passes the
 * threshold, shows the recharge notice. Other tests check that callNative with action 0 keeps the
 * web screen on top and that playMedia starts the player with the remote URL. The remaining player
 * tests check that the loader dialog goes away and that a paused video waits for resume.
 */
package vchat.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.R;
import vchat.common.player.MediaPlayerActivity;
import vchat.common.web.view.WebActivity;
import vchat.common.widget.QttVideoView;
import vchat.common.widget.dialog.InvestMoneyNoticeDialog;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * A web page opened from the main screen asks the app through the qchat bridge: J36 a recharge
 * first checks today's paid orders against the risk threshold, J38 a video opens the player.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest extends BackendTest {

    /**
     * Parses a JSON literal into the object form that the backend tables store.
     */
    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The main screen of a signed-in user, then a page opened from it as WebUtil opens pages. */
    private PCWebInterface openPage(long userId) {
        // Signs in, opens the main tabs and routes the page through WebUtil, so the WebActivity is
        // built from the same intent the app produces.
        ShellTests.logIn(backend, userId, 1);
        LaunchActivity main = ShellTests.mainTabs();
        WebUtil.openUrl(main, "Wallet", backend.url() + "h5/wallet.html");
        // The next activity started from the main screen is the one WebUtil just requested, and
        // launching that intent builds the WebActivity.
        WebActivity web = ShellTests.launch(WebActivity.class, shadowOf(main).getNextStartedActivity());
        return (PCWebInterface) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("qchat");
    }

    /**
     * Searches the view tree depth-first for the first WebView, returning null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The recharge notice on screen, whichever dialog opened last (a page or screen may open others after it). */
    private static Dialog notice() {
        // Scans every dialog shown so far rather than only the latest one, and returns null when
        // no notice is showing.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof InvestMoneyNoticeDialog && dialog.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void aRechargeOverTodaysThresholdAsksFirst() {
        backend.table("product").put("2", row("{\"id\":2,\"diamond\":300,\"real_price\":30}"));
        backend.table("pay_config").put("recharge", row("{\"tip_threshold\":50}"));
        long now = System.currentTimeMillis() / 1000;
        // 30 paid today by this user, 30 more still unpaid and 30 by someone else: 30 < 50, no notice
        backend.table("order").put("a", row("{\"user_id\":\"3602\",\"product_id\":\"2\",\"status\":\"paid\",\"paid_at\":" + now + "}"));
        backend.table("order").put("b", row("{\"user_id\":\"3602\",\"product_id\":\"2\",\"status\":\"unpaid\"}"));
        backend.table("order").put("c", row("{\"user_id\":\"9\",\"product_id\":\"2\",\"status\":\"paid\",\"paid_at\":" + now + "}"));
        try {
            PCWebInterface bridge = openPage(3602);
            bridge.getWxPay("{\"product_id\":2,\"from\":\"wallet\",\"pay_type\":2}");
            // The wait stops on either outcome: a new order beyond the three seeded rows, or a
            // notice. The next assertion then tells which one happened.
            waitUntil(() -> backend.table("order").size() > 3 || notice() != null);
            // A fourth order row shows that the first request reached ordering without being
            // stopped by a notice.
            assertTrue(backend.table("order").size() > 3);

            // a second paid order today makes 60: the app asks before paying again
            backend.table("order").put("d", row("{\"user_id\":\"3602\",\"product_id\":\"2\",\"status\":\"paid\",\"paid_at\":" + now + "}"));
            bridge.getWxPay("{\"product_id\":2,\"from\":\"wallet\",\"pay_type\":2}");
            waitUntil(() -> notice() != null);
            Dialog notice = notice();
            // The notice text carries the threshold of 50 taken from pay_config.
            assertTrue(((TextView) notice.findViewById(R.id.content)).getText().toString().contains("50"));
        } finally {
            // The shared tables are cleared even when an assertion fails, so later tests do not
            // see these rows.
            backend.table("order").clear();
            backend.table("pay_config").clear();
            backend.table("product").clear();
        }
    }

    @Test
    public void aCallNativeOfActionZeroWithoutDataLeavesThePageOpen() {
        PCWebInterface bridge = openPage(3501);
        // An action of 0 with no data field must not close the page.
        bridge.callNative("{\"action\":0}");
        // Idling the main looper runs any work the call posted before the top activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ActivityUtils.getTopActivity() instanceof WebActivity);
    }

    @Test
    public void aVideoOfThePageOpensThePlayerWhichPlaysIt() {
        PCWebInterface bridge = openPage(3801);
        bridge.playMedia("{\"type\":\"1\",\"loc\":\"\",\"remote\":\"" + backend.url() + "media/v.mp4\"}");
        // A one-element array lets the lambda keep the matching intent across polls.
        Intent[] opened = new Intent[1];
        waitUntil(() -> {
            // Each poll takes the next intent started from the application and keeps it only if it
            // targets MediaPlayerActivity, so other intents are consumed and skipped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MediaPlayerActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        // The remote URL reaches the player unchanged as the videourl extra.
        assertEquals(backend.url() + "media/v.mp4", opened[0].getStringExtra("videourl"));
        MediaPlayerActivity player = ShellTests.launch(MediaPlayerActivity.class, opened[0]);
        QttVideoView video = player.findViewById(R.id.media_player);
        // the loader shown while the video prepares goes once it is prepared and playing
        waitUntil(() -> video.isPlaying() && ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.getOwnerActivity() == player && dialog.isShowing()));
    }

    @Test
    public void aPlayerPausedWhileItPreparesStartsOnlyOnResume() {
        ShellTests.logIn(backend, 3803, 1);
        MediaPlayerActivity player = ShellTests.launch(MediaPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MediaPlayerActivity.class).putExtra("videourl", backend.url() + "media/v.mp4"));
        QttVideoView video = player.findViewById(R.id.media_player);
        // The video is paused right after prepare(false), and after the looper drains it must
        // still be stopped.
        video.prepare(false);
        video.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
        video.resume();
        // resume alone starts playback, with no further looper idle needed.
        assertTrue(video.isPlaying());
    }

    @Test
    public void aVideoWithoutItsUrlStillHidesTheLoader() {
        ShellTests.logIn(backend, 3802, 1);
        // This intent carries no videourl extra at all.
        MediaPlayerActivity player = ShellTests.launch(MediaPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class));
        // The loader's context wraps the player activity, so the check unwraps one ContextWrapper
        // layer to compare them.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing()
                && ((ContextWrapper) dialog.getContext()).getBaseContext() == player));
    }
}
