package com.mob.secverify;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.mob.secverify.ope.ActivityTracker;
import com.mob.tools.utils.DH;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's access to its surroundings: the app context and identity, its log, JSON, the network
 * type last read, and key-value stores kept in SharedPreferences.
 */
public class SecLogger {

    private static final String TAG = "SecVerify";
    /** Version number of this build of the SDK. */
    private static final int SDK_VERSION = 1;

    private static final SecLogger INSTANCE = new SecLogger();

    private final Gson gson = new Gson();

    public static SecLogger getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MobSDK.getContext();
    }

    public String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * The app's Mob app key.
     */
    public String getAppId() {
        return MobSDK.getAppkey();
    }

    public int getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * The network type last read by DHelper ("wifi", "4g" ...), or null before any.
     */
    public String getNetworkType() {
        return DHelper.networkType;
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    public void log(Throwable t) {
        Log.d(TAG, "", t);
    }

    public void logMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Keeps a caught failure in the log.
     */
    public void record(Throwable t) {
        Log.w(TAG, "recorded", t);
    }

    public void logError(String msg) {
        Log.e(TAG, msg);
    }

    public void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public void logThrowable(Throwable t) {
        Log.w(TAG, t);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * A store not yet opened.
     */
    public Object createStore() {
        return new SharedPreferences[1];
    }

    public void openStore(Object store, String name, int version) {
        ((SharedPreferences[]) store)[0] = getContext().getSharedPreferences(name + "_v" + version, Context.MODE_PRIVATE);
    }

    /** A value kept by putStoreValue: a text as it was, another value as it was serialized. */
    public Object getStoreValue(Object store, String key) throws Exception {
        String text = ((SharedPreferences[]) store)[0].getString(key, null);
        if (text == null || !text.startsWith(SERIALIZED)) return text;
        byte[] bytes = android.util.Base64.decode(text.substring(SERIALIZED.length()), android.util.Base64.NO_WRAP);
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }

    private static final String SERIALIZED = "serialized:";

    public void putStoreValue(Object store, String key, Object value) {
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("cannot keep " + value, e);
            }
            text = SERIALIZED + android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP);
        }
        ((SharedPreferences[]) store)[0].edit().putString(key, text).apply();
    }

    public void removeStoreValue(Object store, String key) {
        ((SharedPreferences[]) store)[0].edit().remove(key).apply();
    }

    public void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void logWarning(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void logErrorMessage(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public HashMap<String, Object> parseJson(String json) {
        return gson.fromJson(json, HashMap.class);
    }

    public String getAppKey() {
        return getAppId();
    }

    /** The user refused the privacy policy (MobSDK.submitPolicyGrantResult false). */
    public boolean isPrivacyForbidden() {
        return Boolean.FALSE.equals(MobSDK.isPolicyGranted());
    }

    /** The user has not accepted the privacy policy (yet). */
    public boolean isPrivacyNotAccepted() {
        return !Boolean.TRUE.equals(MobSDK.isPolicyGranted());
    }

    public boolean checkPermission(String permission) {
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    private final ExecutorService orderedExecutor = Executors.newSingleThreadExecutor();

    /** The SDK's executor for callbacks off the main thread. */
    public ExecutorService getExecutor(boolean ordered) {
        return ordered ? orderedExecutor : backgroundExecutor;
    }

    /** The activity in front, or null. */
    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    // Device values, read through Android's APIs; those a phone permission guards are null
    // without it. Mob's own device id (duid) comes from Mob's server and is null here.

    public String getDuid() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        return Build.DEVICE;
    }

    public String getDeviceTag() {
        return Build.MANUFACTURER;
    }

    public String getRomVersion() {
        return Build.DISPLAY;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getSysVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** 0: the SDK runs in its normal mode. */
    public int getSdkMode() {
        return 0;
    }

    /** MD5 of the app's signing certificate. */
    public String getMd5() {
        final String[] md5 = new String[1];
        DH.requester(getContext()).getSignMD5().request(response -> md5[0] = response.getSignMD5());
        return md5[0];
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM's operator code (MCC+MNC), or null without a SIM. */
    public String getSimOperator(boolean refresh) {
        TelephonyManager tm = telephony();
        return tm == null ? null : tm.getSimOperator();
    }

    public String getNetworkName() {
        TelephonyManager tm = telephony();
        return tm == null ? null : tm.getSimOperatorName();
    }

    public String getImei() {
        try {
            return telephony().getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getImsi() {
        try {
            return telephony().getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The Wi-Fi interface's hardware address, e.g. "02:00:00:00:00:00", or null. */
    public String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) return null;
            StringBuilder out = new StringBuilder();
            for (byte b : mac) {
                if (out.length() > 0) out.append(':');
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String getHardwareMac() {
        return getMacAddress();
    }

    /** The connected Wi-Fi access point's address (BSSID), or null. */
    public String getWifiMac() {
        WifiManager wifi = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    private String firstAddress(boolean ipv6) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) continue;
                    if (ipv6 ? address instanceof Inet6Address : address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** The device's IPv4 address, or "" without one. */
    public String getLocalIp() {
        String ip = firstAddress(false);
        return ip == null ? "" : ip;
    }

    /** The device's IPv6 address, or null. */
    public String getIpAddress() {
        return firstAddress(true);
    }

    // The SDK's ciphers: AES-128/CBC with a zero IV (as AesUtils), and RSA with the public key the
    // caller gives (no padding).

    private byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(data);
    }

    public byte[] aesEncrypt(byte[] key, byte[] data) throws Exception {
        return aes(Cipher.ENCRYPT_MODE, key, data);
    }

    public byte[] aesDecrypt(byte[] key, byte[] data) throws Exception {
        return aes(Cipher.DECRYPT_MODE, key, data);
    }

    public byte[] rsaEncrypt(byte[] data, BigInteger publicExponent, BigInteger modulus) {
        return new BigInteger(1, data).modPow(publicExponent, modulus).toByteArray();
    }

    // The page's resources, looked up by name in the app's package; 0 when the app has none.

    private int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getColorId(Context context, String name) {
        return resourceId(context, name, "color");
    }

    public int getDrawableId(Context context, String name) {
        return resourceId(context, name, "drawable");
    }

    public int getDimenId(Context context, String name) {
        return resourceId(context, name, "dimen");
    }

    public int getStringId(Context context, String name) {
        return resourceId(context, name, "string");
    }

    public int getAnimId(Context context, String name) {
        return resourceId(context, name, "anim");
    }

    public int getAnimResId(Context context, String name) {
        return getAnimId(context, name);
    }

    /** The page's layout of that name in the app (appId names the app the page belongs to). */
    public int getResourceId(String appId, String name) {
        return resourceId(getContext(), name, "layout");
    }
}
