/*
 * Writes debug messages to Logcat under the tag NewbieGuide.
 */
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NewbieGuide";

    /**
     * Debug log.
     */
    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
