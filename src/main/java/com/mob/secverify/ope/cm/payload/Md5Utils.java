/*
 * Computes MD5 digests and renders them as 32-character uppercase hex. The String overload encodes
 * to UTF-8 and hands off to the byte overload, which hashes the bytes and passes the 16-byte
 * digest to toHex. Every failure yields null rather than an exception.
 */
package com.mob.secverify.ope.cm.payload;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * description: MD5摘要
 */
public class Md5Utils {
    /**
     * 十六进制字符数组
     */
    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * MD5摘要，返回32位字符串
     *
     * @param src
     * @return
     */
    public static String md5(String src) {
        // Null or empty input returns null instead of the digest of an empty string.
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        byte[] contentData = null;
        try {
            contentData = src.getBytes("utf-8");
        } catch (Exception e) {

            return null;
        }
        return md5(contentData);
    }


    /**
     * 返回大写十六进制字符串
     *
     * @param byteData
     * @return
     */
    private static String toHex(byte[] byteData) {
        if (byteData == null) {
            return null;
        }

        char[] buf = new char[byteData.length * 2];

        int index = 0;
        for (byte b : byteData) {
            // The high nibble comes first. The sign-extended byte is shifted and then masked to
            // four bits, so byte 0xAB (-85) gives 'A' then 'B'.
            buf[index++] = HEX_DIGITS[b >>> 4 & 0xf];
            buf[index++] = HEX_DIGITS[b & 0xf];
        }

        return new String(buf);
    }

    public static String md5(byte[] byteData) {
        if (byteData == null) {
            return null;
        }

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(byteData);
        } catch (Exception e) {
            return null;
        }

        byte[] digestBytes = digest.digest();
        return toHex(digestBytes);
    }
}
