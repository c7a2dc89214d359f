/*
 * Calls WebRechargeManager.investMoneyCheck directly on a bare FragmentActivity and records each
 * listener callback in order. A threshold of zero, or an amount below the threshold, passes
 * without a dialog. An amount equal to the threshold opens the notice and holds back the callback.
 * OK with the no-remind box ticked passes and skips the notice on a later check, while cancel
 * reports cancel and leaves the next check asking again.
 */
package vchat.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.kevin.core.app.KlCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import vchat.common.R;
import vchat.common.widget.dialog.InvestMoneyNoticeDialog;

/** The recharge notice rule that the web and native recharges go through before paying. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebRechargeManagerTest {

    /**
     * Callback names in call order, shared by every check within a test.
     */
    private final List<String> outcomes = new ArrayList<>();
    private FragmentActivity activity;

    private final WebRechargeManager.InvestCheckListener listener = new WebRechargeManager.InvestCheckListener() {
        @Override
        public void onPass() {
            outcomes.add("pass");
        }

        @Override
        public void onCancel() {
            outcomes.add("cancel");
        }
    };

    @Before
    public void setUp() {
        // The core library is initialised with the test application before any check runs.
        KlCore.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void belowTheThresholdOrWithoutOneTheRechargePassesWithoutNotice() {
        // The second argument is the amount and the third the threshold. With a threshold of 0,
        // 500 passes, and 99 against 100 also passes.
        new WebRechargeManager().investMoneyCheck(activity, 500, 0, listener);
        new WebRechargeManager().investMoneyCheck(activity, 99, 100, listener);

        assertEquals(List.of("pass", "pass"), outcomes);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void atTheThresholdTheNoticeAsksAndATickedOkSilencesItForTheDay() {
        // An amount of 100 against a threshold of 100 opens the notice, so reaching the threshold
        // is enough, and no callback fires yet.
        new WebRechargeManager().investMoneyCheck(activity, 100, 100, listener);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof InvestMoneyNoticeDialog);
        assertTrue(outcomes.isEmpty());

        ((CheckBox) notice.findViewById(R.id.cb_no_remind)).setChecked(true);
        notice.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of("pass"), outcomes);

        // The recorded dialogs are reset so that getLatestDialog shows whether the next check
        // opens a new one.
        ShadowDialog.reset();
        // An amount of 300 against 100 passes with no dialog, because the box was ticked on the
        // earlier OK.
        new WebRechargeManager().investMoneyCheck(activity, 300, 100, listener);
        assertEquals(List.of("pass", "pass"), outcomes);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingTheNoticeStopsThePaymentAndAsksAgainNextTime() {
        new WebRechargeManager().investMoneyCheck(activity, 100, 100, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(List.of("cancel"), outcomes);

        // Cancelling without the box keeps the rule in force: a new notice is showing and no
        // further callback has fired.
        new WebRechargeManager().investMoneyCheck(activity, 100, 100, listener);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("cancel"), outcomes);
    }
}
