/*
 * Opens the country list by its route, waits until it holds more than one entry, lays it out by
 * hand and taps the second row. It expects the screen to finish with RESULT_OK and an intent whose
 * code, name and nation match the second country of CountryManager's list.
 */
package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.account.R;
import vchat.account.login.view.CountrySelectActivity;
import vchat.common.manager.CountryManager;
import vchat.faceme.ShellTests;

/** J19: the country list hands the tapped country back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectTest extends AccountTest {

    @Test
    public void theTappedCountryIsHandedBack() throws Exception {
        CountrySelectActivity activity = ShellTests.open("/account/country_select");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // At least two items are needed for child 1 to exist.
        ShellTests.waitUntil(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.getChildAt(1).performClick();

        // The test takes the adapter's rows to be in the same order as this list.
        CountryManager.Country second = CountryManager.Companion.getInstance().getCountryList().get(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(second.getCode(), result.getStringExtra("code"));
        assertEquals(second.getName(), result.getStringExtra("name"));
        // 0 is the default when the extra is missing; it only passes if that id is 0.
        assertEquals(second.getId(), result.getIntExtra("nation", 0));
    }
}
