package com.kevin.core.utils;

import android.os.Looper;

/**
 * Guards of the thread a call runs on: network and database calls run off the main thread, view
 * work on it.
 */
public final class ThreadChecker {

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void checkThread() {
        if (isMainThread()) {
            throw new IllegalStateException("must not run on the main thread");
        }
    }

    public static void check() {
        checkThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("must run on the main thread");
        }
    }
}
