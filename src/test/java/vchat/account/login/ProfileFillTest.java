package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.account.R;
import vchat.account.login.profilefill.NewUserProfileFillActivity;
import vchat.common.widget.dialog.ConfirmDialog;
import vchat.faceme.ShellTests;

/** J8: a new user picks the sex and a nickname; the first submission fills the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFillTest extends AccountTest {

    @Test
    public void theFirstSubmissionFillsTheProfile() throws Exception {
        ShellTests.logIn(backend, 1101, 1);
        JsonObject user = backend.table("user").get("1101");
        user.addProperty("first_submit", 1);
        NewUserProfileFillActivity activity = ShellTests.open("/account/fill_first_page");

        activity.findViewById(R.id.profile_male_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog confirm = (ConfirmDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().orElseThrow(AssertionError::new);
        confirm.requireView().findViewById(vchat.common.R.id.btn_confirm).performClick();
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("阿明");
        activity.findViewById(R.id.btn_next_step_male).performClick();

        ShellTests.waitUntil(() -> user.get("first_submit").getAsInt() == 0);
        assertEquals("阿明", user.get("nickname").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
    }
}
