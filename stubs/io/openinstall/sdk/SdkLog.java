/*
 * Stand-in for the OpenInstall SDK's logger (io.openinstall.sdk, obfuscated vendor code that no
 * registry serves).
 */
package io.openinstall.sdk;

import android.util.Log;

public class SdkLog {

    private static final String TAG = "OpenInstall";

    /**
     * Whether the SDK logs.
     */
    public static boolean enabled = false;

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
