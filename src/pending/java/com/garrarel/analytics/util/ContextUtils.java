package com.garrarel.analytics.util;

import android.content.Context;

import com.garrarel.analytics.util.reflect.Reflect;

public class ContextUtils {

    // volatile，保证多线程可见性
    private static volatile Context applicationContext;

    /**
     * Resolves the application context once through ActivityThread, using double-checked locking.
     * The volatile field makes the value one thread stores visible to all others.
     */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            synchronized (ContextUtils.class) {
                if (applicationContext == null) {
                    try {
                        applicationContext = (Context) Reflect.OooOO0O("android.app.ActivityThread")
                                .OooO0O0("currentActivityThread").OooO0O0("getApplication").OooO0o();
                    } catch (Throwable e) {
                        // Falls back to currentApplication when the first path throws. An
                        // exception from this fallback is not caught and reaches the caller.
                        applicationContext = (Context) Reflect.OooOO0O("android.app.ActivityThread")
                                .OooO0O0("currentApplication").OooO0o();
                        e.printStackTrace();
                    }
                }
            }
        }
        return applicationContext;
    }
}
