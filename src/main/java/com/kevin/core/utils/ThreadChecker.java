package com.kevin.core.utils;

import android.os.Looper;

/**
 * Guards of the thread a call runs on: network and database calls run off the main thread, view
 * work on it. A debug build stops at a wrong thread; a release build logs it.
 */
public final class ThreadChecker {

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void fail(String message) {
        if (BuildTypeUtil.isDebug()) {
            throw new IllegalStateException(message);
        }
        LogUtil.e("ThreadChecker", message, new IllegalStateException(message));
    }

    public static void checkThread() {
        if (isMainThread()) {
            fail("must not run on the main thread");
        }
    }

    public static void check() {
        checkThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            fail("must run on the main thread");
        }
    }
}
