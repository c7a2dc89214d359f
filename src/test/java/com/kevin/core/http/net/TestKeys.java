package com.kevin.core.http.net;

import android.content.Context;

/** The signed-in user's keys as the app's /core/configinfo provider hands them to RestSyncClient. */
public class TestKeys implements AESRouterBase {
    static String aesKey = "";
    static String token = "";
    static String deviceId = "";

    @Override
    public String getIv() {
        return aesKey;
    }

    @Override
    public String getKey() {
        return token;
    }

    @Override
    public String getBaseUrl() {
        return deviceId;
    }

    @Override
    public void init(Context context) {
    }
}
