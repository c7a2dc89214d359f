/*
 * Classifies the current connection as "WIFI", "2G", "3G", "4G", "5G" or "NULL" and keeps the
 * first answer in a static field that later calls return directly. getNetworkType first requires
 * ACCESS_NETWORK_STATE, then uses ConnectivityManager to rule out a missing connection and to
 * detect WIFI, and only otherwise asks resolveNetworkType to map a telephony network type code to
 * a generation. On API 23 and later the checks use the active network's NetworkCapabilities, while
 * earlier versions use NetworkInfo.
 */
package com.garrarel.analytics.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkUtils {

    private static String cachedNetworkType;

    /**
     * Returns false when cm is null, when there is no active network, or when its capabilities or
     * info are unavailable.
     */
    private static boolean isNetworkConnected(ConnectivityManager cm) {
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                    if (capabilities != null) {
                        return isNetworkCapabilitiesConnected(capabilities);
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isConnected();
                }
            }

        }
        return false;
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    public static boolean isNetworkCapabilitiesConnected(NetworkCapabilities nc) {
        // Passes when the network has any of the five listed transport codes or capability code
        // 16, and a null argument gives false.
        return nc != null && (nc.hasTransport(1) || nc.hasTransport(0) || nc.hasTransport(3) || nc.hasTransport(7) || nc.hasTransport(4) || nc.hasCapability(16));
    }
    /**
     * Unlike isNetworkConnected, this needs a non-null cm; getNetworkType calls it only inside its
     * null check.
     */
    private static boolean isWifiConnected(ConnectivityManager cm) {
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    return capabilities.hasTransport(1);
                }
            }
            return false;
        } else {
            // Before API 23, a network that is still connecting also counts.
            NetworkInfo wifiInfo = cm.getNetworkInfo(1);
            return wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        }
    }
    @SuppressLint("MissingPermission")
    private static String resolveNetworkType(Context context, TelephonyManager telephonyManager, ConnectivityManager cm) {
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        if (telephonyManager != null) {
            // On API 30 and later, the data network type is read only with READ_PHONE_STATE or
            // carrier privileges; otherwise the older getNetworkType is tried, and any exception
            // from it becomes NETWORK_TYPE_UNKNOWN.
            if (Build.VERSION.SDK_INT >= 30 && (GrowthDataUtils.hasPermission(context, "android.permission.READ_PHONE_STATE") || telephonyManager.hasCarrierPrivileges())) {
                networkType = telephonyManager.getDataNetworkType();
            } else {
                try {
                    networkType = telephonyManager.getNetworkType();
                } catch (Exception e) {
                    networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                }
            }
        } else {
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }

        // On API 30 and later an unknown type gives "NULL" directly; below API 30 the active
        // NetworkInfo subtype is a second source, e.g. subtype 13 then maps to "4G".
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            if (Build.VERSION.SDK_INT >= 30) {
                return "NULL";
            }

            if (cm != null) {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    networkType = activeNetworkInfo.getSubtype();
                }
            }
        }

        // Codes not listed, including NETWORK_TYPE_UNKNOWN when the fallback found nothing, map to
        // "NULL".
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";
            case 13:
                return "4G";
            case 18:
                return "4G";
            case 19:
                return "4G";
            case 20:
                return "5G";
            default:
                return "NULL";
        }
    }
    public static String getNetworkType(Context context) {
        try {
            // Any non-empty cached value, "NULL" included, is returned on every later call without
            // rechecking.
            if (!TextUtils.isEmpty(cachedNetworkType)) {
                return cachedNetworkType;
            } else if (!GrowthDataUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return cachedNetworkType = "NULL";
            } else {
                // If the ConnectivityManager is null, the connection and WIFI checks are skipped
                // and the telephony path decides.
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    if (!isNetworkConnected(connectivityManager)) {
                        return cachedNetworkType = "NULL";
                    }

                    if (isWifiConnected(connectivityManager)) {
                        return cachedNetworkType = "WIFI";
                    }
                }

                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                return cachedNetworkType = resolveNetworkType(context, telephonyManager, connectivityManager);
            }
        } catch (Exception e) {
            // Any exception on the way is also cached as "NULL".
            return cachedNetworkType = "NULL";
        }
    }

}
