/*
 * Collects device and network details for request payloads, mostly by delegating to the SecLogger
 * singleton. Several getters reshape raw values: getMacHex strips colons and uppercases, and
 * getOsId adds a prefix. Two methods turn SecLogger's network type string into numeric codes: a
 * 0–4 generation code and a 0–3 connection code that also checks a permission and the SIM count.
 * getPhoneNumber alone goes straight to the system TelephonyManager, through the Context captured
 * when the class loads.
 */
package com.mob.secverify.ope.cm.payload;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mob.secverify.SecLogger;
import com.mob.secverify.helper.CarrierHelper;

/**
 * description: 设备信息
 */
public class DeviceInfo2 {

    /**
     * This is read once, at class initialization. If SecLogger has no Context yet, the field stays
     * null for the process and getPhoneNumber returns null through its catch.
     */
    private static Context context = SecLogger.getInstance().getContext();

    public static String getSimOperator() {
        return SecLogger.getInstance().getSimOperator(false);
    }

    //需要申请权限
    @SuppressLint("MissingPermission")
    public static String getImei() {
        return SecLogger.getInstance().getImei();

    }

    public static String getNetworkName() {
        return SecLogger.getInstance().getNetworkName();

    }

    public static String getImsi() {
        return SecLogger.getInstance().getImsi();

    }

    public static String getMacAddress() {
        return SecLogger.getInstance().getMacAddress();

    }

    public static String getOsId() {
        // Yields 'android' followed by SecLogger's system version; for a version '10' the result
        // is 'android10'.
        return "android" + SecLogger.getInstance().getSystemVersion();
    }

    public static String getIpAddress() {
        return SecLogger.getInstance().getIpAddress();

    }

    public static String getWifiMac() {
        return SecLogger.getInstance().getWifiMac();
    }

    public static String getMacHex() {
        // If getHardwareMac throws, '' is returned. If it returns null, the next line throws, the
        // error is logged and null is returned.
        String mac = "";


        try {
            mac = SecLogger.getInstance().getHardwareMac();
            // For example, 'aa:bb:cc:dd:ee:ff' becomes 'AABBCCDDEEFF'.
            mac = mac.toUpperCase().replace(":", "");
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);
        }
        return mac;

    }

    /**
     * 获取平台版本号
     *
     * @return
     */
    public static String getOsVersion() {
        return SecLogger.getInstance().getOsVersion();

    }
    public static String getEmpty(){
        return "";
    }

    /**
     * 网络类型 1：2G 2：3G 3：4G 4：5G 0：其他
     */
    public static String getNetworkTypeCode() {

        try {
            String networkType = SecLogger.getInstance().getNetworkType();
            // The literal goes first and case is ignored, so a null type, 'wifi' or any unknown
            // value falls through to '0' without an exception.
            if ("2g".equalsIgnoreCase(networkType)) {
                return "1";
            }
            if ("3g".equalsIgnoreCase(networkType)) {
                return "2";
            }
            if ("4g".equalsIgnoreCase(networkType)) {
                return "3";
            }
            if ("5g".equalsIgnoreCase(networkType)) {
                return "4";
            }
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);
        }

        return "0";
    }

    /**
     * Returns 1 for 2g–5g cellular and 2 for Wi-Fi. It returns 3 for Wi-Fi when
     * CHANGE_NETWORK_STATE is granted and exactly one SIM is counted, and 0 for anything else or
     * on error.
     */
    public static int getNetworkTypeInt() {
        int type = 0;
        try {
            String netType = SecLogger.getInstance().getNetworkType();
            if ("wifi".equalsIgnoreCase(netType)) {
                if (hasPermission("android.permission.CHANGE_NETWORK_STATE")
                        && CarrierHelper.getSimCount(SecLogger.getInstance().getContext()) == 1

                ) {
                    type = 3;
                } else {
                    type = 2;
                }

                return type;
            }

            if ("2g".equalsIgnoreCase(netType) || "3g".equalsIgnoreCase(netType)
                    || "4g".equalsIgnoreCase(netType) || "5g".equalsIgnoreCase(netType)) {
                type = 1;
            }
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);
        }
        return type;
    }

    /**
     * A check that throws is logged and counts as not granted.
     */
    public static boolean hasPermission(String permission) {
        try {
            return SecLogger.getInstance().checkPermission(permission);
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);
            return false;
        }
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /** The network type as a number: 1 cellular, 2 Wi-Fi, 3 Wi-Fi with one SIM that may switch, 0 none. */
    public static int getModel() {
        // Delegates entirely to getNetworkTypeInt, including its permission and SIM-count checks.
        return getNetworkTypeInt();
    }

    /** The SIM's phone number, or null without it or the permission to read it. */
    @SuppressLint("MissingPermission")
    public static String getPhoneNumber() {
        try {
            // Catching RuntimeException covers both a SecurityException and a null context.
            // getLine1Number itself may also return null or an empty string.
            return ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
