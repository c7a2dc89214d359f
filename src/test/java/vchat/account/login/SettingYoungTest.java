/*
 * Walks the youth mode screen through setting, confirming and clearing its password, and reads the
 * outcome from the SPUtils key the screen writes. Each test first sets or clears that key, because
 * preferences outlive a single test. Digits are typed one setText at a time into the code input,
 * and mYoungButton both moves to the next step and is enabled only when the entered code is
 * accepted.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.account.login.view.SettingYoungActivity;
import vchat.faceme.ShellTests;

/** J15: youth mode sets its password twice, keeps it where LaunchActivity's gate reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingYoungTest extends AccountTest {

    /**
     * Preferences key for the youth password; the tests expect an empty string here while the mode
     * is off.
     */
    private static final String KEY = "key_app_young_setting_password";

    private SettingYoungActivity open() {
        ShellTests.logIn(backend, 7, 1);
        return ShellTests.open("/account/setting/young");
    }

    private static void type(SettingYoungActivity activity, String code) {
        // setText replaces the whole text, so each char arrives as its own one-character change,
        // the way single key presses reach the verify view.
        EditText input = activity.mPasswordVerify.findViewById(vchat.common.R.id.et_code);
        for (char c : code.toCharArray()) {
            input.setText(String.valueOf(c));           // one key at a time, as typed
        }
    }

    @Test
    public void passwordSetTwiceIsKeptAndTurnsModeOn() {
        // Clears any password left by another test, so the first button tap starts the
        // set-password step.
        SPUtils.getInstance().remove(KEY);
        SettingYoungActivity activity = open();
        activity.mYoungButton.performClick();           // open: set password
        type(activity, "1234");
        activity.mYoungButton.performClick();           // confirm password
        type(activity, "1234");
        assertTrue(activity.mYoungButton.isEnabled());
        activity.mYoungButton.performClick();
        assertEquals("1234", SPUtils.getInstance().getString(KEY));
    }

    @Test
    public void aDifferentConfirmationKeepsTheModeOff() {
        SPUtils.getInstance().remove(KEY);
        SettingYoungActivity activity = open();
        activity.mYoungButton.performClick();
        type(activity, "1234");
        activity.mYoungButton.performClick();
        type(activity, "4321");
        // 1234 followed by 4321 do not match, so the button stays disabled and nothing is stored.
        assertFalse(activity.mYoungButton.isEnabled());
        assertTrue(SPUtils.getInstance().getString(KEY).isEmpty());
    }

    @Test
    public void closingNeedsTheKeptPassword() {
        SPUtils.getInstance().put(KEY, "1234");
        SettingYoungActivity activity = open();
        activity.mYoungButton.performClick();           // close: enter password
        type(activity, "9999");
        // 9999 against the kept 1234 leaves the button disabled; clearCode empties the input
        // before the right code is typed.
        assertFalse(activity.mYoungButton.isEnabled());
        activity.mPasswordVerify.clearCode();
        type(activity, "1234");
        activity.mYoungButton.performClick();
        assertTrue(SPUtils.getInstance().getString(KEY).isEmpty());
    }
}
