/*
 * Exercises the host evaluation screen with a seeded tag table and wallet. open stores the given
 * balance, clears VipManager's cached state and starts the screen for host 3202 with duation 65
 * and price 60. With 100 diamonds the submit button shows and the picked tags are sent. With 10
 * the recharge view shows instead. Results are read from the impression table, which setUp clears
 * for 3202 so any row found later comes from this test.
 */
package vchat.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.manager.VipManager;
import vchat.common.widget.flowlayout.FlowLayout;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.video.R;

/**
 * J32: after a call the user rates the host on /video/host_evaluation: the server's host tags are
 * offered, the picked ones are sent together, and a short balance offers a recharge instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HostEvaluationActivityTest extends BackendTest {

    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Before
    public void setUp() throws Exception {
        ShellTests.logIn(backend, 3201, 1);
        backend.table("impression_tag").clear();
        // Two tags of type 1 and one of type 2. The first test expects two offered tags, matching
        // the type-1 pair.
        backend.table("impression_tag").put("1", row("{\"id\":1,\"tag_name\":\"funny\",\"type\":1}"));
        backend.table("impression_tag").put("2", row("{\"id\":2,\"tag_name\":\"kind\",\"type\":1}"));
        backend.table("impression_tag").put("3", row("{\"id\":3,\"tag_name\":\"generous\",\"type\":2}"));
        backend.table("impression").remove("3202");
    }

    private HostEvaluationActivity open(long diamonds) {
        backend.table("wallet").put("3201", row("{\"diamond\":" + diamonds + ",\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        // Invalidated so the screen reads the wallet row just written rather than a cached state.
        VipManager.getInstanceLazy().invalidate();
        UserBase host = new UserBase(3202, "", "ry3202", 0, "Mia", "", 2, "", "", 0, 0, System.currentTimeMillis());
        return ShellTests.open(ARouter.getInstance().build("/video/host_evaluation").withParcelable("userBase", host)
                .withInt("duation", 65).withLong("price", 60));
    }

    @Test
    public void theHostTagsAreOfferedAndTwoPickedAreSentTogether() throws Exception {
        HostEvaluationActivity evaluation = open(100);
        FlowLayout tags = evaluation.findViewById(R.id.view_tag);
        ShellTests.waitUntil(() -> tags.getChildCount() == 2);
        View submit = evaluation.findViewById(R.id.tv_evaluation);
        ShellTests.waitUntil(() -> submit.getVisibility() == View.VISIBLE
                && evaluation.findViewById(R.id.tv_charge).getVisibility() == View.GONE);

        List<String> picked = new ArrayList<>();
        // Clicks the first two tags and records their text in click order. The sent tags array
        // must match that order and hold exactly two.
        for (int i = 0; i < 2; i++) {
            tags.getChildAt(i).performClick();
            picked.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        submit.performClick();

        ShellTests.waitUntil(() -> backend.table("impression").containsKey("3202"));
        JsonArray sent = backend.table("impression").get("3202").getAsJsonArray("tags");
        assertEquals(picked, List.of(sent.get(0).getAsString(), sent.get(1).getAsString()));
        assertEquals(2, sent.size());
        ShellTests.waitUntil(evaluation::isFinishing);
    }

    @Test
    public void aShortBalanceOffersARechargeAndClosingWithoutATagSendsNothing() throws Exception {
        HostEvaluationActivity evaluation = open(10);
        ShellTests.waitUntil(() -> evaluation.findViewById(R.id.tv_charge).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, evaluation.findViewById(R.id.tv_tips).getVisibility());
        assertEquals(View.GONE, evaluation.findViewById(R.id.tv_evaluation).getVisibility());

        evaluation.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes at once, so no wait is needed. The absent impression row shows nothing
        // was sent.
        assertTrue(evaluation.isFinishing());
        assertFalse(backend.table("impression").containsKey("3202"));
    }
}
