/*
 * A SafeRunnable for ExecutorDispatcher that tracks whether a run is in progress and lets other
 * threads wait for it or react when it takes too long. The start variants set requesting before
 * handing the task to the dispatcher, and afterRun clears it and wakes threads blocked in join.
 * start(timeout, callback) arms a one-shot Timer. If the task is still requesting when that Timer
 * fires, it marks the task timed out and calls callback.run() on the Timer's thread.
 */
package com.mob.secverify.helper;

import com.mob.tools.utils.ExecutorDispatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Background task with an optional timeout callback
 */
public abstract class TimeoutTask extends ExecutorDispatcher.SafeRunnable {

    /**
     * Set to true by the start methods and the timer branch, and set to false in afterRun.
     */
    private volatile boolean requesting;
    private volatile boolean isTimeout;
    private volatile Object lock = new Object();

    private Timer timer;
    @Override
    public void afterRun() {
        // Cleared before notifyAll, so a thread woken from join already sees the run as finished.
        requesting = false;
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void beforeRun() {
        // Reset when a run begins, so the flag reflects only a timer that fires after this point.
        isTimeout = false;
    }
    public void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public boolean isRequesting() {
        return requesting;
    }

    public boolean isTimeout() {
        return isTimeout;
    }

    /**
     * Returns on notify, after millis, or on a spurious wakeup, and swallows interrupts. If
     * afterRun has already run, it waits the full time, so callers can check isRequesting
     * afterwards.
     */
    public void join(long millis) {
        synchronized (lock) {
            try {
                // A millis value of 0 waits with no limit.
                lock.wait(millis);
            } catch (InterruptedException ignored) {}
        }
    }

    @Override
    public void safeRun() {}

    /**
     * Execute asynchronously
     */
    public void start() {
        try {
            requesting = true;
            ExecutorDispatcher.getInstance().executeImmediately(this);
        } catch (Throwable throwable) {
            handleException(throwable);
        }
    }

    public void startDelay(long millis) {
        try {
            requesting = true;
            ExecutorDispatcher.getInstance().executeDelayed(this, millis);
        } catch (Throwable throwable) {
            handleException(throwable);
        }
    }

    /**
     * Starts the task; if it is still running after the timeout, the callback is run.
     */
    public void start(long timeout, final TimeoutTask callback) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With a null callback, no timeout is reported even if the task is still running.
                isTimeout = isRequesting() && callback != null;
                if (isTimeout) {
                    requesting = true;
                    callback.run();
                }
            }
        }, timeout);
        // The timer is armed before the task starts, so a fast run is still covered. It is not
        // cancelled on completion unless cancelTimeout is called, but by then requesting is false
        // and the firing does nothing.
        start();
    }

    private static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static void runOnMainThread(Runner runner) {
        mainHandler.post(runner);
    }

    public static void runInBackground(Runner runner) {
        ExecutorDispatcher.getInstance().executeImmediately(runner);
    }

    /** The executor, or the SDK's background dispatcher when there is none. */
    public static java.util.concurrent.Executor wrapExecutor(java.util.concurrent.ExecutorService executor) {
        // The method reference adapts executeImmediately to the Executor interface.
        return executor != null ? executor : ExecutorDispatcher.getInstance()::executeImmediately;
    }
}
