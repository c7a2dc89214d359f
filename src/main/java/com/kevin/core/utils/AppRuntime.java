/*
 * Finds this process's name once and caches it in a static field. It first matches its own pid
 * among ActivityManager's running app processes, then falls back to the application's declared
 * process name.
 */
package com.kevin.core.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.kevin.core.app.KlCore;

public final class AppRuntime {

    private static String processName;

    public static String getCurProcessName() {
        if (processName == null) {
            Context context = KlCore.getContext();
            if (context == null) {
                // Not cached, so a later call made after KlCore.init tries again.
                return null;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
            // Fallback when the pid lookup found nothing; it gives the main process name, even in
            // a sub-process.
            if (processName == null) {
                processName = context.getApplicationInfo().processName;
            }
        }
        return processName;
    }

    /**
     * The name of this process when it is one of the app's sub-processes ("pkg:name"), else null.
     */
    public static String getSubProcessName() {
        String name = getCurProcessName();
        // Any name that contains a colon, e.g. "pkg:push", counts as a sub-process.
        return name != null && name.contains(":") ? name : null;
    }
}
