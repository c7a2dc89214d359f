package vchat.account.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vchat.account.login.bean.Information;
import vchat.account.login.view.FillSignatureActivity;
import vchat.account.login.view.SelectBirthdayActivity;
import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** J19: the signature step of the old fill chain opens with its skip button, which goes on to the birthday step. */
@RunWith(RobolectricTestRunner.class)
public class FillSignatureTest extends BackendTest {

    @Test
    public void skippingGoesOnToTheBirthday() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillSignatureActivity.class)
                .putExtra("information", new Information());
        FillSignatureActivity activity = ShellTests.launch(FillSignatureActivity.class, intent);

        activity.findViewById(com.brinotia.deercommon.R.id.right_text).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBirthdayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", ((Information) next.getSerializableExtra("information")).signature);
    }
}
