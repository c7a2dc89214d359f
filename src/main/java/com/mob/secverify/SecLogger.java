package com.mob.secverify;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.mob.MobSDK;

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

    public Object getStoreValue(Object store, String key) {
        return ((SharedPreferences[]) store)[0].getString(key, null);
    }

    public void putStoreValue(Object store, String key, Object value) {
        ((SharedPreferences[]) store)[0].edit().putString(key, String.valueOf(value)).apply();
    }

    public void removeStoreValue(Object store, String key) {
        ((SharedPreferences[]) store)[0].edit().remove(key).apply();
    }
}
