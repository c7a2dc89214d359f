/*
 * Grants phone-state permissions, opens the login screen by its route and ticks the agree box.
 * After moving the looper clock past the click guard, it taps the carrier login. It then polls the
 * started intents until one targets PhoneCodeLoginActivity, and finally expects the login screen
 * to be finishing.
 */
package vchat.account.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import vchat.account.R;
import vchat.account.login.eddielogin.EddieLoginActivity;
import vchat.account.login.eddielogin.PhoneCodeLoginActivity;
import vchat.faceme.ShellTests;

/** J7: one-key login; with no carrier to confirm the number it falls back to the phone-code login. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest extends AccountTest {

    @Test
    public void withoutACarrierItFallsBackToPhoneCodeLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, which then reads the phone state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        EddieLoginActivity activity = ShellTests.open("/account/eddie_login");
        ((CheckBox) activity.findViewById(R.id.agree_checkbox)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the fast-click guard

        activity.findViewById(R.id.tv_cmcc_login).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        ShellTests.waitUntil(() -> {
            // Each poll moves the clock 200 ms so delayed posts can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Taking the next started intent consumes it, so intents to other screens are skipped
            // until the phone-code one appears.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && PhoneCodeLoginActivity.class.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        assertTrue(activity.isFinishing());
    }
}
