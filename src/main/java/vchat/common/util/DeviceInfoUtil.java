/*
 * Reads identifiers from the package manager, system settings, the DeviceIdentifier library, Build
 * and the network interfaces. Most getters turn a missing value into "" or 0 instead of null.
 * getSignatures and the DeviceIdentifier calls pass their results on unchanged. getVersion,
 * getDeviceId and getPhoneImei only delegate to another getter.
 */
package vchat.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Device and app identifiers sent with requests and reports. */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /**
     * Returns null when the package manager does not know this package, so each caller picks its
     * own fallback.
     */
    private static PackageInfo packageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version name, such as "1.0". */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, 0);
        // A version name absent from the package info also gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    /** The app's version code. */
    public static int getAppVersion(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getSignatures(Context context) {
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        // GET_SIGNATURES fills in the signing certificates; the result is null, not an empty
        // array, when package info can't be read.
        return info == null ? null : info.signatures;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Settings.Secure may return null, which becomes "" so callers need no null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /** A code that stays the same for this installation on this device. */
    public static String getDeviceCode(Context context) {
        // Whatever DeviceIdentifier returns, null included, is passed through.
        return DeviceIdentifier.getGUID(context);
    }

    public static String getOaid(Context context) {
        return DeviceIdentifier.getOAID(context);
    }

    public static String getImei(Context context) {
        return DeviceIdentifier.getIMEI(context);
    }

    public static String getPhoneImei(Context context) {
        return getImei(context);
    }

    /** The SIM operator's name, "" without a SIM. */
    public static String getSimInfo(Context context) {
        // With no telephony service, or no operator name, the result is "".
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony == null ? null : telephony.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The first IPv4 address of this device that is not the loopback one, "" when none. */
    public static String getIpAddress() {
        try {
            // Interfaces and addresses are walked in the order the system lists them, so with
            // several active networks any of them may come first; IPv6 addresses are skipped.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface has a non-loopback IPv4 address, or when listing fails,
        // including a null interface list, since Collections.list throws on null and the catch
        // swallows it.
        return "";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // isConnected asks only that the active network can carry traffic; no server is contacted.
        return network != null && network.isConnected();
    }

    /** One line describing the device and app, for logs. */
    public static String getDeviceInfo(Context context) {
        // Gives BRAND MODEL Android RELEASE app name(code), with "" and 0 where package info is
        // missing; the package info is read twice.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " app " + getVersionName(context)
                + "(" + getAppVersion(context) + ")";
    }
}
