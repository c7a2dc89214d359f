/*
 * Mutable record of one verification's metadata (ids, timing, device identifiers, tokens and a
 * step log), filled directly through public fields. Accumulating string fields default to empty
 * rather than null, so appending with += yields "x;" instead of "nullx;".
 */
package com.mob.secverify.ope.cm.model;

import com.mob.secverify.ope.cm.payload.DeviceInfo2;

import java.util.UUID;

/**
 * Internal data structure storing all intermediate parameter, e.g. cachings, analytic keys, and so on.
 */
public class LoginRecord {
    public String sessionId;
    public String formattedTime;
    public long startTimeMillis;
    /**
     * This default names the pre-verify interface; fillLoginRecord overwrites it on every request.
     */
    public String interfaceName = "preGetMobile";
    public String timeout;
    public int requestType = -1;
    public String resultCodes = "";
    public String steps = "";
    public String processId = "0";
    public String appKey;
    public String appId;
    public boolean configEnabled = true;
    public String costs = "";
    public String requestId = "";
    public String authType = "";
    public String deviceId = "";
    public String manufacturer = "";
    public String brand = "";
    public boolean phoneNumberMissing = false;
    public String imei = "";
    public String phoneNumber = "";
    public String imsi = "";
    public String operatorToken = "";
    public String accessToken = "";
    public String secret = "";
    public String pubKey = "";
    public String sdkType;
    public String remark;
    /**
     * Default of 50; buildParams raises it to 200 for token requests.
     */
    public String rateLimit = "50";
    public int model;
    public long requestTimeMillis;
    public String simOperator;
    public String extraInfo;
    public String extraA;
    public String cacheKey = "";
    public String cacheValue = "";
    public boolean cacheAllowed = false;
    public String apiVersion = "";
    public boolean logEnabled = false;
    public String verifyType;
    public long cacheExpiry = 0;
    public boolean hasPhoneStatePermission;

    /**
     * Overrides the initializers for processId and authType. requestId takes the first 16
     * characters of a random UUID, which are 14 hex digits and two hyphens, and brand holds the
     * model value as a string.
     */
    public LoginRecord() {
        processId = "1";
        configEnabled = true;
        requestId = UUID.randomUUID().toString().substring(0, 16);
        authType = "3";
        deviceId = DeviceInfo2.getOsId();
        manufacturer = DeviceInfo2.getManufacturer().toLowerCase();
        brand = String.valueOf(DeviceInfo2.getModel());
    }
}
