/*
 * Seeds four visitor rows into the local database, opens the visitors screen through its route,
 * lays out its list and reads which rows show the blur overlay. It does this once for a non-VIP
 * user and again after the stored user info is marked VIP. A second test recreates the screen and
 * checks that its content container holds a single child. Seeding runs on a separate thread and is
 * awaited before the screen opens, so the list already sees the rows.
 */
package vchat.common.visitors;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import vchat.common.R;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.user.UserBase;
import vchat.common.greendao.user.Visitor;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J37: /common2/login/visitor lists the recent visitors; without VIP all but the first three are blurred. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsActivityTest extends BackendTest {

    /** Four visitors of the last hours, as the IM visitor notices leave them in the user's database (globalId is UNIQUE). */
    private static void visitors() throws Exception {
        List<UserBase> users = new ArrayList<>();
        List<Visitor> visits = new ArrayList<>();
        // Times are in seconds, so each visit is i minutes before now: user 3801 visited at now -
        // 60 and user 3804 at now - 240.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= 4; i++) {
            // User ids run from 3801 to 3804, each with a global id and an IM id built from the
            // same number.
            users.add(new UserBase(3800 + i, "g380" + i, "ry380" + i, 0, "Visitor " + i, "", 1, "", "", 0, 0, now));
            visits.add(new Visitor(3800 + i, now - i * 60, 0, 25, "hi"));
        }
        // The insert runs on a worker thread and is awaited with get(), so a failing insert
        // surfaces here as an ExecutionException and the rows exist before the screen queries
        // them.
        Executors.newSingleThreadExecutor().submit(() -> {
            DbManager.getInstance().insertList(users);
            DbManager.getInstance().insertList(visits);
        }).get();
    }

    private static boolean[] blurredRows() {
        VisitorsActivity screen = ShellTests.open("/common2/login/visitor");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter holds five items for four visitors, so there is one entry beyond the visitor
        // rows. The wait also covers the asynchronous load.
        ShellTests.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        int exactly = View.MeasureSpec.EXACTLY;
        // Without an explicit measure and layout the recycler binds no view holders, and
        // findViewHolderForAdapterPosition would return null. The tall 4000 px box lets all four
        // visitor rows be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly));
        list.layout(0, 0, 480, 4000);
        boolean[] blurred = new boolean[4];
        for (int i = 0; i < 4; i++) {
            blurred[i] = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.avatar_blur_view).getVisibility() == View.VISIBLE;
        }
        return blurred;
    }

    @Test
    public void visitorsPastTheThirdAreBlurredUnlessTheUserIsVip() throws Exception {
        UserInfo user = ShellTests.logIn(backend, 3800, 1);
        visitors();
        // For a non-VIP user, positions 0 to 2 are clear and position 3 is blurred.
        assertEquals("[false, false, false, true]", java.util.Arrays.toString(blurredRows()));

        // Only the cached user info changes. blurredRows opens a fresh screen, so that screen
        // reads the new VIP flag.
        user.is_vip = 1;
        UserManager.getInstance().updateUserInfo(user);
        assertEquals("[false, false, false, false]", java.util.Arrays.toString(blurredRows()));
    }

    @Test
    public void aRecreatedScreenShowsTheListOnce() {
        ShellTests.logIn(backend, 3810, 1);
        ActivityController<VisitorsActivity> screen = Robolectric.buildActivity(VisitorsActivity.class).setup();
        screen.recreate();
        // There must be exactly one child, so a recreate must not add the list a second time.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.visitors_content)).getChildCount());
        screen.pause().stop().destroy();
    }
}
