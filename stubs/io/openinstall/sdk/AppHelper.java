/*
 * Stand-in for the OpenInstall SDK's app helpers (io.openinstall.sdk, obfuscated vendor code that
 * no registry serves).
 */
package io.openinstall.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppHelper {

    private static final String META_APP_KEY = "com.openinstall.APP_KEY";

    /**
     * The AppKey from the manifest's meta-data, or null.
     */
    public static String getManifestAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(META_APP_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether this is the first run since install; later calls answer false.
     */
    public static Boolean isFirstRun(Context context) {
        SharedPreferences sp = context.getSharedPreferences("openinstall", Context.MODE_PRIVATE);
        boolean first = !sp.getBoolean("launched", false);
        sp.edit().putBoolean("launched", true).apply();
        return first;
    }
}
