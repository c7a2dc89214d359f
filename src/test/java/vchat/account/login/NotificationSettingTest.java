/*
 * Marks the privacy dialog as agreed, logs in user 2301 and deletes its client settings. It then
 * reaches the notification page through its ARouter route and launches the intent that navigation
 * recorded. Once the page has written settings to the backend, each of the three message switches
 * must hold 1 or 2.
 */
package vchat.account.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J11: the notification settings page stores its three switches (1 on, 2 off) with the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest extends BackendTest {

    @Test
    public void theSwitchesAreStoredWithTheServer() throws Exception {
        // Stored in shared preferences before the page opens.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 2301, 1);
        // Removed so that containsKey only turns true once the page itself uploads.
        backend.table("client_settings").remove("2301");
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the application context only records the intent in Robolectric; the
        // class is then loaded by name and launched.
        ARouter.getInstance().build("/account/setting/news").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ShellTests.launch(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);

        waitUntil(() -> backend.table("client_settings").containsKey("2301"));
        JsonObject message = backend.table("client_settings").get("2301").getAsJsonObject("message");
        for (String flag : new String[]{"is_open_suspend_dialog", "is_open_background_dialog", "is_open_msg_notice"}) {
            int value = message.get(flag).getAsInt();
            // The flag name is the failure message, so a bad switch is named.
            assertTrue(flag, value == 1 || value == 2);
        }
    }
}
