/*
 * Assembles the request bodies and signatures for the pre-login, auth-token and log-report calls,
 * plus the addresses they go to. Field values come from RequestInfo through thin static wrappers.
 * Each builder joins fixed strings and device values, signs a concatenation with MD5 and writes
 * JSON by hand. buildEncryptedBody also AES-encrypts an '&'-joined field list under a fresh
 * 16-character key and RSA-encrypts that key, so one call yields the whole envelope. The class
 * holds no fields, so nothing carries over between calls.
 */
package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.SecLogger;

/**
 * description: 构建请求参数
 */
public class RequestBuilder {
    /**
     * These getters only forward to RequestInfo, which supplies the defaults and fallbacks.
     * Changing one affects every builder that uses it.
     */
    public static String getOperatorName() {
        return RequestInfo.getOperatorName();
    }

    public static String getNetworkTypeCode() {
        return RequestInfo.getNetworkTypeCode();
    }

    public static String getEncodedImsi() {
        return RequestInfo.getEncodedImsi();
    }

    public static String getEncodedMacAddress() {
        return RequestInfo.getEncodedMacAddress();
    }

    public static String getOsId() {
        return RequestInfo.getOsId();
    }

    public static String getMacAddress() {
        return RequestInfo.getMacAddress();
    }

    public static String getWifiMac() {
        return RequestInfo.getWifiMac();
    }

    public static String getSystemTime() {
        return RequestInfo.getSystemTime();
    }

    public static String getMacHexLower() {
        return RequestInfo.getMacHexLower();
    }

    public static String getIpv4() {
        return RequestInfo.getIpv4();
    }

    public static String getIpv6() {
        return RequestInfo.getIpv6();
    }

    /**
     * Each call returns a new random 16-character id; buildEncryptedBody uses it as the AES key.
     */
    public static String getRandomId() {
        return RequestInfo.randomId();
    }

    public static String getDeviceId() {
        return RequestInfo.getDeviceId();
    }

    public static String getIpv4Address() {
        return RequestInfo.getIpv4Address();
    }


    public static String getSimOperator() {
        return RequestInfo.getSimOperator();
    }


    /**
     * @return preLogin接口请求地址
     */
    public static String getPreLoginUrl() {
        return "http://onekey.cmpassport.com/unisdk/rs/getPrePhonescrip";
    }

    /**
     * @return 获取token接口的请求地址
     */
    public static String getAuthTokenUrl() {
        return "https://onekey.cmpassport.com:443/unisdk/api/getAuthToken";
    }

    /**
     * @return 配置接口请求地址
     */
    public static String getConfigUrl() {
        return "https://config.cmpassport.com/client/uniConfig";
    }

    /**
     * @return 日志上报接口请求地址
     */
    public static String getLogReportUrl() {
        return "https://log1.cmpassport.com:9443/log/logReport";
    }

    /**
     * 登录参数拼接后的MD5值
     *
     * @return
     */
    public static String buildLoginParams(String appKey,
                                          String screenly, String networkType, String msgId,
                                          String wifiMac, String ipv4,
                                          String ipv4Address) {
        // This method reads operator, SIM, IMSI, MAC, OS and IPv6 values itself and takes the rest
        // from the caller. buildEncryptedBody passes the same values it puts in its field list, so
        // both carry matching data.
        String operatorName = getOperatorName();
        String simOperator = getSimOperator();
        String encodedImsi = getEncodedImsi();
        String encodedMac = getEncodedMacAddress();
        String osId = getOsId();
        String macHex = getMacHexLower();
        String ipv6 = getIpv6();
        StringBuilder sb = new StringBuilder();
        // Fields are joined without separators, so their order and every empty placeholder matter:
        // moving, adding or dropping an append changes the MD5. A null value appends the text
        // 'null'.
        sb.append("quick_login_android_5.7.2")
                .append(appKey)
                .append("3")
                .append("")
                .append(operatorName)
                .append(simOperator)
                .append("1")
                .append(networkType)
                .append(encodedImsi)
                .append(encodedMac)
                .append(osId)
                .append("0")
                .append(msgId)
                .append(wifiMac)
                .append(screenly)
                .append("")
                .append("")
                .append("")
                .append("")
                .append("")
                .append("")
                .append("")
                .append("")
                .append("")
                .append(ipv6)
                .append(macHex)
                .append(ipv4)
                .append(ipv4Address);
        // Returns the uppercase hex MD5 from Md5Utils, or null if hashing fails.
        return md5(sb.toString());
    }

    public static String encodeRsa(String src) {
        // Returns RsaUtils' Base64 ciphertext, or null on failure.
        return RequestInfo.rsaEncrypt(src);
    }

