/*
 * Stand-in for the OpenInstall SDK's logger (io.openinstall.sdk, obfuscated vendor code that no
 * registry serves).
 */
package io.openinstall.sdk;

import android.util.Log;

public class cf {

    private static final String TAG = "OpenInstall";

    /**
     * Whether the SDK logs.
     */
    public static boolean OooO00o = false;

    public static void OooO00o(String msg) {
        Log.d(TAG, msg);
    }

    public static void OooO0O0(String msg) {
        Log.w(TAG, msg);
    }

    public static void OooO0OO(String msg) {
        Log.e(TAG, msg);
    }
}
