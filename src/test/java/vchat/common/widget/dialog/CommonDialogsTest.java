/*
 * Each test signs in and opens the main tabs on the test backend, then waits for a dialog fragment
 * or platform dialog and checks what it shows or does. An app_update row with a high new_version
 * makes the main screen show the update dialog, and the verify prompt is shown directly. The
 * report dialog's block button opens a tips dialog whose confirm writes a relation row. A
 * Red_Packet message pushed through the in-process IM server opens the red-packet dialog, and
 * tapping it credits the wallet table.
 */
package vchat.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.InProcessImServer;
import vchat.common.R;
import vchat.common.greendao.user.UserBase;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.faceme.BackendTest;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShellTests;

/**
 * J41: the main screen offers a newer app version in the update dialog; the verify prompt that
 * the chat screens open with no message of their own shows its title and button; blocking from
 * the report/block dialog asks first and then blocks; a red packet the server sends in a video
 * call opens and credits the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest extends BackendTest {

    /**
     * Signs in as user 4101 and returns the main tabs screen that the dialogs attach to.
     */
    private LaunchActivity mainScreen() {
        ShellTests.logIn(backend, 4101, 1);
        LaunchActivity main = ShellTests.mainTabs();
        return main;
    }

    @Test
    public void theMainScreenOffersANewerVersion() {
        // A new_version of 999999 is well above the old_version of 1, so the main screen's check
        // offers the update. The row is removed in finally.
        backend.table("app_update").put("latest", JsonParser.parseString("{\"new_version\":999999,\"old_version\":1,"
                + "\"url\":\"" + backend.url() + "app.apk\",\"new_version_name\":\"9.9\",\"title\":\"New version\",\"info\":\"Fixes\"}").getAsJsonObject());
        try {
            LaunchActivity main = mainScreen();
            // The wait covers both the fragment and its view, since the dialog is added
            // asynchronously and its view only exists once created.
            waitUntil(() -> find(main, UpdateVersionDialog.class) != null && find(main, UpdateVersionDialog.class).getView() != null);
            UpdateVersionDialog dialog = find(main, UpdateVersionDialog.class);
            assertEquals("New version", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
            assertFalse(((TextView) dialog.requireView().findViewById(R.id.tv_update)).getText().toString().isEmpty());
        } finally {
            backend.table("app_update").clear();
        }
    }

    @Test
    public void theVerifyPromptWithoutAMessageShowsItsTitleAndButton() {
        LaunchActivity main = mainScreen();
        // Shown with only the fragment manager and 3, and no message of its own.
        MasterVerify2Dialog.Companion.show(main.getSupportFragmentManager(), 3);
        waitUntil(() -> find(main, MasterVerify2Dialog.class) != null && find(main, MasterVerify2Dialog.class).getView() != null);
        MasterVerify2Dialog dialog = find(main, MasterVerify2Dialog.class);
        assertEquals(main.getString(R.string.chat_real_person_verify),
                ((TextView) dialog.requireView().findViewById(R.id.verify_title)).getText().toString());
        assertFalse(((TextView) dialog.requireView().findViewById(R.id.verify_btn)).getText().toString().isEmpty());
    }

    /**
     * Returns the first showing TipsDialog among all shown dialogs, or null if none is showing.
     */
    private static Dialog shownTips() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof TipsDialog && dialog.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void blockingFromTheReportDialogAsksFirstThenBlocks() {
        // Signing in 4102 first makes that user known to the backend. mainScreen then signs in
        // 4101, the user who does the blocking.
        ShellTests.logIn(backend, 4102, 2); // the other user, known to the server
        LaunchActivity main = mainScreen();
        UserBase other = new UserBase(4102, "g4102", "ry4102", 0, "user4102", "", 2, "", "", 0, 0, 0);
        UserActionDialog actions = UserActionDialog.Companion.show(main.getSupportFragmentManager(), other);
        waitUntil(() -> actions.getView() != null);
        actions.requireView().findViewById(R.id.btn_blacklist).performClick();
        // the main screen's own dialogs may open after it
        waitUntil(() -> shownTips() != null);
        TextView block = shownTips().findViewById(R.id.btn_confirm);
        // the word stands out from the filled button it is on
        assertNotEquals(main.getColor(R.color.color_C539FF), block.getCurrentTextColor());
        block.performClick();
        // The block shows up as a relation row whose key contains 4102. After that, the action
        // dialog must be gone or no longer showing.
        waitUntil(() -> backend.table("relation").keySet().stream().anyMatch(key -> key.contains("4102")));
        waitUntil(() -> actions.getDialog() == null || !actions.getDialog().isShowing());
    }

    @Test
    public void aRedPacketFromAVideoCallOpensAndCreditsTheWallet() {
        // Signing in with IM also connects the in-process IM server that carries the red packet
        // message.
        ShellTests.logInWithIm(backend, 4103, 1);
        LaunchActivity main = ShellTests.mainTabs();
        backend.table("red_packet").put("41", JsonParser.parseString("{\"user_id\":4103,\"x_coin\":25}").getAsJsonObject());
        // Sends a Red_Packet message from ry4104 to ry4103 whose UTF-8 JSON body names packet 41.
        // The backend table holds that packet for user 4103 with 25 x_coin.
        InProcessImServer.get().sendFromServer("ry4104", "ry4103", "Red_Packet",
                "{\"red_packet_id\":41,\"user_id\":4103}".getBytes(StandardCharsets.UTF_8));
        waitUntil(() -> find(main, RedPacketFromVideoDialog.class) != null && find(main, RedPacketFromVideoDialog.class).getView() != null);
        RedPacketFromVideoDialog dialog = find(main, RedPacketFromVideoDialog.class);
        // Tapping the packet layout claims it, after which the label reads +25 and the wallet row
        // holds 25 diamonds.
        dialog.requireView().findViewById(R.id.red_packet_layout).performClick();
        TextView diamonds = dialog.requireView().findViewById(R.id.red_packet_receive_diamonds_tv);
        waitUntil(() -> "+25".equals(diamonds.getText().toString()));
        assertEquals(25, backend.table("wallet").get("4103").get("diamond").getAsLong());
    }
}
