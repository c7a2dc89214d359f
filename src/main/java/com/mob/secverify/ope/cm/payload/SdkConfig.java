package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.helper.SpCache;

import org.json.JSONObject;

/**
 * China Mobile's SDK config as its config request last gave it, kept in the SDK's store:
 * "configEnabled" (default true), "logDisabled" and "syncRequired" (default false).
 */
public class SdkConfig {
    private static final String KEY = "cm_sdk_config";

    public static String getStoredConfig() {
        return SpCache.getDefault().getPersisted(KEY, null);
    }

    public static void saveConfig(JSONObject config) {
        SpCache.getDefault().putPersisted(KEY, config.toString());
    }

    public static JSONObject parseConfig(String config) {
        try {
            return config == null ? new JSONObject() : new JSONObject(config);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static JSONObject stored() {
        return parseConfig(getStoredConfig());
    }

    public static boolean isConfigEnabled() {
        return stored().optBoolean("configEnabled", true);
    }

    public static boolean isLogDisabled() {
        return stored().optBoolean("logDisabled", false);
    }

    public static boolean isSyncRequired() {
        return stored().optBoolean("syncRequired", false);
    }
}
