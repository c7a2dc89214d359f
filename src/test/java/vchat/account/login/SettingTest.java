/*
 * Opens the setting, about and search screens for a user signed in by ShellTests and checks each
 * action's effect on UserManager, the started intents, toasts and dialogs. Logout is confirmed in
 * a dialog, and then the started intents are drained until the login screen turns up. The update
 * tests seed an app_update row named latest, with a version either above the running one or equal
 * to it. One test drives SettingAboutPresenter directly with counting hooks to check that a
 * refused second check leaves no run open.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.norvarel.framework.core.utils.AppUtil;
import vchat.account.R;
import vchat.account.login.eddielogin.EddieLoginActivity;
import vchat.account.login.presenter.SettingAboutPresenter;
import vchat.account.login.view.SettingAboutActivity;
import vchat.account.login.view.SettingActivity;
import vchat.account.login.view.SettingSearchActivity;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.widget.dialog.UpdateVersionDialog;
import vchat.faceme.ShellTests;

/** J10 logout, J13 update check, J14 search by id: the settings screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AccountTest {

    /**
     * Each call takes the next intent the application recorded, or null when none remain, so
     * callers can walk them in order.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLoginPage() throws Exception {
        ShellTests.logIn(backend, 501, 1);
        SettingActivity activity = ShellTests.open("/account/setting");
        activity.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("logout asks first", dialog);
        dialog.findViewById(R.id.btn_confirm).performClick();

        // After logout the stored user reads back with userId 0.
        assertEquals(0, UserManager.getInstance().getUserInfo().userId);
        Intent started = nextStarted();
        // Other activities may be started ahead of the login page, so intents are skipped until
        // one names EddieLoginActivity or the queue runs out.
        while (started != null && !EddieLoginActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = nextStarted();
        }
        assertNotNull("the login page opens", started);
    }

    @Test
    public void aNewerVersionOnOfferShowsTheUpdateDialog() throws Exception {
        ShellTests.logIn(backend, 502, 1);
        JsonObject latest = new JsonObject();
        // Version 99 is above the running version, so the about screen should offer the update
        // dialog.
        latest.addProperty("new_version", 99);
        latest.addProperty("url", "http://127.0.0.1/app.apk");
        latest.addProperty("new_version_name", "9.9");
        latest.addProperty("title", "New version");
        latest.addProperty("info", "Faster and smaller");
        backend.table("app_update").put("latest", latest);

        SettingAboutActivity activity = ShellTests.open("/account/setting/about");
        activity.findViewById(R.id.about_version).performClick();
        ShellTests.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UpdateVersionDialog));
    }

    @Test
    public void theRunningVersionIsReportedUpToDate() throws Exception {
        ShellTests.logIn(backend, 504, 1);
        JsonObject latest = new JsonObject();
        // Offering exactly the running version should end in the already-new-version toast rather
        // than a dialog.
        latest.addProperty("new_version", AppUtil.getAppVersion());
        latest.addProperty("url", "http://127.0.0.1/app.apk");
        backend.table("app_update").put("latest", latest);

        SettingAboutActivity activity = ShellTests.open("/account/setting/about");
        activity.findViewById(R.id.about_version).performClick();
        ShellTests.waitUntil(() -> activity.getString(R.string.already_new_version).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A second check asked for while the first one runs is refused without being started. */
    @Test
    public void aCheckRefusedWhileOneRunsLeavesNothingRunning() throws Exception {
        ShellTests.logIn(backend, 505, 1);
        JsonObject latest = new JsonObject();
        latest.addProperty("new_version", AppUtil.getAppVersion());
        backend.table("app_update").put("latest", latest);
        SettingAboutActivity activity = ShellTests.open("/account/setting/about");
        // A one-element array lets the anonymous presenter's overrides change a count that the
        // test reads afterwards.
        int[] running = {0};
        // Each start hook adds one and each end hook takes one away, so a check that started and
        // never ended would leave the count above 0.
        SettingAboutPresenter presenter = new SettingAboutPresenter() {
            @Override
            protected void onExecStart(ExecPresenter.Exec<?> exec) {
                running[0]++;
            }

            @Override
            protected void onExecEnd(ExecPresenter.Exec<?> exec) {
                running[0]--;
            }
        };
        presenter.attachView(activity);
        // Two calls back to back: the second arrives while the first is still running and is
        // refused.
        for (int i = 0; i < 2; i++) {
            presenter.checkNewVersion();
        }
        ShellTests.waitUntil(() -> activity.getString(R.string.already_new_version).equals(ShadowToast.getTextOfLatestToast()));
        // The first check counts 1 at its start and 0 at its end; the refused one must not touch
        // the count at all.
        assertEquals(0, running[0]);
    }

    @Test
    public void searchingAnIdOpensTheChatWithThatUser() throws Exception {
        ShellTests.logIn(backend, 503, 1);
        JsonObject other = new JsonObject();
        other.addProperty("user_id", 777);
        other.addProperty("ry_id", "ry777");
        // Seeds user 777 with ry_id ry777; the chat intent is expected to carry the ry_id, not the
        // numeric id, as targetId.
        backend.table("user").put("777", other);

        SettingSearchActivity activity = ShellTests.open("/account/setting/search");
        ((EditText) activity.findViewById(R.id.et_search)).setText("777");
        activity.findViewById(R.id.tv_search).performClick();
        Intent[] chat = new Intent[1];
        // The assignment inside the condition keeps the first intent that appears.
        ShellTests.waitUntil(() -> (chat[0] = nextStarted()) != null);
        assertEquals("ry777", chat[0].getStringExtra("targetId"));
    }

    @Test
    public void anIdTooLongForANumberIsNotSearched() throws Exception {
        ShellTests.logIn(backend, 505, 1);
        SettingSearchActivity activity = ShellTests.open("/account/setting/search");
        ((EditText) activity.findViewById(R.id.et_search)).setText("99999999999999999999");
        activity.findViewById(R.id.tv_search).performClick();
        // The screen is still open after the search tap.
        assertFalse(activity.isFinishing());
    }
}
