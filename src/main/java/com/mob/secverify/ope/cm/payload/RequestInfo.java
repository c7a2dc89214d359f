/*
 * Supplies the individual request field values and picks their sources and fallbacks. Device
 * values come from DeviceInfo2, ids from DeviceIdSource or IdGenerator, and addresses from
 * SecLogger and NetInfo. Hashing and encryption are handed to Md5Utils, RsaUtils and AesUtils.
 * Gaps are filled with defaults, such as 'none' for an empty SIM operator and '' for an empty
 * operator name, and the IMSI and MAC are URL-encoded.
 */
package com.mob.secverify.ope.cm.payload;

import android.text.TextUtils;

import com.mob.secverify.SecLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * description: 网络请求信息
 */
public class RequestInfo {
    public static String randomId() {
        // A canonical UUID string begins with 8 hex digits, a dash, 4 hex digits, a dash and 4
        // more. The first 16 characters therefore look like '1b4e28ba-2fa1-11', always ASCII and
        // usable as an AES-128 key.
        return UUID.randomUUID().toString().substring(0, 16);
    }

    public static String md5(String src) {
        return Md5Utils.md5(src);
    }

    public static String getSimOperator() {
        String netName = DeviceInfo2.getSimOperator();
        return TextUtils.isEmpty(netName) ? "none" : netName;
    }

    /**
     * 网络类型 0：其他 1：蜂窝网络 2：WiFi 3：WiFi且单卡
     */
    public static String getNetworkTypeCode() {
        return String.valueOf(DeviceInfo2.getNetworkTypeInt());
    }

    public static String getEncodedImsi() {
        String encodedImsi = null;
        try {
            // The catch covers only the checked encoding exception. A null IMSI makes
            // URLEncoder.encode throw NullPointerException, which reaches the caller.
            encodedImsi = URLEncoder.encode(DeviceInfo2.getImsi(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //ignored
        }
        return encodedImsi;
    }

    public static String getEncodedMacAddress() {
        String encodedMac = null;
        try {
            // Colons are percent-encoded, so '02:00:00:00:00:00' becomes
            // '02%3A00%3A00%3A00%3A00%3A00'.
            encodedMac = URLEncoder.encode(DeviceInfo2.getMacAddress(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //ignored
        }
        return encodedMac;
    }

    public static String getOsId() {
        return DeviceInfo2.getOsId();
    }

    public static String getMacAddress() {
        return IdGenerator.getMacAddress();
    }

    public static String getWifiMac() {
        return IdGenerator.getWifiMac();
    }

    public static String getSystemTime() {
        return TimestampUtils.currentTimestamp();
    }

    public static String getIpv6() {
        return DeviceInfo2.getIpAddress();
    }

    public static String getMacHexLower() {
        return DeviceInfo2.getMacHex().toLowerCase();
    }

    /**
     * 本机IP以10.开头时直接返回，否则在IP列表含多个地址时取第一个
     *
     * @return
     */
    public static String getIpv4() {
        // startsWith is called on phoneIp directly, so getLocalIp must return non-null.
        String phoneIp = SecLogger.getInstance().getLocalIp();
        String ipv4List = NetInfo.getIpv4List();

        // A 10.x address is kept even when NetInfo lists others.
        if (phoneIp.startsWith("10.")) {
            return phoneIp;
        }
        if (TextUtils.isEmpty(ipv4List)) {
            return phoneIp;
        } else if (ipv4List.contains(",")) {
            String[] ipList = ipv4List.split(",");

            if (ipList != null && ipList.length > 0) {
                phoneIp = ipList[0];
            }

            return phoneIp;
        } else {
            return phoneIp;
        }
    }


    public static String getIpv4Address() {
        return NetInfo.getIpv4Address(true, true);
    }

    public static String getDeviceId() {
        // DeviceIdSource's id is preferred, and only a null or empty one falls back to
        // IdGenerator.
        String deviceId = DeviceIdSource.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return IdGenerator.getDeviceId();
        } else {
            return deviceId;
        }
    }

    public static String rsaEncrypt(String src) {
        return RsaUtils.encrypt(src);
    }

    public static String aesEncrypt(String key, String content) {
        return AesUtils.encrypt(key, content);
    }

    public static String getOperatorName() {
        // '' replaces a null or empty network name; otherwise the name is read again and returned.
        DeviceInfo2.getNetworkName();
        return TextUtils.isEmpty(DeviceInfo2.getNetworkName()) ? "" : DeviceInfo2.getNetworkName();
    }
}
