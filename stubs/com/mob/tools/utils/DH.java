/*
 * Stand-in for MobTech's device-info requester (com.mob.tools.utils.DH), which no registry serves.
 * The values are read from the device through Android's APIs; those Mob's own service or a phone
 * permission would give (IMSI, IMEI, SIM serial, device key, OD) are null here.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * Calling request hands the responder a response at once, on the caller's thread. The response
 * reads each value from Android only when its getter is called. Of the requester's naming calls,
 * only getPInfo keeps anything; the others return the requester unchanged.
 */
public class DH {

    public static DHRequester requester(Context context) {
        return new DHRequester(context);
    }

    public interface DHResponder {
        void onResponse(DHResponse response);
    }

    /**
     * Names the values wanted, then reads them all in request.
     */
    public static class DHRequester {

        private final Context context;
        private String pInfoPackage;
        private int pInfoFlags;

        DHRequester(Context context) {
            this.context = context;
        }

        public DHRequester getCarrierForce(boolean force) { return this; }
        public DHRequester getNetworkTypeForce(boolean force) { return this; }
        public DHRequester getSignMD5() { return this; }
        public DHRequester getIMSI() { return this; }
        public DHRequester getDeviceKey() { return this; }
        public DHRequester getMIUIVersion() { return this; }
        public DHRequester getSimSerialNumber() { return this; }
        public DHRequester getAppName() { return this; }
        public DHRequester getDeviceName() { return this; }
        public DHRequester getIMEI() { return this; }
        public DHRequester getIPAddress() { return this; }
        public DHRequester getOD() { return this; }

        public DHRequester getPInfo(String packageName, int flags) {
            this.pInfoPackage = packageName;
            this.pInfoFlags = flags;
            return this;
        }

        public void request(DHResponder responder) {
            responder.onResponse(new DHResponse(context, pInfoPackage, pInfoFlags));
        }
    }

    public static class DHResponse {

        private final Context context;
        private final String pInfoPackage;
        private final int pInfoFlags;

        DHResponse(Context context, String pInfoPackage, int pInfoFlags) {
            this.context = context;
            this.pInfoPackage = pInfoPackage;
            this.pInfoFlags = pInfoFlags;
        }

        /**
         * The SIM's operator code (MCC+MNC), e.g. "46011", or "" without a SIM.
         */
        public String getCarrierForce() {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            return operator == null ? "" : operator;
        }

        /**
         * "wifi", "2g" to "5g", or "none".
         */
        public String getNetworkTypeForce() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2g";
                default:
                    return "3g";
            }
        }

        /**
         * MD5 of the app's first signing certificate, in lower-case hex.
         */
        public String getSignMD5() {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (info.signatures == null || info.signatures.length == 0) {
                    return null;
                }
                byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (Exception e) {
                return null;
            }
        }

        public String getAppName() {
            return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }

        public String getDeviceName() {
            return Build.MODEL;
        }

        public String getIPAddress() {
            return "";
        }

        public PackageInfo getPInfo() {
            try {
                return context.getPackageManager().getPackageInfo(pInfoPackage, pInfoFlags);
            } catch (Exception e) {
                return null;
            }
        }

        public String getIMSI() { return null; }
        public String getDeviceKey() { return null; }
        public String getMIUIVersion() { return null; }
        public String getSimSerialNumber() { return null; }
        public String getIMEI() { return null; }
        public String getOD() { return null; }
    }

    /** Values read at once, without a request. */
    public static class SyncMtd {
        public static String getOSVersionName() {
            return Build.VERSION.RELEASE;
        }

        public static String getManufacturer() {
            return Build.MANUFACTURER;
        }

        public static String getBrand() {
            return Build.BRAND;
        }
    }
}
