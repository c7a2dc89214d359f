/*
 * Exercises CnOaidManager and SmAntiFraudManager with their remote services refusing. The core is
 * initialised before each test. The OAID request must end in the listener's error branch once the
 * main looper is drained. Without a device id, ShuMeiThread must still count its latch down.
 * withBoxId must also call back at once with the empty id.
 */
package com.norvarel.open.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kevin.core.app.KlCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The two SDK managers as AppRouterManager.initSdk and the login presenters use them, with the
 * vendor services unreachable (their stand-ins refuse).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntiFraudAndOaidTest {

    @Before
    public void setUp() {
        // Core set up with the application before any manager is built.
        KlCore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void oaidFailureReachesTheListener() {
        List<String> results = new ArrayList<>();
        CnOaidManager manager = new CnOaidManager();
        // init comes before getOaid; the error reaches the listener only after the main looper
        // runs its queued work.
        manager.init(RuntimeEnvironment.getApplication());
        manager.getOaid(RuntimeEnvironment.getApplication(), new AppOaidListener() {
            @Override
            public void OnIdsResult(String oaid) {
                results.add("oaid " + oaid);
            }

            @Override
            public void onIdsError(String errorMsg) {
                results.add("error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error]", results.toString());
    }

    @Test
    public void withoutADeviceIdShuMeiThreadStillReleasesTheWaiter() {
        SmAntiFraudManager.Companion.getInstance().start();
        // Without a reachable service, the device id is the empty string, not null.
        assertEquals("", SmAntiFraudManager.Companion.getInstance().getDeviceId());

        CountDownLatch latch = new CountDownLatch(1);
        // run() on the test thread, not start(), so the latch count can be checked right after.
        new ShuMeiThread(latch).run();
        assertEquals(0, latch.getCount());

        List<String> ids = new ArrayList<>();
        // The Kotlin callback returns Unit, hence return null; with the empty id it runs
        // synchronously, inside this call.
        SmAntiFraudManager.Companion.getInstance().withBoxId(id -> {
            ids.add(id);
            return null;
        });
        assertEquals("the callback gets the empty id at once", 1, ids.size());
        assertEquals("", ids.get(0));
    }
}