    /**
     * 构建预取号生成消息主体
     *
     * @param appKey uid
     * @return
     */
    public static String buildPreLoginBody(String appKey) {
        // phoneId goes into the body but not into the signature.
        String phoneId = getDeviceId();
        StringBuilder sb = new StringBuilder();
        // The sign input joins version, SDK version string, app key and secret without separators.
        // Its MD5 is lowercased here, while the other signatures in this class stay uppercase.
        sb.append("1.0")
                .append("quick_login_android_5.7.2")
                .append(appKey)
                .append("YOUR_PRELOGIN_SECRET");

        StringBuilder prelBody = new StringBuilder();
        // Values go in unescaped, so the JSON only stays valid if they contain no '"' or '\'.
        prelBody.append("{")
                .append("\"sdkversion\":").append("\"").append("quick_login_android_5.7.2").append("\",")
                .append("\"certflag\":").append("\"").append("1").append("\",")
                .append("\"apptype\":").append("\"").append("Android").append("\",")
                .append("\"appid\":").append("\"").append(appKey).append("\",")
                .append("\"sign\":").append("\"").append(md5(sb.toString()).toLowerCase()).append("\",")
                .append("\"version\":").append("\"").append("1.0").append("\",")
                .append("\"phone_ID\":").append("\"").append(phoneId).append("\"")
                .append("}");

        return prelBody.toString();
    }

    /**
     * 构建日志生成消息主体
     *
     * @param appKey
     * @return
     */
    public static String buildLogBody(String appKey, String enc_log) {
        String version = "2.0";
        String systemTme = getSystemTime();
        // msgid comes from getMacAddress. The same msgid and systemtime are read once and placed
        // both in the signature and in the header, so the two always match.
        String msgid = getMacAddress();
        String wifiMac = SecLogger.getInstance().getWifiMac();
        String phoneId = getDeviceId();
        // sign=MD5(version+appid+systemtime+msgid+secret)
        StringBuilder sb = new StringBuilder();
        sb.append(version)
                .append(appKey)
                .append(systemTme)
                .append(msgid)
                .append("YOUR_LOG_SECRET");

        StringBuilder logBody = new StringBuilder();
        // enc_log is inserted raw between the array brackets, so the caller must pass
        // already-formatted JSON elements separated by commas.
        logBody.append("{\"header\":{")
                .append("\"appid\":").append("\"").append(appKey).append("\",")
                .append("\"sign\":").append("\"").append(md5(sb.toString())).append("\",")
                .append("\"msgid\":").append("\"").append(msgid).append("\",")
                .append("\"systemtime\":").append("\"").append(systemTme).append("\",")
                .append("\"version\":").append("\"").append(version).append("\"},")
                .append("\"body\":{")
                .append("\"log\":[")
                .append(enc_log)
                .append("]}}");
        return logBody.toString();
    }

    /**
     * 构建登录生成消息主体, 包括加密的消息主体
     *
     * @param appKey
     * @param screenly
     * @return
     */
    public static String buildEncryptedBody(String appKey, String screenly) {
        // Values handed to buildLoginParams are read once here and also placed in the field list.
        // networkType here is the 0–3 connection code from DeviceInfo2.getNetworkTypeInt.
        String operatorName = getOperatorName();
        String simOperator = getSimOperator();
        String networkType = getNetworkTypeCode();
        String encodedImsi = getEncodedImsi();
        String encodedMac = getEncodedMacAddress();
        String osId = getOsId();
        String msgId = getMacAddress();
        String wifiMac = getWifiMac();
        String ipv6 = getIpv6();
        String macHex = getMacHexLower();
        String ipv4 = getIpv4();
        String ipv4Address = getIpv4Address();
        // This is the uppercase MD5 of the unseparated parameter string, and it fills its own slot
        // in the list below.
        String login = buildLoginParams(appKey, screenly, networkType, msgId, wifiMac, ipv4, ipv4Address);
        StringBuilder sb = new StringBuilder();
        // The '&'-separated layout is positional: empty strings hold unused slots, and each must
        // stay so later fields, such as the login MD5 after the lowercase MAC hex, keep their
        // index.
        sb.append("1.0")
                .append("&")
                .append("quick_login_android_5.7.2")
                .append("&")
                .append(appKey)
                .append("&")
                .append("3")
                .append("&")
                .append("")
                .append("&")
                .append(operatorName)
                .append("&")
                .append(simOperator)
                .append("&")
                .append("1")
                .append("&")
                .append(networkType)
                .append("&")
                .append(encodedImsi)
                .append("&")
                .append(encodedMac)
                .append("&")
                .append(osId)
                .append("&")
                .append("0")
                .append("&")
                .append("7.0")
                .append("&")
                .append("")
                .append("&")
                .append(msgId)
                .append("&")
                .append(wifiMac)
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append("")
                .append("&")
                .append(ipv6)
                .append("&")
                .append(macHex)
                .append("&")
                .append(login)//登录参数的MD5值
                .append("&")
                .append("")
                .append("&")
                .append(ipv4)
                .append("&")
                .append(ipv4Address);


        // A fresh UUID prefix is taken on every call. Its 16 ASCII characters make a 16-byte
        // AES-128 key.
        String key = getRandomId();

        // Base64 ciphertext, or null on failure, which would then be written into reqdata as
        // 'null'.
        String encryptedBody = aesEncryptLogin(key, sb.toString());

        StringBuilder enBody = new StringBuilder();
        // The envelope holds the key twice, RSA-encrypted under encrypted and as is under aesKey,
        // beside the AES ciphertext in reqdata.
        enBody.append("{\"encrypted\":")
                .append("\"")
                .append(encodeRsa(key))
                .append("\",")
                .append("\"reqdata\":")
                .append("\"")
                .append(encryptedBody)
                .append("\",")
                .append("\"aesKey\":")
                .append("\"")
                .append(key)
                .append("\"")
                .append("}");
        return enBody.toString();
    }


