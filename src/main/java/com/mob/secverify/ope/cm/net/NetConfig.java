package com.mob.secverify.ope.cm.net;

import org.json.JSONObject;

/**
 * The network settings of China Mobile requests, from the SDK config (SdkConfig) last applied.
 */
public class NetConfig {
    public static volatile JSONObject current = new JSONObject();

    public static void apply(JSONObject config) {
        current = config;
    }
}
