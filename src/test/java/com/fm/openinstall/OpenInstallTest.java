/*
 * Checks OpenInstall's wake-up and install callbacks in one test, since init state is static for
 * the whole JVM. The test clears the init flag by reflection and confirms nothing is answered
 * before init. It then initialises with an activity and feeds a view intent whose link carries
 * channel and invite_code. Both callbacks are posted to the main looper, so the test idles it
 * before each check.
 */
package com.fm.openinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenInstallTest {

    /**
     * Shared by the wake-up adapter and the install adapter, so index 0 is the wake-up answer and
     * index 1 the install answer.
     */
    private final List<AppData> received = new ArrayList<>();

    private final AppWakeUpAdapter wakeUp = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            received.add(appData);
        }
    };

    /**
     * One test: the class keeps its init state for the whole JVM, as in the app.
     */
    @Test
    public void wakeUpAndInstallReachTheirListeners() throws Exception {
        // the app's own start in an earlier test of this JVM may have run init already
        java.lang.reflect.Field initialized = OpenInstall.class.getDeclaredField("initialized");
        // Forces the flag back to false, so the before-init check holds whatever an earlier test
        // in this JVM did.
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/open?channel=c7&invite_code=42"));
        // Before init the call answers false and the listener gets nothing.
        assertFalse("nothing is answered before init", OpenInstall.getWakeUp(link, wakeUp));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenInstall.init(activity);

        // An intent without a data URI is not taken as a wake-up.
        assertFalse("not a link", OpenInstall.getWakeUp(new Intent(Intent.ACTION_MAIN), wakeUp));
        assertTrue(OpenInstall.getWakeUp(link, wakeUp));
        // The wake-up reaches the adapter only once queued main-thread work runs, so the looper is
        // drained before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        // The channel query value becomes the channel; the remaining parameters, such as
        // invite_code=42, come back in the JSON data.
        assertEquals("c7", received.get(0).getChannel());
        assertEquals("42", new JSONObject(received.get(0).getData()).getString("invite_code"));

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                received.add(appData);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        // The install answer carries an empty data string: no link parameters reach it.
        assertEquals("", received.get(1).getData());
    }
}
