/*
 * Reads and writes text and long values in one private SharedPreferences file; writes use apply,
 * so a following read sees the value before it reaches disk.
 */
package com.kevin.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("kl_core_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A key never written reads as 0, the same as a stored 0.
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
