package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.greendao.user.UserBase;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.dialog.UserActionDialog;
import vchat.contacts.detailv2.ContactsDetailActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J20: /contacts/detail shows the user of user_id; like and unlike reach the server; blocking is stored with the user. */
@RunWith(RobolectricTestRunner.class)
public class ContactsDetailActivityTest extends BackendTest {

    @Test
    public void showsTheUserAndLikesUnlikesAndBlocksThem() throws Exception {
        ShellTests.logIn(backend, 4001, 1);
        ContactsTestSupport.user(backend, 4002, "Mia", 2);
        ContactsDetailActivity screen = ShellTests.open(ARouter.getInstance().build("/contacts/detail").withLong("user_id", 4002));

        TextView name = screen.findViewById(R.id.contacts_simple_info_nickname_view);
        ShellTests.waitUntil(() -> "Mia".contentEquals(name.getText()));
        assertTrue(((TextView) screen.findViewById(R.id.contacts_simple_info_id_view)).getText().toString().contains("4002"));

        TextView like = screen.findViewById(R.id.label_like);
        like.performClick();
        ShellTests.waitUntil(like::isSelected);
        assertTrue(backend.table("favor").containsKey("4001:4002"));
        like.performClick();
        ShellTests.waitUntil(() -> !like.isSelected());
        assertFalse(backend.table("favor").containsKey("4001:4002"));

        screen.findViewById(R.id.fickle_titlebar_more_view).performClick();
        ShellTests.waitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserActionDialog));
        UserActionDialog actions = (UserActionDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserActionDialog).findFirst().get();
        actions.requireView().findViewById(R.id.btn_blacklist).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        ShellTests.waitUntil(() -> !actions.isAdded());

        UserBase stored = ContactsTestSupport.offMain(() -> ProviderFactory.getInstance().getRelationProvider().findUserById(4002));
        assertTrue(stored.isBlock());
        assertEquals(8, backend.table("relation").get("4001:4002").get("relation").getAsInt() & 8);
    }
}
