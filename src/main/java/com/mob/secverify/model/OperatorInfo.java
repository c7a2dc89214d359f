package com.mob.secverify.model;

import com.mob.secverify.SecLogger;

/**
 * A carrier's answer: the token for the phone number, which operator gave it, until when it is
 * valid and for which SIM subscription; source 2 marks one read back from the cache.
 */
public class OperatorInfo {

    private String clientId;
    private String token;
    private String operator;
    private String phone;
    private long expireTime;
    private int source;
    private int subId;

    public OperatorInfo(String clientId, String token, String operator, String phone, long expireTime,
                        int source, int subId) {
        this.clientId = clientId;
        this.token = token;
        this.operator = operator;
        this.phone = phone;
        this.expireTime = expireTime;
        this.source = source;
        this.subId = subId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getSubId() {
        return subId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String toJson() {
        return SecLogger.getInstance().toJson(this);
    }

    public String getAccessToken() {
        return token;
    }

    /** The fourth value the operator gave: the phone (China Telecom) or the secret (China Mobile). */
    public String getSecret() {
        return phone;
    }

    public int getSourceType() {
        return source;
    }

    /** The operator config's extra id; the carriers' answers carry none. */
    public Integer getExtraId() {
        return null;
    }

    public String getSummary() {
        return operator + " until " + expireTime + " (sub " + subId + ", source " + source + ")";
    }

    public String getOperatorName() {
        return operator;
    }

    public String getOperatorCode() {
        return operator;
    }

    public String getOpToken() {
        return token;
    }

    /** The app id the token was asked for. */
    public String getRequestCode() {
        return clientId;
    }

    /** What the sign-in page shows: the masked phone number the operator gave. */
    public String getPageInfo() {
        return phone;
    }

    public String getLogMessage() {
        return getSummary();
    }
}
