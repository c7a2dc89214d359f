/*
 * Captures wall-clock time and the current thread's CPU time at construction; the getters return
 * milliseconds elapsed since then, and toString prints both left-aligned in six-wide fields.
 * Thread time uses the calling thread's clock.
 */
package com.uc.webview.export.cyclone;

import android.os.SystemClock;

@Constant
public class UCElapseTime {
    public long startWallTime = System.currentTimeMillis();
    public long startThreadTime = SystemClock.currentThreadTimeMillis();

    public long getWallElapsed() {
        return System.currentTimeMillis() - this.startWallTime;
    }

    public long getThreadElapsed() {
        return SystemClock.currentThreadTimeMillis() - this.startThreadTime;
    }

    @Override
    public String toString() {
        return String.format("milis: %-6d, %-6d", new Object[]{Long.valueOf(getWallElapsed()), Long.valueOf(getThreadElapsed())});
    }
}
