/*
 * Drives the launch path under Robolectric against the backend from BackendTest. Each test sets
 * stored flags or a login, starts LaunchActivity with the launcher intent, then waits for the
 * privacy dialog, the youth-mode fragment or the main tabs. Outcomes are read from SPUtils flags,
 * the next activity recorded by the application's shadow, and the latest toast. A new user who
 * agrees goes on to the login path. A refusal or a second Back finishes the activity.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.TestRoutes;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vchat.faceme.application.MyApplication;
import vchat.faceme.view.MainFragment;
import vchat.faceme.view.PrivacyAgreementDialog;
import vchat.faceme.view.YoungFragment;

/**
 * J1: the start, from the application in the manifest to the first screen, and the rules it
 * rests on (the youth-mode gate, Back twice to leave).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {
    /**
     * ARouter path that a new user is sent to after agreeing. ShellTests.routeTarget resolves it
     * both when registering LoginScreen and when comparing the started class.
     */
    private static final String LOGIN = "/account/eddie_login";

    /** Stands for the login screen while vchat.account's screens are not in the build. */
    public static class LoginScreen extends Activity {
    }

    @Test
    public void newUserAgreesToPrivacyThenIsSentToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        if (ShellTests.routeTarget(LOGIN) == null) {
            TestRoutes.addActivity(LOGIN, "account", LoginScreen.class);
        }
        LaunchActivity activity = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());

        // The dialog shows after launch rather than during it, so the test waits until find
        // returns it before clicking agree.
        waitUntil(() -> find(activity, PrivacyAgreementDialog.class) != null);
        PrivacyAgreementDialog dialog = find(activity, PrivacyAgreementDialog.class);
        dialog.requireView().findViewById(R.id.privacy_agree).performClick();

        // Agreeing finishes LaunchActivity. The stored flag and the started intent are checked
        // only once it is finishing.
        waitUntil(activity::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean("KEY_PRIVACY_DIALOG_AGREE"));
        // The application shadow records started intents, and getNextStartedActivity hands back
        // the earliest one not yet taken, or null when there is none.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ShellTests.routeTarget(LOGIN).getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyCloses() {
        LaunchActivity activity = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> find(activity, PrivacyAgreementDialog.class) != null);
        find(activity, PrivacyAgreementDialog.class).requireView().findViewById(R.id.privacy_refuse).performClick();
        // Asserted without waiting: the refuse click has already finished the activity by the time
        // performClick returns, and the agree flag stays false.
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("KEY_PRIVACY_DIALOG_AGREE"));
    }

    @Test
    public void loggedInUserGetsTheMainTabs() {
        ShellTests.logIn(backend, 1001, 1);
        LaunchActivity activity = ShellTests.mainTabs();

        // The current tab is compared as a string id. A logged-in user gets no privacy dialog at
        // all.
        assertEquals("6", find(activity, MainFragment.class).getCurrTab());
        assertNull(find(activity, PrivacyAgreementDialog.class));
    }

    @Test
    public void youthModeAsksForItsPasswordBeforeTheTabs() {
        // Privacy is marked as agreed so no dialog shows, and a youth password is stored. With
        // that password set, the test expects YoungFragment instead of MainFragment.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        SPUtils.getInstance().put("key_app_young_setting_password", "1234");
        ShellTests.logIn(backend, 1002, 1);
        LaunchActivity activity = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());

        waitUntil(() -> find(activity, YoungFragment.class) != null);
        assertNull(find(activity, MainFragment.class));
    }

    @Test
    public void backTwiceLeavesFromHomeButNotOnce() {
        ShellTests.logIn(backend, 1003, 1);
        LaunchActivity activity = ShellTests.mainTabs();

        // No time passes between the two presses. The first only shows the exit toast and keeps
        // the activity, and the second finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
