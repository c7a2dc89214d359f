package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import vchat.account.login.eddielogin.PhoneCodeLoginActivity;
import vchat.account.login.view.dialog.PrivacyProtocolDialog;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.widget.dialog.ForbidDialog;
import vchat.faceme.ShellTests;

/** J6: sign in by phone and SMS code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeLoginTest extends AccountTest {

    @Before
    public void setUp() throws Exception {
        // the send cooldown is kept in preferences, which here outlive the test that sent
        SPUtils.getInstance().remove("key_find_pwd_countdown_tel");
        // as at a first start: the SDKs wait for the privacy agreement (an earlier test may have agreed)
        ConfigManager.getInstance().isRunning = false;
    }

    /** Opens the screen the way the app does: the route's destination, started as an activity. */
    private PhoneCodeLoginActivity open() {
        return ShellTests.open("/account/phone_code_login");
    }

    /** Asks for a code and returns it as the phone would receive it. */
    private String sendCode(PhoneCodeLoginActivity activity, String phone) throws InterruptedException {
        activity.phoneEdit.setText(phone);
        activity.getCaptchaView.performClick();
        ShellTests.waitUntil(() -> backend.table("sms").containsKey(phone));
        return backend.table("sms").get(phone).get("code").getAsString();
    }

    private void enterCodeAndAgree(PhoneCodeLoginActivity activity, String code) throws Exception {
        forgetEarlierClicks(); // the send tap was a moment ago: the fast-click guard would drop the sign-in
        activity.captchaEdit.setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyProtocolDialog dialog = (PrivacyProtocolDialog) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PrivacyProtocolDialog).findFirst().orElse(null);
        assertNotNull("the privacy dialog asks before signing in", dialog);
        dialog.requireView().findViewById(vchat.account.R.id.btn_agree).performClick();
    }

    @Test
    public void theIssuedCodeSignsInAndTheSessionIsKept() throws Exception {
        PhoneCodeLoginActivity activity = open();
        String code = sendCode(activity, "13800000001");
        ShellTests.waitUntil(() -> activity.getCaptchaView.isSelected()); // the send button cools down

        enterCodeAndAgree(activity, code);
        ShellTests.waitUntil(() -> "13800000001".equals(UserManager.getInstance().getUserInfo().telephone));

        UserInfo user = UserManager.getInstance().getUserInfo();
        assertEquals("13800000001", user.telephone);
        assertTrue(backend.hasSession(String.valueOf(user.userId)));
        assertFalse(user.token.isEmpty());
        assertNull("a code is good once", backend.table("sms").get("13800000001"));
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        PhoneCodeLoginActivity activity = open();
        String code = sendCode(activity, "13800000002");
        int toasts = ShadowToast.shownToastCount();
        enterCodeAndAgree(activity, code.equals("000000") ? "111111" : "000000");
        ShellTests.waitUntil(() -> ShadowToast.shownToastCount() > toasts); // the server's refusal
        assertTrue(backend.table("user").values().stream()
                .noneMatch(u -> u.has("telephone") && "13800000002".equals(u.get("telephone").getAsString())));
        assertNotNull("the code still waits for the right entry", backend.table("sms").get("13800000002"));
    }

    @Test
    public void aBannedPhoneGetsTheBanDialog() throws Exception {
        JsonObject ban = new JsonObject();
        ban.addProperty("msg", "account blocked");
        backend.table("ban").put("13800000003", ban);
        PhoneCodeLoginActivity activity = open();
        String code = sendCode(activity, "13800000003");
        enterCodeAndAgree(activity, code);
        ShellTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ForbidDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForbidDialog);
    }
}
