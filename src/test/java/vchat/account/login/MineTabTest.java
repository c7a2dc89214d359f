/*
 * Logs in and checks the mine tab and the beauty preview it leads to. The first test seeds a
 * wallet and one operation, opens the mine tab from the main tabs and waits for the header and the
 * operation list. The other three open the preview by its route and check its effect list. Picking
 * the first makeup is kept in BeautyEffectManager and marked on the next open, and reset leaves
 * every effect at value 0.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.account.R;
import vchat.account.login.view.MineFragmentNew;
import vchat.common.beauty.BeautyEffect;
import vchat.common.beauty.BeautyEffectManager;
import vchat.common.beauty.BeautyPreviewActivity;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/** J9: the mine tab shows the wallet and the operation list the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AccountTest {

    @Test
    public void theTabShowsTheWalletAndTheOperations() throws Exception {
        ShellTests.logIn(backend, 601, 1);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("diamond", 100L);
        // The header is expected to show "120", the sum of diamond and bonus_diamond.
        wallet.addProperty("bonus_diamond", 20L);
        wallet.addProperty("is_vip", 0);
        wallet.addProperty("vip_expire_time", 0L);
        backend.table("wallet").put("601", wallet);
        JsonObject settings = new JsonObject();
        settings.addProperty("key", "shezhi");
        settings.addProperty("name", "设置");
        settings.addProperty("title", "设置");
        settings.addProperty("jump_url", "faceme://app/account/setting");
        // The only operation in the backend, so the list must hold exactly one item.
        backend.table("operation").put("shezhi", settings);

        LaunchActivity home = ShellTests.mainTabs();
        home.findViewById(vchat.faceme.R.id.main_tab_mine).performClick();
        // The fragment and its view must both exist before requireView is used.
        ShellTests.waitUntil(() -> ShellTests.find(home, MineFragmentNew.class) != null
                && ShellTests.find(home, MineFragmentNew.class).getView() != null);
        MineFragmentNew mine = ShellTests.find(home, MineFragmentNew.class);

        TextView diamonds = mine.requireView().findViewById(R.id.available_diamond_view);
        ShellTests.waitUntil(() -> "120".contentEquals(diamonds.getText()));
        RecyclerView operations = mine.requireView().findViewById(R.id.mine_VerticalOpView);
        // The adapter may still be null while the list loads, so that is checked first.
        ShellTests.waitUntil(() -> operations.getAdapter() != null && operations.getAdapter().getItemCount() == 1);
        assertEquals(1, operations.getAdapter().getItemCount());
    }

    /** An operation that leads to the beauty preview (its route) shows the bundled beauty effects. */
    @Test
    public void theBeautyPreviewListsItsEffects() {
        ShellTests.logIn(backend, 602, 1);
        BeautyPreviewActivity preview = ShellTests.open("/common/beauty/preview");
        RecyclerView effects = preview.findViewById(R.id.first_beauty_listview);
        // The effect list opens with exactly four items.
        assertEquals(4, effects.getAdapter().getItemCount());
    }

    /** A makeup picked in the beauty preview is marked again when the preview opens next. */
    @Test
    public void theBeautyPreviewMarksTheSavedMakeup() {
        ShellTests.logIn(backend, 603, 1);
        BeautyPreviewActivity preview = ShellTests.open("/common/beauty/preview");
        preview.findViewById(R.id.tab_makeup_text).performClick();
        RecyclerView makeups = preview.findViewById(R.id.first_beauty_listview);
        // Waits until row 0 is bound before tapping it.
        ShellTests.waitUntil(() -> makeups.findViewHolderForAdapterPosition(0) != null);
        makeups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Finishing lets the next open build a new screen that must read the choice from the
        // manager.
        preview.finish();
        BeautyEffectManager beauty = BeautyEffectManager.getInstance();
        // These are the makeup and filter types the manager is expected to hold after the first
        // makeup is picked.
        ShellTests.waitUntil(() -> beauty.getSelectedMakeupType() == 12 && beauty.getSelectedFilterType() == 300);

        BeautyPreviewActivity again = ShellTests.open("/common/beauty/preview");
        again.findViewById(R.id.tab_makeup_text).performClick();
        RecyclerView shown = again.findViewById(R.id.first_beauty_listview);
        ShellTests.waitUntil(() -> shown.findViewHolderForAdapterPosition(0) != null);
        // The first makeup row must be selected on the new screen.
        assertTrue(shown.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    /** Reset in the beauty preview turns the effects off, as its cleared marks show. */
    @Test
    public void theBeautyPreviewResetTurnsTheEffectsOff() {
        ShellTests.logIn(backend, 604, 1);
        BeautyPreviewActivity preview = ShellTests.open("/common/beauty/preview");
        preview.findViewById(R.id.beauty_reset).performClick();
        for (BeautyEffect effect : BeautyEffectManager.getInstance().getBeautyList()) {
            // The effect's name is the failure message, so an effect left on is named.
            assertEquals(effect.getName(), 0, effect.getValue());
        }
    }
}
