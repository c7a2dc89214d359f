/*
 * Checks how the square list pages, how viewers are counted from the main tabs, and what fields a
 * post published with a picture stores, by reading the backend's tables after UI actions. The
 * first test seeds twelve posts that share one create_time second and pages through them. The
 * second writes a 40 by 20 PNG and sets a birthday so the stored post can be checked. rows only
 * counts adapter items.
 */
package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;
import vchat.square.fragment.DynamicSquareListFragment;

/**
 * J29 from the square tab: posts made within one second all come, ten and then the rest, and
 * leaving the tab counts the user among the viewers of the posts shown. J30: a post published
 * with a picture keeps the picture's size and the poster's age.
 */
@RunWith(RobolectricTestRunner.class)
public class SquarePostsTest extends BackendTest {

    @Test
    public void postsOfOneSecondPageByLoadMoreAndTheShownOnesCountTheViewer() {
        ShellTests.logIn(backend, 5301, 1);
        backend.table("content").clear();
        // create_time is in seconds here, so all twelve posts carry the same value and the page
        // break after ten falls inside one timestamp.
        long second = System.currentTimeMillis() / 1000;
        for (int id = 7001; id <= 7012; id++) {
            backend.table("content").put(String.valueOf(id), JsonParser.parseString("{\"id\":" + id + ",\"user_id\":5302,\"nickname\":\"Mia\","
                    + "\"text\":\"post " + id + "\",\"pics\":[],\"create_time\":" + second + ",\"like_num\":0,\"status\":2,\"viewers\":[],\"viewer_num\":0}").getAsJsonObject());
        }
        LaunchActivity home = ShellTests.mainTabs();
        home.findViewById(R.id.main_tab_square).performClick();
        waitUntil(() -> find(home, DynamicSquareListFragment.class) != null && rows(find(home, DynamicSquareListFragment.class)) == 10);

        DynamicSquareListFragment square = find(home, DynamicSquareListFragment.class);
        // loadMore must bring the remaining two without repeating or skipping posts of the shared
        // second: 10 + 2 = 12.
        square.loadMore();
        waitUntil(() -> rows(square) == 12);

        // Leaving the square tab is what records the viewer. 7012 is one of the posts that were
        // shown.
        home.findViewById(R.id.main_tab_home).performClick();
        waitUntil(() -> backend.table("content").get("7012").get("viewer_num").getAsInt() == 1);
        JsonElement viewer = backend.table("content").get("7012").getAsJsonArray("viewers").get(0);
        assertEquals(5301, viewer.getAsJsonObject().get("user_id").getAsLong());
    }

    @Test
    public void aPostWithAPictureKeepsItsSizeAndThePostersAge() throws Exception {
        ShellTests.logIn(backend, 5311, 2);
        // Born 25 years and one day ago, so this year's birthday has passed and the age is 25, not
        // 24.
        LocalDate born = LocalDate.now().minusYears(25).minusDays(1);
        backend.table("user").get("5311").addProperty("birthday", born.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        backend.table("content").clear();
        File picture = File.createTempFile("post", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        LaunchActivity home = ShellTests.mainTabs();

        // Navigating from home starts the publish screen, and launch builds it from that started
        // intent.
        ARouter.getInstance().build("/square/publish_dynamic").navigation(home);
        PublishDynamicActivity screen = ShellTests.launch(PublishDynamicActivity.class, shadowOf(home).getNextStartedActivity());
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_image_list", picked));
        screen.findViewById(R.id.right_text).performClick();
        waitUntil(screen::isFinishing);

        // The table was cleared earlier, so its only row is the new post.
        JsonObject post = backend.table("content").values().iterator().next();
        JsonObject pic = post.getAsJsonArray("pics").get(0).getAsJsonObject();
        assertEquals(40, pic.get("width").getAsInt());
        assertEquals(20, pic.get("height").getAsInt());
        assertEquals(25, post.get("age").getAsInt());
    }

    private static int rows(DynamicSquareListFragment list) {
        RecyclerView view = list.requireView().findViewById(R.id.recycler_view);
        return view.getAdapter().getItemCount();
    }
}
