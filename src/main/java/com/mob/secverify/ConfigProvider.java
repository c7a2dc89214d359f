package com.mob.secverify;

import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.model.InitConfig;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.ope.AbstractOperator;

/**
 * Lets the app give or change the SDK's configuration before init fetches it (InitManager):
 * by default it gives none and keeps what was fetched. A verify asks it too (VerifySession): once
 * the operator answered (onVerify), or when it failed (onFallbackVerify); it returns true when it
 * takes the verify over, and by default it does not.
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

    public boolean onVerify(AbstractOperator operator, OperatorInfo operatorInfo, VerifyCallback2<OperatorInfo> callback) {
        return false;
    }

    public boolean onFallbackVerify(String message, VerifyCallback2<OperatorInfo> callback) {
        return false;
    }
}
