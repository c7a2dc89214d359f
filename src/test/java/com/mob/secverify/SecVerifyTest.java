/*
 * Robolectric tests of SecVerify.verify failing for a given SIM operator code, set through the
 * shadow TelephonyManager. verifyFailure() waits on a latch that either callback releases and
 * returns the failure, or null if verification completed. One case expects the carrier's refusal
 * code to pass through unchanged. The other expects SecVerify's own unknown-operator code.
 */
package com.mob.secverify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import vchat.faceme.ShellTests;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecVerifyTest {

    /**
     * Blocks the test until onComplete or onFailure has run; a completed verification leaves the
     * reference null.
     */
    private static VerifyException verifyFailure() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VerifyException> failure = new AtomicReference<>();
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(Object result) {
                done.countDown();
            }

            @Override
            public void onFailure(VerifyException e) {
                failure.set(e);
                done.countDown();
            }
        });
        ShellTests.waitUntil(() -> done.getCount() == 0);
        return failure.get();
    }

    private static void setSimOperator(String code) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow's operator code is what the telephony service reports to SecVerify.
        shadowOf(tm).setSimOperator(code);
    }

    @Test
    public void carrierRefusalReachesTheCallerAsAFailure() throws Exception {
        // With this operator code, verification goes to the carrier, whose refusal comes back as
        // the failure.
        setSimOperator("46011");
        VerifyException e = verifyFailure();
        // the carrier's own refusal code is passed through unchanged
        assertEquals(-8100, e.getCode());
    }

    @Test
    public void simWithoutOperatorFailsAtOnce() throws Exception {
        setSimOperator("46000");
        // With this code verification fails with SecVerify's own unknown-operator code, not a
        // carrier's.
        assertEquals(ErrorCode.INNER_UNKNOWN_OPERATOR.getCode(), verifyFailure().getCode());
    }
}
