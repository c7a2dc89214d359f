/*
 * Reads the debuggable flag from the application info that KlCore holds.
 */
package com.kevin.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.kevin.core.app.KlCore;

/**
 * Debug means the app is built debuggable (android:debuggable).
 */
public final class BuildTypeUtil {

    public static boolean isDebug() {
        Context context = KlCore.getContext();
        // False before KlCore.init, so isRelease is true then.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isRelease() {
        return !isDebug();
    }
}
