/*
 * Logs in user 1001 and seeds the fake backend with price tiers for text, voice and video, with
 * the current text price set to 10. It then opens the charge screen by its route, taps the text
 * price, picks the second row in the dialog's list and confirms. It waits until both the screen
 * label and the stored user record read 20.
 */
package vchat.account.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.R;
import vchat.account.login.charge.ChargeSettingActivity;
import vchat.faceme.ShellTests;

/** J16: a host sees the text chat price and picks another one on offer. */
@RunWith(RobolectricTestRunner.class)
public class ChargeSettingTest extends AccountTest {

    /**
     * Numbers price_id from 1 and enables each tier; prices(10, 20) gives id 1 at 10 and id 2 at
     * 20.
     */
    private static JsonArray prices(int... values) {
        JsonArray tiers = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject tier = new JsonObject();
            tier.addProperty("price_id", i + 1);
            tier.addProperty("price", values[i]);
            tier.addProperty("is_enable", true);
            tiers.add(tier);
        }
        return tiers;
    }

    @Test
    public void anotherPriceOnOfferIsChosen() throws Exception {
        ShellTests.logIn(backend, 1001, 1);
        JsonObject tiers = new JsonObject();
        tiers.add("normal_price", prices(10, 20));
        tiers.add("voice_price", prices(30));
        tiers.add("video_price", prices(40));
        backend.table("mcn_price").put("tiers", tiers);
        backend.table("user").get("1001").addProperty("curr_normal_price", 10);

        ChargeSettingActivity activity = ShellTests.open("/account/charge");
        TextView textPrice = activity.findViewById(R.id.text_charge_tv);
        // Polled, because the price arrives from the backend after the screen opens.
        ShellTests.waitUntil(() -> "10".contentEquals(textPrice.getText()));

        activity.findViewById(R.id.text_charge).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(vchat.common.R.id.recycler_view);
        // The dialog's list gets no layout pass by itself here, and an unlaid RecyclerView has no
        // children, so it is measured and laid out by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Runs work the layout posted to the main looper before a row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second tier, price 20.
        list.getChildAt(1).findViewById(vchat.common.R.id.charge_setting_root).performClick();
        dialog.findViewById(vchat.common.R.id.btn_ok).performClick();

        ShellTests.waitUntil(() -> "20".contentEquals(textPrice.getText()));
        // The backend record is checked too, so the test fails if only the label changes.
        ShellTests.waitUntil(() -> backend.table("user").get("1001").get("curr_normal_price").getAsInt() == 20);
    }
}
