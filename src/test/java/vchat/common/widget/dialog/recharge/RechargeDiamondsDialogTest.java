/*
 * Seeds wallet, product and pay-channel rows on the test backend, then shows the recharge dialog
 * through RechargeDiamondsDialogManager on the main tabs and pays with the preselected product.
 * The pay result callback appends to results. payAndExpectUnpaid checks that it received 0, that
 * exactly one order for product 2 was left unpaid and that the diamond count is unchanged. A third
 * test shows the dialog with channels but no products and waits for it to remove itself.
 */
package vchat.common.widget.dialog.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import vchat.common.R;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * J36: the recharge dialog lists the server's products and pay channels; a recharge through either
 * channel is answered unpaid (WeChat isn't installed here, Alipay's stand-in answers unpaid), the
 * order stays unpaid and the diamonds stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeDiamondsDialogTest extends BackendTest {

    private LaunchActivity home;
    /**
     * Pay result codes handed to the callback, in arrival order.
     */
    private final List<Integer> results = new ArrayList<>();

    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Before
    public void setUp() throws Exception {
        ShellTests.logIn(backend, 3601, 1);
        // The wallet holds 100 diamonds plus 20 bonus diamonds, and the dialog's balance label
        // later reads their sum of 120.
        backend.table("wallet").put("3601", row("{\"diamond\":100,\"bonus_diamond\":20,\"is_vip\":0,\"vip_expire_time\":0}"));
        // The shared tables are emptied so each test starts without rows left by other tests.
        backend.table("product").clear();
        backend.table("pay_channel").clear();
        backend.table("order").clear();
        home = ShellTests.mainTabs();
    }

    private void catalogue() {
        backend.table("product").put("1", row("{\"id\":1,\"diamond\":60,\"real_price\":6}"));
        // Product 2 carries is_default and is listed second, so the product list preselects
        // position 1.
        backend.table("product").put("2", row("{\"id\":2,\"diamond\":300,\"real_price\":30,\"origin_price\":36,\"is_default\":1}"));
        backend.table("pay_channel").put("1", row("{\"id\":1,\"name\":\"WeChat\"}"));
        backend.table("pay_channel").put("2", row("{\"id\":2,\"name\":\"Alipay\"}"));
    }

    /** Opened as the app opens it, from the screen in front. */
    private View open() {
        // The dialog is added to home's fragment manager under the tag fragmentDialog, where the
        // wait below looks for it. The callback returns Unit because it is a Kotlin function type.
        RechargeDiamondsDialogManager.getInstanceLazy()
                .setPayResultCallback(result -> {
                    results.add(result);
                    return Unit.INSTANCE;
                })
                .showRechargeDialog("2", "wallet");
        ShellTests.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragmentDialog") != null);
        return home.getSupportFragmentManager().findFragmentByTag("fragmentDialog").requireView();
    }

    private void payAndExpectUnpaid(View dialog) {
        dialog.findViewById(R.id.pay_now).performClick();
        // The result arrives asynchronously, so the test waits for it before asserting.
        ShellTests.waitUntil(() -> !results.isEmpty());
        assertEquals(List.of(0), results);
        // One pay click must produce exactly one order row.
        assertEquals(1, backend.table("order").size());
        JsonObject order = backend.table("order").values().iterator().next();
        assertEquals("2", order.get("product_id").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // The diamond count stays at the seeded 100.
        assertEquals(100, backend.table("wallet").get("3601").get("diamond").getAsLong());
    }

    @Test
    public void productsAndChannelsAreListedAndAWeChatRechargeIsAnsweredUnpaid() throws Exception {
        catalogue();
        View dialog = open();
        RecyclerView products = dialog.findViewById(R.id.pay_products_recyclerview);
        RecyclerView channels = dialog.findViewById(R.id.pay_channel_recyclerview);
        TextView balance = dialog.findViewById(R.id.tv_diamond);
        // The wait covers both the product list and the balance, which load separately.
        ShellTests.waitUntil(() -> products.getAdapter().getItemCount() == 2 && "120".contentEquals(balance.getText()));
        assertEquals(2, channels.getAdapter().getItemCount());
        assertEquals(1, ((RechargeDiamondsDialog.ProductListAdapter) products.getAdapter()).getSelectedPosition());

        payAndExpectUnpaid(dialog);
    }

    @Test
    public void anAlipayRechargeIsAnsweredUnpaidByTheBillingService() throws Exception {
        catalogue();
        View dialog = open();
        RecyclerView channels = dialog.findViewById(R.id.pay_channel_recyclerview);
        ShellTests.waitUntil(() -> channels.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) channels.getAdapter();
        // Invokes the channel adapter's click listener for position 1, the Alipay row, as a tap
        // would. The view argument is null because the listener is called directly.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);

        payAndExpectUnpaid(dialog);
    }

    @Test
    public void withoutProductsTheDialogCloses() throws Exception {
        backend.table("pay_channel").put("1", row("{\"id\":1,\"name\":\"WeChat\"}"));
        // Shown directly, with one channel seeded but the product table left empty by setUp.
        RechargeDiamondsDialog dialog = RechargeDiamondsDialog.Companion.show(home.getSupportFragmentManager(), "2", "wallet");
        // Running the pending add makes isAdded true before the dialog's own load finds no
        // products and closes it.
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.isAdded());
        ShellTests.waitUntil(() -> !dialog.isAdded());
    }
}
