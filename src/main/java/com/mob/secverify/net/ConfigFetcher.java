package com.mob.secverify.net;

import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.model.CachedResult;
import com.mob.secverify.model.InitConfig;

/**
 * Stand-in for the SDK's client of Mob's configuration server (init, CDN config, server cache).
 * The server is not reached in this build: every request fails with INNER_CONFIG_UNREACHABLE.
 */
public class ConfigFetcher {
    private static final ConfigFetcher instance = new ConfigFetcher();

    public static ConfigFetcher getInstance() {
        return instance;
    }

    public InitConfig fetchInitConfig() throws VerifyException {
        throw new VerifyException(ErrorCode.INNER_CONFIG_UNREACHABLE);
    }

    public InitConfig fetchCdnConfig(boolean v2) throws VerifyException {
        throw new VerifyException(ErrorCode.INNER_CONFIG_UNREACHABLE);
    }

    public void queryCache(String operator, String securityPhone, VerifyCallback2<CachedResult> callback) {
        callback.onFailure(new VerifyException(ErrorCode.INNER_CONFIG_UNREACHABLE));
    }
}
