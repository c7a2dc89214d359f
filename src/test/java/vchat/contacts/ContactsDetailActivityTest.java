/*
 * Drives the profile screen for one seeded user from its first view to a block. It waits for the
 * nickname and id, then scrolls until the title bar shows the user's red avatar. It toggles the
 * like and checks the backend's favor table after each click, then blocks through the action
 * dialog and its confirmation. The block is checked twice: in the local relation store, read off
 * the main thread, and in the relation bits on the backend.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.imageloader.FaceImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.greendao.user.UserBase;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.dialog.UserActionDialog;
import vchat.contacts.detailv2.ContactsDetailActivity;
import vchat.contacts.detailv2.SpringbackScrollView;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J20: /contacts/detail shows the user of user_id; like and unlike reach the server; blocking is stored with the user. */
@RunWith(RobolectricTestRunner.class)
public class ContactsDetailActivityTest extends BackendTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheUserAndLikesUnlikesAndBlocksThem() throws Exception {
        ShellTests.logIn(backend, 4001, 1);
        ContactsTestSupport.user(backend, 4002, "Mia", 2);
        ContactsTestSupport.redAvatar(backend, 4002);
        // The screen gets only the user_id extra; everything it shows comes from the backend
        // record seeded above.
        ContactsDetailActivity screen = ShellTests.open(ARouter.getInstance().build("/contacts/detail").withLong("user_id", 4002));

        TextView name = screen.findViewById(R.id.contacts_simple_info_nickname_view);
        ShellTests.waitUntil(() -> "Mia".contentEquals(name.getText()));
        assertTrue(((TextView) screen.findViewById(R.id.contacts_simple_info_id_view)).getText().toString().contains("4002"));
        // scrolled to its end, as a fling ends, the page is past its header: the title bar shows the user's avatar, not its placeholder
        NestedScrollView scroll = ((SpringbackScrollView) screen.findViewById(R.id.contacts_detail_scroll_view)).getScrollView();
        FaceImageView avatar = screen.findViewById(R.id.fickle_titlebar_avatar_view);
        // Scrolling again on each poll keeps up with a content height that can still change while
        // the profile loads.
        ShellTests.waitUntil(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return avatar.getVisibility() == View.VISIBLE;
        });
        ShellTests.waitUntil(() -> avatar.getWidth() > 0);
        // The centre pixel must equal the solid red avatar set by redAvatar, which shows the real
        // image replaced the placeholder.
        ShellTests.waitUntil(() -> ShellTests.centreAfterFade(avatar) == Color.RED);

        TextView like = screen.findViewById(R.id.label_like);
        like.performClick();
        ShellTests.waitUntil(like::isSelected);
        // The favor key joins the liker's id and the liked user's id, so 4001:4002 means the
        // signed-in user likes user 4002.
        assertTrue(backend.table("favor").containsKey("4001:4002"));
        like.performClick();
        ShellTests.waitUntil(() -> !like.isSelected());
        assertFalse(backend.table("favor").containsKey("4001:4002"));

        ImageView more = screen.findViewById(R.id.fickle_titlebar_more_view_light); // the scrolled bar's "more"
        assertTrue(more.isShown() && more.getDrawable() != null);
        more.performClick();
        ShellTests.waitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserActionDialog));
        UserActionDialog actions = (UserActionDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserActionDialog).findFirst().get();
        actions.requireView().findViewById(R.id.btn_blacklist).performClick();
        // The confirmation is a plain dialog, not a fragment, so it is found through Robolectric's
        // latest-dialog record.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        ShellTests.waitUntil(() -> !actions.isAdded());

        UserBase stored = ContactsTestSupport.offMain(() -> ProviderFactory.getInstance().getRelationProvider().findUserById(4002));
        assertTrue(stored.isBlock());
        // Masking with 8 checks only that bit, so any other relation bits the server holds do not
        // affect the check.
        assertEquals(8, backend.table("relation").get("4001:4002").get("relation").getAsInt() & 8);
    }
}
