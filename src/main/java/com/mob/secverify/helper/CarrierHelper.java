package com.mob.secverify.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.SubscriptionInfo;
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
     * The SIM's operator ("CMCC", "CUCC", "CTCC"), "UNKNOWN" for another, or "" without a SIM.
     */
    public static String getSimOperatorCode() {
        String code = SecLogger.getInstance().getSimOperator(false);
        return code == null || code.isEmpty() ? "" : toOperatorCode(code);
    }

    /**
     * The operator of a SIM operator code (MCC+MNC): "CMCC", "CUCC", "CTCC", or "UNKNOWN".
     */
    public static String toOperatorCode(String simOperator) {
        if (simOperator == null) return "UNKNOWN";
        switch (simOperator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "UNKNOWN";
        }
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 another or none. */
    public static int getCarrierType() {
        switch (getSimOperatorCode()) {
            case "CMCC": return 1;
            case "CUCC": return 2;
            case "CTCC": return 3;
            default: return 0;
        }
    }

    /** The SIM's operator for the SDK's logs, or "-1" without one. */
    public static String getOperator() {
        String operator = getSimOperatorCode();
        return operator.isEmpty() ? "-1" : operator;
    }

    /**
     * Hex-coded constants are kept as written: decoding strings that the code hides is not part of
     * this build, so this gives "" and a comparison with it never matches.
     */
    public static String decodeHex(String hex) {
        return "";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or 0 without one. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? 0 : info.getType();
    }

    /** 1 when mobile data is on, 0 when it is off or cannot be read. */
    public static int getCellularState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm != null && tm.isDataEnabled() ? 1 : 0;
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** The number of active SIMs, 0 when it cannot be read. */
    public static int getSimCount(Context context) {
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            return sm == null ? 0 : sm.getActiveSubscriptionInfoCount();
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** The SIM slots in use, e.g. "0,1". */
    public static String getSlots(boolean refresh) {
        return joinSubscriptions(true);
    }

    /** The subscription ids in use, e.g. "1,2". */
    public static String getSubIds(boolean refresh) {
        return joinSubscriptions(false);
    }

    private static String joinSubscriptions(boolean slots) {
        StringBuilder out = new StringBuilder();
        try {
            SubscriptionManager sm = (SubscriptionManager) SecLogger.getInstance().getContext()
                    .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (sm != null && sm.getActiveSubscriptionInfoList() != null) {
                for (SubscriptionInfo info : sm.getActiveSubscriptionInfoList()) {
                    if (out.length() > 0) out.append(',');
                    out.append(slots ? info.getSimSlotIndex() : info.getSubscriptionId());
                }
            }
        } catch (SecurityException ignored) {
        }
        return out.toString();
    }

    public static int getProcessId() {
        return Process.myPid();
    }

    /** Runs the task on the main thread. */
    public static void post(TimeoutTask task) {
        new Handler(Looper.getMainLooper()).post(task);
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
