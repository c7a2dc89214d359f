package com.mob.secverify.helper;

import android.content.Context;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mob.secverify.SecLogger;

/**
 * SIM and task helpers shared by the operators.
 */
public class CarrierHelper {

    private static volatile boolean networkReady;
    private static volatile boolean deviceReady;

    /**
     * The default data subscription, or -1 when there is none.
     */
    public static int getSubscriptionId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * The SIM's operator code (MCC+MNC), or "" without a SIM.
     */
    public static String getSimOperatorCode() {
        TelephonyManager tm = (TelephonyManager) SecLogger.getInstance().getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm == null ? null : tm.getSimOperator();
        return code == null ? "" : code;
    }

    public static void execute(TimeoutTask task) {
        task.start();
    }

    public static void runTask(TimeoutTask task) {
        task.start();
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getErrorMessage(Throwable t) {
        return t.getMessage() != null ? t.getMessage() : t.getClass().getName();
    }

    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static void setNetworkReady(boolean ready) {
        networkReady = ready;
    }

    public static void setDeviceReady(boolean ready) {
        deviceReady = ready;
    }
}
