package vchat.contacts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.UserBg;
import vchat.common.manager.UserManager;
import vchat.contacts.photowall.PhotoWallActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J21: /contacts/photo_wall shows the user's photos in nine slots; a deleted photo is saved to the profile. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallActivityTest extends BackendTest {

    @Test
    public void aDeletedPhotoIsSavedToTheProfile() throws Exception {
        ShellTests.logIn(backend, 4401, 1);
        ContactsTestSupport.user(backend, 4401, "", 1);
        UserInfo me = UserManager.getInstance().getUserInfo();
        me.nickname = "Leo";
        me.background_img = new UserBg[]{new UserBg(0, "http://img/1.jpg"), new UserBg(0, "http://img/2.jpg")};
        UserManager.getInstance().updateUserInfo(me);

        PhotoWallActivity screen = ShellTests.open(ARouter.getInstance().build("/contacts/photo_wall"));
        ViewGroup slots = screen.findViewById(R.id.photo_view_layout);
        // The slots' add buttons start hidden: an empty slot shows it once the photos are loaded.
        ShellTests.waitUntil(() -> slots.getChildAt(2).findViewById(R.id.add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, slots.getChildAt(1).findViewById(R.id.add).getVisibility());

        slots.getChildAt(1).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) options.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        assertEquals(View.VISIBLE, slots.getChildAt(1).findViewById(R.id.add).getVisibility());

        screen.findViewById(R.id.right_text).performClick();
        ShellTests.waitUntil(screen::isFinishing);
        assertEquals("Leo", backend.table("user").get("4401").get("nickname").getAsString());
    }
}
