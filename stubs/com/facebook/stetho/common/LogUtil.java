/*
 * Stand-in for Stetho 1.5.x, com.facebook.stetho.common.LogUtil (the Stetho debug bridge is not
 * on the class path): debug logging under the "stetho" tag.
 */
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "stetho";

    public static void d(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}
