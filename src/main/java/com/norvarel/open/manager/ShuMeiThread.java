package com.norvarel.open.manager;

import java.util.concurrent.CountDownLatch;

/**
 * Asks the anti-fraud SDK for the device id again and counts the latch down once the id has come,
 * or after 3 seconds without it.
 */
public class ShuMeiThread implements Runnable {

    private static final long WAIT_MILLIS = 3000L;

    private final CountDownLatch countDownLatch;

    public ShuMeiThread(CountDownLatch countDownLatch) {
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void run() {
        SmAntiFraudManager manager = SmAntiFraudManager.Companion.getInstance();
        try {
            if (manager.getDeviceId().isEmpty()) {
                manager.start();
            }
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            while (manager.getDeviceId().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        } finally {
            countDownLatch.countDown();
        }
    }
}