    public static String md5(String src) {
        return RequestInfo.md5(src);
    }

    public static String aesEncryptLogin(String key, String content) {
        return RequestInfo.aesEncrypt(key, content);
    }

    /**
     * 构建request body
     *
     * @param appKey
     * @param sourceId
     * @param screenly
     * @param authcode
     * @return
     */
    public static String buildAuthBody(String appKey, String sourceId, String screenly, String authcode) {
        String operatorName = getOperatorName();
        String simOperator = getSimOperator();
        String networkType = getNetworkTypeCode();
        String encodedImsi = getEncodedImsi();
        String encodedMac = getEncodedMacAddress();
        String osId = getOsId();
        String msgId = getMacAddress();
        String wifiMac = getWifiMac();
        String ipv6 = getIpv6();
        String idInfo = getMacHexLower();
        String ipv4List = getIpv4();
        // ipv6List holds the result of getIpv4Address, and it is what fills ipv6_list.
        String ipv6List = getIpv4Address();
        String phoneId = getDeviceId();
        StringBuilder sb = new StringBuilder();
        // The signature joins version, app key, sourceId and screenly without separators. The
        // sourceid JSON field carries authcode instead, so sourceId reaches the body only through
        // sign.
        sb.append("0.1")
                .append(appKey)
                .append(sourceId)
                .append(screenly);

        StringBuilder authBody = new StringBuilder();
        // Inside rcData, dev_brand takes the URL-encoded IMSI and dev_model the URL-encoded MAC.
        // The other fixed values are literals, and all values go in unescaped.
        authBody.append("{\"sourceid\":")
                .append("\"")
                .append(authcode)
                .append("\",")
                .append("\"rcData\":").append("{")
                .append("\"ipv6_list\":")
                .append("\"")
                .append(ipv6List)
                .append("\",")
                .append("\"mnc\":")
                .append("\"")
                .append("1")
                .append("\",")
                .append("\"os\":")
                .append("\"")
                .append(osId)
                .append("\",")
                .append("\"dev_brand\":")
                .append("\"")
                .append(encodedImsi)
                .append("\",")
                .append("\"ipv4_list\":")
                .append("\"")
                .append(ipv4List)
                .append("\",")
                .append("\"client_type\":").append("\"")
                .append("0")
                .append("\"")
                .append(",")
                .append("\"is_cert\":").append("\"")
                .append(0)
                .append("\"")
                .append(",")
                .append("\"dev_model\":").append("\"")
                .append(encodedMac)
                .append("\"")
                .append(",")
                .append("\"phone_id\":").append("\"")
                .append(phoneId)
                .append("\"")
                .append("},")
                .append("\"clienttype\":").append("\"")
                .append("0")
                .append("\"")
                .append(",")
                .append("\"genTokenByAppid\":").append("\"")
                .append("")
                .append("\"")
                .append(",")
                .append("\"appid\":").append("\"")
                .append(appKey)
                .append("\"")
                .append(",")
                .append("\"sign\":").append("\"")
                .append(md5(sb.toString()))
                .append("\"")
                .append(",")
                .append("\"authenticated_appid\":").append("\"")
                .append("")
                .append("\"")
                .append(",")
                .append("\"msgid\":").append("\"")
                .append(msgId)
                .append("\"")
                .append(",")
                .append("\"interfacever\":").append("\"")
                .append("6.0")
                .append("\"")
                .append(",")
                .append("\"scrip\":").append("\"")
                .append(screenly)
                .append("\"")
                .append(",")
                .append("\"version\":").append("\"")
                .append("0.1")
                .append("\"")
                .append(",")
                .append("\"userCapaid\":").append("\"")
                .append("200")
                .append("\"")
                .append("}");
        return authBody.toString();
    }
}
