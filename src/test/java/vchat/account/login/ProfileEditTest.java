package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.R;
import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.common.manager.UserManager;
import vchat.faceme.ShellTests;

/** J17: a new nickname waits behind the save button, then goes to the server and to the stored user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends AccountTest {

    @Test
    public void anEditedNicknameIsSavedOnSave() throws Exception {
        ShellTests.logIn(backend, 801, 1);
        backend.table("user").get("801").addProperty("nickname", "old name");
        SelfInfoEditActivity activity = ShellTests.open("/self/info/edit");
        View nickname = activity.findViewById(R.id.self_info_nike_name_view);
        ShellTests.waitUntil(nickname::hasOnClickListeners);

        nickname.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.info_edit_input)).setText("new name");
        dialog.findViewById(R.id.info_edit_confirm).performClick();
        View save = activity.findViewById(com.brinotia.deercommon.R.id.right_text);
        assertTrue("an edit waits to be saved", save.getVisibility() == View.VISIBLE);
        assertEquals("old name", backend.table("user").get("801").get("nickname").getAsString());

        save.performClick();
        ShellTests.waitUntil(() -> "new name".equals(backend.table("user").get("801").get("nickname").getAsString()));
        ShellTests.waitUntil(() -> "new name".equals(UserManager.getInstance().getUserInfo().nickname));
    }
}
