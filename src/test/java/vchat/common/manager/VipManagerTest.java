/*
 * Plants a wallet for a signed-in user, reads VIP state off the main thread, and checks three
 * rules. The first read reflects the server. A later server change is not seen until a refresh.
 * Two refreshes in a row post a single VipChangeEvent carrying the new state, which also becomes
 * the cached value.
 */
package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** VIP state and diamonds come from the server, are kept until invalidated, and a change is announced once. */
@RunWith(RobolectricTestRunner.class)
public class VipManagerTest extends BackendTest {

    public static class Changes {
        final List<VipChangeEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(VipChangeEvent event) {
            seen.add(event);
        }
    }

    /** VipManager refuses the main thread; the app asks from its workers. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void vipStateIsReadKeptUntilInvalidatedAndAChangeIsAnnouncedOnce() throws Exception {
        ShellTests.logIn(backend, 3602, 1);
        // In seconds, to match vip_expire_time; the VIP ends two days (172800 s) from now.
        long now = System.currentTimeMillis() / 1000;
        JsonObject wallet = JsonParser.parseString("{\"diamond\":50,\"bonus_diamond\":5,\"is_vip\":1,\"vip_expire_time\":"
                + (now + 2 * 86400) + "}").getAsJsonObject();
        backend.table("wallet").put("3602", wallet);
        VipManager vip = VipManager.Companion.getInstance();
        vip.confirmVipInfoChanged();

        VipManager.VipInfo info = offMain(vip::getVipInfo);
        assertEquals(50, info.getDiamond());
        assertEquals(5, info.getBonusDiamond());
        // VIP that no payment of the user's bought is free VIP
        assertEquals(new VipManager.VipInfo(1, now + 2 * 86400, now, true, 50, 0, 5), info);

        wallet.addProperty("is_vip", 0);
        // The server now says not VIP, yet the same cached object comes back, so this read does
        // not refetch.
        assertSame(info, offMain(vip::getVipInfo));

        Changes changes = new Changes();
        EventBus.getDefault().register(changes);
        try {
            offMain(() -> {
                vip.refreshAndNotify(true);
                // The first refresh sees is_vip 0 and announces it; the second finds nothing new,
                // so exactly one event is expected.
                vip.refreshAndNotify(true);
                return null;
            });
        } finally {
            // Unregistered in finally, so a failing refresh does not leave this subscriber on the
            // shared bus for later tests.
            EventBus.getDefault().unregister(changes);
        }
        assertEquals(1, changes.seen.size());
        VipManager.VipInfo ended = changes.seen.get(0).getNewVipInfo();
        assertNotEquals(info, ended);
        assertEquals(new VipManager.VipInfo(0, now + 2 * 86400, now, false, 50, 0, 5), ended);
        // The refresh also replaced the cached VipInfo with the announced one.
        assertSame(ended, offMain(vip::getVipInfo));
    }
}
