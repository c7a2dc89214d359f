package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vchat.faceme.ShellTests.find;
import static vchat.faceme.ShellTests.waitUntil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vchat.faceme.view.MainFragment;

/**
 * J2: the main tabs switch on a tap and on a tab asked for by PageNavigation; Back from a tab
 * other than home goes home instead of counting toward leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends BackendTest {

    @Test
    public void tabsSwitchAndBackGoesHome() {
        ShellTests.logIn(backend, 2001, 1);
        LaunchActivity activity = ShellTests.mainTabs();
        MainFragment main = find(activity, MainFragment.class);

        activity.findViewById(R.id.main_tab_message).performClick();
        assertEquals("2", main.getCurrTab());
        activity.findViewById(R.id.main_tab_mine).performClick();
        assertEquals("3", main.getCurrTab());

        activity.onNewIntent(ShellTests.launcherIntent().putExtra("main_page_tab", "4"));
        waitUntil(() -> "4".equals(main.getCurrTab()));

        activity.onBackPressed();
        waitUntil(() -> "6".equals(main.getCurrTab()));
        assertFalse(activity.isFinishing());
    }
}
