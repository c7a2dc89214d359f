/*
 * Process-wide mutable holder of the app key, signing salt, device and user values that the
 * request beans copy when they are constructed.
 */
package com.garrarel.analytics;

public class CoreConstant {
    public static String appKey;
    /**
     * Concatenated between app key and request id before hashing to form each request's sign.
     */
    public static String signSalt;
    public static String androidId;
    public static String device;
    public static String oaid;
    public static String model;
    public static String provider;
    public static int screenWidth;
    public static int screenHeight;
    public static String brand;
    public static String osVersion;
    public static String dtu;
    public static String appVersionName;
    public static int appVersionCode;
    public static String tk;
    public static String memberId;
    public static String phoneMd5;

    public static String appId;
}
