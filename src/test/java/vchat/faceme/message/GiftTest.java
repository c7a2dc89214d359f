/*
 * Checks GiftActivity on /message/gift. panel connects 2701 with 2702, writes 2701's wallet, and
 * caches the gift picture in Fresco's main disk cache. It then opens the panel for 2702's UserBase
 * and returns once an UpdateChargeInfoEvent has been posted on EventBus. The first test sets up a
 * gift tab in ConfigManager and a matching gift row. It checks that the panel lists the gift, and
 * that choosing it finishes the panel and starts PrivateConversationActivity with the auto-send
 * flag. The second test calls sendGift with fewer diamonds than the price and checks the recharge
 * tip.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vchat.common.entity.GiftBean;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ConfigManager;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;
import vchat.faceme.message.R;
import vchat.faceme.message.view.activity.GiftActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.faceme.message.view.fragment.GiftCategoryFragment;

/**
 * J27: the gift panel on /message/gift lists the server's gifts of its tab; a gift chosen there goes
 * on to the conversation, which sends it, while the balance covers its price; without enough
 * diamonds the recharge tip shows and the panel closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends BackendTest {

    /**
     * Collects every UpdateChargeInfoEvent it sees. The copy-on-write list lets EventBus add from
     * the posting thread while waitUntil reads it.
     */
    public static class ChargeInfos {
        final List<UpdateChargeInfoEvent> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(UpdateChargeInfoEvent event) {
            seen.add(event);
        }
    }

    /** The gift panel for the other user, once it knows the balance, and a gift whose picture is cached. */
    private GiftActivity panel(long diamonds, GiftBean gift) throws Exception {
        PrivateChatTest.connectWithPeer(2701, 2702);
        // The diamonds value becomes 2701's balance. rose costs 50, so 80 covers it and 20 does
        // not.
        backend.table("wallet").put("2701", PrivateChatTest.row("{\"diamond\":" + diamonds + ",\"bonus_diamond\":0,\"is_vip\":0,\"vip_expire_time\":0}"));
        // A one-byte entry is stored under a SimpleCacheKey of the gift URL, so the disk cache has
        // an entry for that picture.
        Fresco.getImagePipelineFactory().getMainFileCache().insert(new SimpleCacheKey(gift.giftUrl), out -> out.write(new byte[] {1}));
        ChargeInfos infos = new ChargeInfos();
        // Registered only while the panel opens. The finally block unregisters it even when
        // opening or waiting throws, so no subscriber outlives the call.
        EventBus.getDefault().register(infos);
        try {
            // 2702's UserBase, with IM id ry2702 and nickname Mia, passed to the panel as the
            // parcelable "user_base".
            UserBase mia = new UserBase(2702, "", "ry2702", 0, "Mia", "", 2, "", "", 0, 0, System.currentTimeMillis());
            GiftActivity activity = ShellTests.open(ARouter.getInstance().build("/message/gift").withParcelable("user_base", mia));
            waitUntil(() -> !infos.seen.isEmpty());
            return activity;
        } finally {
            EventBus.getDefault().unregister(infos);
        }
    }

    private static GiftBean rose() {
        GiftBean gift = new GiftBean();
        gift.id = 7;
        gift.giftUrl = "http://127.0.0.1/gift/rose.png";
        gift.giftPrice = 50;
        return gift;
    }

    @Test
    public void thePanelListsTheGiftsAndAChosenOneGoesOnToTheConversation() throws Exception {
        ConfigInfo.GiftTab hot = new ConfigInfo.GiftTab();
        hot.id = 1;
        hot.name = "Hot";
        // The tab's id 1 matches the "tab" value "1" in the gift row below. The config is set back
        // to null at the end of the test.
        ConfigManager.getInstance().getConfigInfo().giftTabConfig = new ConfigInfo.GiftTabConfig();
        ConfigManager.getInstance().getConfigInfo().giftTabConfig.message = List.of(hot);
        // The table is cleared so rose, under the field name gitfName, is the only gift listed.
        backend.table("gift").clear();
        backend.table("gift").put("7", PrivateChatTest.row("{\"id\":7,\"gitfName\":\"Rose\",\"giftUrl\":\"" + rose().giftUrl
                + "\",\"giftPrice\":50,\"tab\":\"1\"}"));
        GiftActivity activity = panel(80, rose());
        waitUntil(() -> find(activity, GiftCategoryFragment.class) != null && !find(activity, GiftCategoryFragment.class).getGifts().isEmpty());
        assertEquals("Rose", find(activity, GiftCategoryFragment.class).getGifts().get(0).gitfName);

        RecyclerView gifts = find(activity, GiftCategoryFragment.class).requireView().findViewById(R.id.gift_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) gifts.getAdapter();
        // Calls the adapter's click listener directly for position 0 with a null view, without any
        // touch event.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ry2702", next.getStringExtra("targetId"));
        // The conversation is told to send the gift itself, by the need_auto_send_gift extra set
        // to true.
        assertTrue(next.getBooleanExtra("need_auto_send_gift", false));
        ConfigManager.getInstance().getConfigInfo().giftTabConfig = null;
    }

    @Test
    public void withoutEnoughDiamondsTheRechargeTipShows() throws Exception {
        GiftActivity activity = panel(20, rose());
        // 20 diamonds is below rose's price of 50, so sending finishes the panel and shows the
        // not-enough-diamonds tip.
        activity.sendGift("ry2702", rose(), false);

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.diamond_no_enough_tips), ShadowToast.getTextOfLatestToast());
    }
}
