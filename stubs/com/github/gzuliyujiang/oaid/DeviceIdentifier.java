/*
 * Stand-in for Android_CN_OAID 4.x, com.github.gzuliyujiang.oaid.DeviceIdentifier (no registry
 * serves it): the usual device identifiers, each "" when the device does not give it (IMEI needs
 * READ_PHONE_STATE before Android 10; OAID needs a vendor service, see DeviceID).
 */
package com.github.gzuliyujiang.oaid;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.UUID;

public final class DeviceIdentifier {

    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private static volatile String oaid;

    private DeviceIdentifier() {
    }

    /** Call once the user has agreed to the privacy policy: starts fetching the OAID for getOAID. */
    public static void register(Application application) {
        DeviceID.getOAID(application, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                oaid = result;
            }

            @Override
            public void onOAIDGetError(Exception error) {
                oaid = "";
            }
        });
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || "9774d56d682e549c".equals(id) ? "" : id;
    }

    public static String getWidevineID() {
        MediaDrm drm = null;
        try {
            drm = new MediaDrm(WIDEVINE_UUID);
            return md5(drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID));
        } catch (Throwable e) {
            return "";
        } finally {
            if (drm != null) {
                drm.close();
            }
        }
    }

    /** Made from the hardware's build fields: never empty, but alike on alike phones. */
    public static String getPseudoID() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return md5(fields.getBytes());
    }

    /** A random id made once per installation and kept. */
    public static String getGUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device_identifier", Context.MODE_PRIVATE);
        String guid = preferences.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString("guid", guid).apply();
        }
        return guid;
    }

    /** The OAID fetched since register, or "" when there is none (yet). */
    public static String getOAID(Context context) {
        String value = oaid;
        return value == null ? "" : value;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
