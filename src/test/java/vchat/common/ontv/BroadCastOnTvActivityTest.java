/*
 * Opens the on-TV setting screen through its router path for a signed-in user and waits for the
 * first option to show as selected, per the server's setting. It then picks the second option and
 * waits until the backend records is_hide_in_gift_wall as 1. Finally it reopens the screen to
 * check that the saved choice is shown.
 */
package vchat.common.ontv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.common.R;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J39: /broadcast/ontv reads the gift-wall setting from the server and saves a change. */
@RunWith(RobolectricTestRunner.class)
public class BroadCastOnTvActivityTest extends BackendTest {

    /**
     * Robolectric records which resource a drawable was loaded from, which tells the selected
     * image apart from the unselected one.
     */
    private static int shownResource(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static BroadCastOnTvActivity open() {
        return ShellTests.open(ARouter.getInstance().build("/broadcast/ontv").withString("tvOnContent", "On the gift wall"));
    }

    @Test
    public void theSettingIsReadAndAChangeIsSavedForTheNextVisit() throws Exception {
        ShellTests.logIn(backend, 3901, 1);
        BroadCastOnTvActivity screen = open();
        View shown = screen.findViewById(R.id.bottom_layer_checkbox1);
        // No background is set until the setting arrives, so waiting for one means waiting for the
        // server's answer.
        ShellTests.waitUntil(() -> shown.getBackground() != null);
        assertEquals(R.mipmap.broadcast_on_tv_selected, shownResource(shown));

        screen.findViewById(R.id.bottom_layer_tv2).performClick();
        // Polls the backend until the privacy section holds is_hide_in_gift_wall 1; saved stays
        // null until the first write.
        ShellTests.waitUntil(() -> {
            JsonObject saved = backend.table("client_settings").get("3901");
            return saved != null && saved.getAsJsonObject("privacy").get("is_hide_in_gift_wall").getAsInt() == 1;
        });

        // A new screen instance must read the saved value back instead of keeping the one the
        // first screen changed.
        BroadCastOnTvActivity again = open();
        View hidden = again.findViewById(R.id.bottom_layer_checkbox2);
        ShellTests.waitUntil(() -> hidden.getBackground() != null);
        assertEquals(R.mipmap.broadcast_on_tv_selected, shownResource(hidden));
        assertEquals(R.mipmap.broadcast_on_tv_unselected, shownResource(again.findViewById(R.id.bottom_layer_checkbox1)));
    }
}
