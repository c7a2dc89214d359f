package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.common.event.VideoCallFailedEvent;
import vchat.common.greendao.user.UserBase;
import vchat.faceme.view.MainFragment;
import vchat.video.mcnrecommend.McnRecommendActivity;

/** J32: after a failed video call to a host, the main screen opens the recommend page on the host the server recommends. */
@RunWith(RobolectricTestRunner.class)
public class McnRecommendTest extends BackendTest {

    @Test
    public void aFailedCallOpensTheRecommendPage() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        ShellTests.logIn(backend, 2601, 1);
        JsonObject host = new JsonObject();
        host.addProperty("user_id", 2602);
        host.addProperty("nickname", "host2602");
        JsonObject recommended = new JsonObject();
        recommended.add("user_base", host);
        recommended.addProperty("recommend_tips", "She is online now");
        backend.table("rec_mcn").put("2601", recommended);
        LaunchActivity activity = ShellTests.launch(LaunchActivity.class, ShellTests.launcherIntent());
        waitUntil(() -> find(activity, MainFragment.class) != null && !find(activity, MainFragment.class).getCurrTab().isEmpty());

        VideoCallFailedEvent failed = new VideoCallFailedEvent();
        failed.setType(1);
        EventBus.getDefault().post(failed); // as CallManager.sendFailedCallEvent does when the call screen closes

        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null
                && McnRecommendActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        assertEquals(2602, ((UserBase) opened[0].getParcelableExtra("user_base")).getUserId());
        assertEquals("She is online now", opened[0].getStringExtra("recommend_tips"));
    }
}
