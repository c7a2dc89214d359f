/*
 * Seeds a signed-in user, a second user and a relation record on the backend before the app
 * starts. It waits until the relation provider's block list holds that one user, then opens the
 * block list screen through the router and waits for its list to show one row. The helper runs the
 * provider query off the main thread and turns any failure into an assertion error.
 */
package vchat.contacts;

import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.waitUntil;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.common.provider.ProviderFactory;
import vchat.common.provider.StorageProvider;
import vchat.common.provider.contacts.IRelationProvider;
import vchat.contacts.block.BlockListActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/** J24 from the app's start: a block the server holds (made on another device) is on the block list. */
@RunWith(RobolectricTestRunner.class)
public class BlockSyncTest extends BackendTest {

    @Test
    public void aBlockFromAnotherDeviceIsListed() {
        ShellTests.logIn(backend, 5501, 1);
        ContactsTestSupport.user(backend, 5502, "Ann", 2);
        // Relation 8 is the value this test expects the block list query to count. The key joins
        // the signed-in user's id with the blocked user's id.
        backend.table("relation").put("5501:5502", JsonParser.parseString("{\"relation\":8,\"time\":1}").getAsJsonObject());
        LaunchActivity home = ShellTests.mainTabs();
        // the contacts provider's start asks the server for the relations it holds
        IRelationProvider provider = ProviderFactory.getInstance().getRelationProvider();
        // Waiting on the provider first means the screen opened next reads a store that already
        // holds the block.
        waitUntil(() -> blocked(provider) == 1);

        ARouter.getInstance().build("/contacts/block").navigation(home);
        BlockListActivity blocks = ShellTests.launch(BlockListActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = blocks.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    private static int blocked(IRelationProvider provider) {
        try {
            return ContactsTestSupport.offMain(() -> provider.queryBlockList(StorageProvider.getInstance().getContext(5501)).size());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
