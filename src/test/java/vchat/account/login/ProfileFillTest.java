/*
 * Runs the first-page profile form for a newly signed-in user against backend rows the test seeds.
 * The first test marks the user as not yet submitted and adds an invite code, taps the male avatar
 * until a confirm dialog appears, fills in the nickname and code, and waits for the backend to
 * clear first_submit. The second seeds a verify row with status 1, waits for the nickname field to
 * lock, and checks that tapping the male icon then opens no confirm dialog.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.InputType;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.account.R;
import vchat.account.login.profilefill.NewUserProfileFillActivity;
import vchat.common.widget.dialog.ConfirmDialog;
import vchat.faceme.ShellTests;

/** J8: a new user picks the sex, a nickname and an invite code; the first submission fills the profile and binds the code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFillTest extends AccountTest {

    @Test
    public void theFirstSubmissionFillsTheProfile() throws Exception {
        ShellTests.logIn(backend, 1101, 1);
        JsonObject user = backend.table("user").get("1101");
        // first_submit 1 marks the profile as not yet filled; the submission is expected to set it
        // to 0, which the wait further down watches.
        user.addProperty("first_submit", 1);
        JsonObject organization = new JsonObject();
        organization.addProperty("organization_name", "Guild");
        // The code INV1101 maps to an organization row, so binding it can succeed and set is_bind
        // in the verify table.
        backend.table("verify_code").put("INV1101", organization);
        NewUserProfileFillActivity activity = ShellTests.open("/account/fill_first_page");

        // the avatars take clicks once the verify state has loaded
        ShellTests.waitUntil(() -> {
            // The tap is repeated on every poll because it does nothing until the verify state has
            // loaded; once the dialog is shown the loop stops tapping.
            if (activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog)) {
                return true;
            }
            activity.findViewById(R.id.profile_male_avatar).performClick();
            return false;
        });
        ConfirmDialog confirm = (ConfirmDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().orElseThrow(AssertionError::new);
        confirm.requireView().findViewById(vchat.common.R.id.btn_confirm).performClick();
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("阿明");
        ((EditText) activity.findViewById(R.id.et_code_male)).setText("INV1101");
        activity.findViewById(R.id.btn_next_step_male).performClick();

        // The user JsonObject is the backend's own row, so polling it sees the submission's
        // changes as they land.
        ShellTests.waitUntil(() -> user.get("first_submit").getAsInt() == 0);
        assertEquals("阿明", user.get("nickname").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals(1, backend.table("verify").get("1101").get("is_bind").getAsInt());
    }

    @Test
    public void aHostUnderVerificationCannotSwitchToMale() throws Exception {
        ShellTests.logIn(backend, 1102, 1);
        JsonObject verify = new JsonObject();
        verify.addProperty("verify_status", 1);
        backend.table("verify").put("1102", verify);
        NewUserProfileFillActivity activity = ShellTests.open("/account/fill_first_page");
        EditText nickname = activity.findViewById(R.id.et_nickname);
        // An input type of TYPE_NULL on the nickname shows that the verify status has loaded and
        // the form is locked.
        ShellTests.waitUntil(() -> nickname.getInputType() == InputType.TYPE_NULL);

        activity.findViewById(R.id.iv_male_icon).performClick();
        // Any dialog would appear asynchronously, so 300 ms of queued work is let run before
        // asserting that none appeared.
        ShellTests.settle(300);
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
    }
}
