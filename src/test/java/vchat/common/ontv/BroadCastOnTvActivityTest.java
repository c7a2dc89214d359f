package vchat.common.ontv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import vchat.common.R;
import vchat.common.UiTestApp;
import vchat.common.UiTestSupport;

/** J39: /broadcast/ontv reads the gift-wall setting from the server and saves a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApp.class)
public class BroadCastOnTvActivityTest {

    private static int shownResource(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private BroadCastOnTvActivity open(FragmentActivity from) {
        ARouter.getInstance().build("/broadcast/ontv").withString("tvOnContent", "On the gift wall").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(BroadCastOnTvActivity.class, intent).setup().get();
    }

    @Test
    public void theSettingIsReadAndAChangeIsSavedForTheNextVisit() throws Exception {
        Backend backend = UiTestSupport.signIn(3901, 0);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        BroadCastOnTvActivity screen = open(home);
        View shown = screen.findViewById(R.id.bottom_layer_checkbox1);
        UiTestSupport.await(() -> shown.getBackground() != null);
        assertEquals(R.mipmap.broadcast_on_tv_selected, shownResource(shown));

        screen.findViewById(R.id.bottom_layer_tv2).performClick();
        UiTestSupport.await(() -> {
            JsonObject saved = backend.table("client_settings").get("3901");
            return saved != null && saved.getAsJsonObject("privacy").get("is_hide_in_gift_wall").getAsInt() == 1;
        });

        BroadCastOnTvActivity again = open(home);
        View hidden = again.findViewById(R.id.bottom_layer_checkbox2);
        UiTestSupport.await(() -> hidden.getBackground() != null);
        assertEquals(R.mipmap.broadcast_on_tv_selected, shownResource(hidden));
        assertEquals(R.mipmap.broadcast_on_tv_unselected, shownResource(again.findViewById(R.id.bottom_layer_checkbox1)));
    }
}
