package com.mob.secverify;

import com.mob.secverify.model.InitConfig;

/**
 * Lets the app give or change the SDK's configuration before init fetches it (InitManager):
 * by default it gives none and keeps what was fetched.
 */
public class ConfigProvider {

    public InitConfig getInitConfig() {
        return null;
    }

    public InitConfig processInitConfig(InitConfig config) {
        return config;
    }

    public InitConfig getCdnConfig() {
        return null;
    }

    public InitConfig processCdnConfig(InitConfig config) {
        return config;
    }
}
