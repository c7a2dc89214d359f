/*
 * Stand-in for MobTech's MobSDK base (com.mob.MobSDK), which no registry serves: the app context,
 * the app key from the manifest's "Mob-AppKey" meta-data, and the privacy-grant report, which is
 * kept here since Mob's server is not reached.
 */
package com.mob;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    private static volatile Boolean policyGranted;

    /**
     * The application context, taken from the running process as the SDK does without an init call.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static String getAppkey() {
        Context context = getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("Mob-AppKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Records the user's answer to the privacy policy; the callback is told on the main thread.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }

    /**
     * The answer given to submitPolicyGrantResult, or null before any.
     */
    public static Boolean isPolicyGranted() {
        return policyGranted;
    }
}
