/*
 * One-shot handoff in which a thread blocks in waitForResult until another thread calls setResult;
 * a first value of -1 means no result has been set yet.
 */
package com.uc.webview.export.internal.setup;

import android.os.SystemClock;
import android.util.Pair;

public final class BlockingResult {

    public Pair<Integer, Object> result = new Pair<Integer, Object>(-1, null);
    public boolean waiting = false;

    public final Pair<Integer, Object> waitForResult(long timeout) {
        long start = System.currentTimeMillis();
        SystemClock.currentThreadTimeMillis();
        synchronized (this) {
            if (result.first != -1) {
                return result;
            }
            // A positive timeout is waited out in slices of at least 100 ms, e.g. timeout 1000
            // with 950 elapsed waits 100 more; a zero or negative timeout calls wait(0), which
            // blocks until notified.
            long step = timeout > 0 ? 100 : 0;
            waiting = true;
            while (System.currentTimeMillis() - start < timeout || timeout <= 0) {
                try {
                    wait(Math.max(step, timeout - (System.currentTimeMillis() - start)));
                    if (result.first != -1) {
                        waiting = false;
                        return result;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            waiting = false;
        }

        // Reached only when a positive timeout runs out, and reported as first value 1 with no
        // payload.
        return new Pair<Integer, Object>(1, null);
    }

    public final void setResult(int first, Object second) {
        synchronized (this) {
            result = new Pair<Integer, Object>(first, second);
            try {
                // Wakes a single waiting thread.
                notify();
            } catch (Exception e) {
                // ignored.
            }
        }
    }

    public final synchronized boolean isWaiting() {
        return waiting;
    }
    
}
