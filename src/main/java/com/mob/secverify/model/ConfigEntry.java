package com.mob.secverify.model;

import java.io.Serializable;

/**
 * One entry of the SDK's configuration: an operator's app credentials (name, app id and key,
 * token, extra id; source type 0 for the operator's own, 1 for a China Mobile proxy) or a plain
 * value.
 */
public class ConfigEntry implements Serializable {
    public String operatorName;
    public String appId;
    public String appKey;
    public String token;
    public Integer extraId;
    public int sourceType;
    public String value;

    public String getOperatorName() {
        return operatorName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public Integer getExtraId() {
        return extraId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getValue() {
        return value;
    }
}
