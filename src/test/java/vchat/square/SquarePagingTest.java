package vchat.square;

import static org.junit.Assert.assertEquals;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;
import vchat.square.fragment.DynamicSquareListFragment;

/**
 * J29 from the square tab: posts made within one second all come, ten and then the rest, and
 * leaving the tab counts the user among the viewers of the posts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SquarePagingTest extends BackendTest {

    @Test
    public void postsOfOneSecondPageByLoadMoreAndTheShownOnesCountTheViewer() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 5301, 1);
        backend.table("content").clear();
        long second = System.currentTimeMillis() / 1000;
        for (int id = 7001; id <= 7012; id++) {
            backend.table("content").put(String.valueOf(id), JsonParser.parseString("{\"id\":" + id + ",\"user_id\":5302,\"nickname\":\"Mia\","
                    + "\"text\":\"post " + id + "\",\"pics\":[],\"create_time\":" + second + ",\"like_num\":0,\"status\":2,\"viewers\":[],\"viewer_num\":0}").getAsJsonObject());
        }
        LaunchActivity home = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> home.findViewById(R.id.main_tab_square) != null);
        home.findViewById(R.id.main_tab_square).performClick();
        waitUntil(() -> find(home, DynamicSquareListFragment.class) != null && rows(find(home, DynamicSquareListFragment.class)) == 10);

        DynamicSquareListFragment square = find(home, DynamicSquareListFragment.class);
        square.loadMore();
        waitUntil(() -> rows(square) == 12);

        home.findViewById(R.id.main_tab_home).performClick();
        waitUntil(() -> backend.table("content").get("7012").get("viewer_num").getAsInt() == 1);
        JsonElement viewer = backend.table("content").get("7012").getAsJsonArray("viewers").get(0);
        assertEquals(5301, viewer.getAsJsonObject().get("user_id").getAsLong());
    }

    private static int rows(DynamicSquareListFragment list) {
        RecyclerView view = list.requireView().findViewById(R.id.recycler_view);
        return view.getAdapter().getItemCount();
    }
}
