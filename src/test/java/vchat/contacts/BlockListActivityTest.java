/*
 * Signs in user 4101, creates users 4102 and 4103 on the backend, and blocks 4102 through the
 * relation provider off the main thread. It then opens the block list through its route and lays
 * out the list so that row 0 exists. After a click on that row's unblock button, the list must
 * empty and the empty view must show. The backend relation row and the provider's query must both
 * clear as well.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.common.greendao.user.UserBase;
import vchat.common.mvp.StorageContext;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.StorageProvider;
import vchat.common.provider.contacts.IRelationProvider;
import vchat.contacts.block.BlockListActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J24: users blocked through the contacts provider are listed on /contacts/block, and unblocking there empties it. */
@RunWith(RobolectricTestRunner.class)
public class BlockListActivityTest extends BackendTest {

    @Test
    public void blockedUsersAreListedAndUnblockedFromTheList() throws Exception {
        ShellTests.logIn(backend, 4101, 1);
        ContactsTestSupport.user(backend, 4102, "Ann", 2);
        ContactsTestSupport.user(backend, 4103, "Bea", 2);
        IRelationProvider provider = ProviderFactory.getInstance().getRelationProvider();
        // Storage is scoped to user 4101, the signed-in user whose block list is read.
        StorageContext storage = StorageProvider.getInstance().getContext(4101);
        UserBase ann = new UserBase();
        ann.setUserId(4102);
        // Provider calls run through offMain, which returns the call's result and surfaces a
        // failure as an ExecutionException.
        ContactsTestSupport.offMain(() -> {
            provider.blockUsers(storage, ann);
            return null;
        });
        // The provider takes one user at a time.
        UserBase bea = new UserBase();
        bea.setUserId(4103);
        assertThrows(java.util.concurrent.ExecutionException.class, () -> ContactsTestSupport.offMain(() -> {
            provider.blockUsers(storage, ann, bea);
            return null;
        }));
        // Only Ann is listed, so the failed two-user call added no second entry.
        assertEquals(1, (int) ContactsTestSupport.offMain(() -> provider.queryBlockList(storage).size()));

        BlockListActivity screen = ShellTests.open(ARouter.getInstance().build("/contacts/block"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ShellTests.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        int exactly = View.MeasureSpec.EXACTLY;
        // The list is measured and laid out by hand so the recycler binds row 0 and its view
        // holder can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.block_item_unblock).performClick();

        ShellTests.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        // The relation row for key 4101:4102 still exists, but its relation value has bit 8
        // cleared after the unblock.
        assertEquals(0, backend.table("relation").get("4101:4102").get("relation").getAsInt() & 8);
        assertTrue(ContactsTestSupport.offMain(() -> provider.queryBlockList(storage)).isEmpty());
    }
}
