/*
 * Opens the profile edit screen through ARouter as the app does, hands it a self intro as the
 * result of the screen it starts, picks a birthday in a dialog, then saves. The test waits on the
 * backend's user row for the saved intro, then for the save button to hide, and compares the
 * zodiac text read before the save with the text shown after it. The steps depend on their order:
 * the rows get click listeners only once the profile has loaded, and the result has to come back
 * under the request code the screen started with.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.R;
import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.common.greendao.user.UserSelfIntro;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/**
 * J17: what a screen opened from the edit page hands back (here the self intro) reaches the edit
 * page and is saved with the profile; the zodiac sign of a picked birthday stays after the save.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditResultTest extends BackendTest {

    @Test
    public void theSelfIntroAndTheZodiacSignAreSaved() throws Exception {
        // Marks the privacy dialog as agreed in preferences before signing in.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 2501, 1);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/self/info/edit").navigation(app);
        // The navigation only records a started intent on the application; launch builds the
        // activity from that intent.
        SelfInfoEditActivity activity = ShellTests.launch(SelfInfoEditActivity.class, shadowOf(app).getNextStartedActivity());
        View intro = activity.findViewById(R.id.self_info_intro_view);
        // Clicks made before the intro row has a listener would be lost, so the test waits until
        // the loaded profile has wired it.
        waitUntil(intro::hasOnClickListeners);

        intro.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // The intro screen is started for a result with request code 600; receiveResult returns
        // under that same intent a UserSelfIntro in extra_key_data.
        assertEquals(600, opened.requestCode);
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_key_data", new UserSelfIntro("about me", null, 0)));
        activity.findViewById(R.id.self_info_birthday_view).performClick();
        // Confirms the picker with its default selection, so the zodiac is whatever that birthday
        // yields, captured in picked before the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        TextView zodiac = activity.findViewById(R.id.self_info_constellation_view).findViewById(R.id.info_edit_summary_view);
        String picked = zodiac.getText().toString();
        activity.findViewById(com.brinotia.deercommon.R.id.right_text).performClick();

        waitUntil(() -> backend.table("user").get("2501").has("self_intro"));
        assertEquals("about me", backend.table("user").get("2501").getAsJsonObject("self_intro").get("content").getAsString());
        // the saved profile comes back with the zodiac sign of the birthday picked
        waitUntil(() -> !activity.findViewById(com.brinotia.deercommon.R.id.right_text).isShown());
        assertEquals(picked, zodiac.getText().toString());
    }
}
