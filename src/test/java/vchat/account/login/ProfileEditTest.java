package vchat.account.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import vchat.account.R;
import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.account.login.editinfo.SelfInfoEditFragment;
import vchat.common.manager.UserManager;
import vchat.faceme.ShellTests;

/**
 * J17: a new nickname and avatar wait behind the save button, then go to the server (the avatar as
 * the URL of its upload) and to the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends AccountTest {

    @Test
    public void anEditedNicknameAndAvatarAreSavedOnSave() throws Exception {
        ShellTests.logIn(backend, 801, 1);
        backend.table("user").get("801").addProperty("nickname", "old name");
        SelfInfoEditActivity activity = ShellTests.open("/self/info/edit");
        View nickname = activity.findViewById(R.id.self_info_nike_name_view);
        ShellTests.waitUntil(nickname::hasOnClickListeners);

        // a new avatar cropped from the album is uploaded and waits to be saved
        View save = activity.findViewById(com.brinotia.deercommon.R.id.right_text);
        activity.findViewById(R.id.self_info_change_avatar).performClick();
        File cropped = File.createTempFile("avatar", ".jpg");
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        ShellTests.find(activity, SelfInfoEditFragment.class).onActivityResult(400, Activity.RESULT_OK,
                new Intent().putExtra("cropimage_savepath", cropped.getPath()));
        ShellTests.waitUntil(() -> save.getVisibility() == View.VISIBLE);

        nickname.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.info_edit_input)).setText("new name");
        dialog.findViewById(R.id.info_edit_confirm).performClick();
        assertTrue("an edit waits to be saved", save.getVisibility() == View.VISIBLE);
        assertEquals("old name", backend.table("user").get("801").get("nickname").getAsString());

        save.performClick();
        ShellTests.waitUntil(() -> "new name".equals(backend.table("user").get("801").get("nickname").getAsString()));
        ShellTests.waitUntil(() -> "new name".equals(UserManager.getInstance().getUserInfo().nickname));
        // the server keeps the URL that serves the uploaded file
        assertArrayEquals(new byte[]{1, 2, 3}, backend.file(backend.table("user").get("801").get("avatar").getAsString()));
    }
}
