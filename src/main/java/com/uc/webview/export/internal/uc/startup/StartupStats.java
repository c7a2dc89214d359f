package com.uc.webview.export.internal.uc.startup;

import android.os.SystemClock;

/**
 * Start-up statistics: init() marks the time the core setup began.
 */
public final class StartupStats {
    public static volatile long startTime = -1;

    public static void init() {
        startTime = SystemClock.elapsedRealtime();
    }
}
