/*
 * Lazily finds the process's Application context by reflection on android.app.ActivityThread and
 * keeps it in one static field shared by all callers. Double-checked locking on the class with a
 * volatile field means that, once a non-null context is stored, later calls return it without
 * locking, while a null result leaves the field empty so the next call tries again.
 */
package com.garrarel.analytics.util;

import android.content.Context;

import com.garrarel.analytics.util.reflect.Reflect;

public class ContextUtils {

    // volatile，保证多线程可见性
    private static volatile Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            synchronized (ContextUtils.class) {
                if (applicationContext == null) {
                    try {
                        applicationContext = (Context) Reflect.forClassName("android.app.ActivityThread")
                                .invoke("currentActivityThread").invoke("getApplication").unwrap();
                    } catch (Throwable e) {
                        // If the first reflective chain throws, a second lookup through
                        // currentApplication is tried, and an exception from it is not caught here
                        // but reaches the caller.
                        applicationContext = (Context) Reflect.forClassName("android.app.ActivityThread")
                                .invoke("currentApplication").unwrap();
                        e.printStackTrace();
                    }
                }
            }
        }
        return applicationContext;
    }
}
