/*
 * Drives the secret and news settings screens after a ShellTests sign-in and checks where each
 * switch's value ends up. The level switch is tapped through touch events, and the test polls the
 * backend's client_settings row until the stored privacy value and the checkbox agree. The
 * vibration switch is clicked and then read back through MsgRemindManager after a fresh
 * loadSettings, so the value has to come from what was kept for the user. The notify test changes
 * a shared config flag and restores it in a finally block, so later tests start with it at 0.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import vchat.account.R;
import vchat.account.login.view.SettingNewsActivity;
import vchat.account.login.view.SettingSecretActivity;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.MsgRemindManager;
import vchat.faceme.ShellTests;

/** J11 notification switches kept for the user; J12 privacy switches saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingTest extends AccountTest {

    /**
     * Sends a down and an up event with the same uptime at view coordinates (1,1), so the tap goes
     * through the view's own touch handling the way a finger would.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Reads is_hide_user_level from the user's privacy object, or 0 when the user has no
     * client_settings row yet, so the polls below can run before the first save arrives.
     */
    private static int hideLevel(Backend backend, String user) {
        return backend.table("client_settings").containsKey(user)
                ? backend.table("client_settings").get(user).getAsJsonObject("privacy").get("is_hide_user_level").getAsInt() : 0;
    }

    @Test
    public void hidingTheLevelIsSavedAndShown() throws Exception {
        ShellTests.logIn(backend, 901, 1);
        SettingSecretActivity activity = ShellTests.open("/account/setting/secret");
        CheckBox level = activity.findViewById(R.id.cb_rich_level);

        // The first tap must save 1 and check the box, and the second must save 2 and uncheck it,
        // so showing the level again is stored as 2, not 0.
        tap(level);
        ShellTests.waitUntil(() -> hideLevel(backend, "901") == 1 && level.isChecked());
        tap(level);
        ShellTests.waitUntil(() -> hideLevel(backend, "901") == 2 && !level.isChecked());
    }

    @Test
    public void turningVibrationOffIsKept() throws Exception {
        ShellTests.logIn(backend, 902, 1);
        // Loading before the screen opens reads the newly signed-in user's settings, so the box
        // starts checked with vibration on.
        MsgRemindManager.getInstanceLazy().loadSettings();
        SettingNewsActivity activity = ShellTests.open("/account/setting/news");
        CheckBox vibrate = activity.findViewById(R.id.cb_vibrate);
        assertTrue(vibrate.isChecked());

        vibrate.performClick();
        // The test reads the value right after the click with no wait.
        assertTrue(MsgRemindManager.getInstanceLazy().getVibrateOff());
        MsgRemindManager.getInstanceLazy().loadSettings();
        assertEquals("kept for the user", true, MsgRemindManager.getInstanceLazy().getVibrateOff());
    }

    @Test
    public void theDisabledNotifySwitchStaysHidden() throws Exception {
        ShellTests.logIn(backend, 903, 1);
        // Setting disable_notify_controller to 1 before the screen opens makes notify_setting
        // GONE; the config is a shared singleton, so the finally block puts 0 back.
        ConfigManager.getInstance().getConfigInfo().commonConfig.disable_notify_controller = 1;
        try {
            SettingNewsActivity activity = ShellTests.open("/account/setting/news");
            assertEquals(View.GONE, activity.findViewById(R.id.notify_setting).getVisibility());
        } finally {
            ConfigManager.getInstance().getConfigInfo().commonConfig.disable_notify_controller = 0;
        }
    }
}
