/*
 * Logs in user 1901, launches the signature step with an Information holding only an avatar url,
 * and taps the right-hand title button. The next started screen must be the birthday step,
 * carrying the Information with an empty signature. That intent is launched, the private picker is
 * set to a date by reflection, and next is tapped. The test then waits for the backend's user
 * record to hold the birthday as day/month/year.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;

import vchat.account.R;

import vchat.account.login.bean.Information;
import vchat.account.login.view.FillSignatureActivity;
import vchat.account.login.view.SelectBirthdayActivity;
import vchat.common.widget.TimerPicker;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/**
 * J19: the signature step of the old fill chain opens with its skip button, which goes on to the
 * birthday step; the birthday picked there is saved as the server keeps it (dd/MM/yyyy).
 */
@RunWith(RobolectricTestRunner.class)
public class FillSignatureTest extends BackendTest {

    @Test
    public void skippingGoesOnToTheBirthdayWhichIsSavedAsTheServerKeepsIt() throws Exception {
        ShellTests.logIn(backend, 1901, 1);
        Information information = new Information();
        information.avatar = backend.url() + "avatar.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillSignatureActivity.class)
                .putExtra("information", information);
        FillSignatureActivity activity = ShellTests.launch(FillSignatureActivity.class, intent);

        // The title button comes from the common library's layout, so its id is taken from that R
        // class.
        activity.findViewById(com.brinotia.deercommon.R.id.right_text).performClick();

        // Robolectric only records the intent, so the birthday screen is launched explicitly
        // below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBirthdayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", ((Information) next.getSerializableExtra("information")).signature);

        // the wheels turned to 21 March 1995, then next
        SelectBirthdayActivity birthday = ShellTests.launch(SelectBirthdayActivity.class, next);
        // birthdayPicker is private, so it is reached by reflection rather than by turning the
        // wheels.
        Field picker = SelectBirthdayActivity.class.getDeclaredField("birthdayPicker");
        picker.setAccessible(true);
        ((TimerPicker) picker.get(birthday)).setSelectedDate(new GregorianCalendar(1995, Calendar.MARCH, 21).getTimeInMillis());
        birthday.findViewById(R.id.next).performClick();
        // Waits for the field to appear before reading it, since the save is asynchronous.
        ShellTests.waitUntil(() -> backend.table("user").get("1901").has("birthday"));
        assertEquals("21/03/1995", backend.table("user").get("1901").get("birthday").getAsString());
    }
}
