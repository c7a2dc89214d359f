package vchat.common.util;

import android.os.SystemClock;
import android.util.Log;

/** Measures the application's start: start() stamps the launch, mark() logs the time since. */
public final class LaunchTimer {

    private static long launchTime;

    private LaunchTimer() {
    }

    public static void start() {
        launchTime = SystemClock.elapsedRealtime();
    }

    public static long getCurrentLaunchTime() {
        return launchTime;
    }

    public static void mark(String label) {
        Log.i("LaunchTimer", label + (SystemClock.elapsedRealtime() - launchTime) + "ms");
    }
}
