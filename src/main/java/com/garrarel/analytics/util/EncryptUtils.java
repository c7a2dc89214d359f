/*
 * Produces lowercase hex MD5 digests of byte ranges and random identifiers made of a UUID plus
 * extra digits, using one shared static Random for the digits.
 */
package com.garrarel.analytics.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

/**
 * MD5 摘要与唯一标识工具类
 */

public class EncryptUtils {
    private static Random random = new Random();

    /**
     * Hashes bytes[start, start+count) into 32 hex characters, and returns null for a null array
     * or when MD5 is unavailable.
     */
    public static String md5Hex(byte[] bytes, int start, int count) {
        if (bytes == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes, start, count);
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // 0x100 保证每个字节输出两位十六进制
                String hex = Integer.toHexString(b & 0xff | 0x100);
                // Example: byte 0x0a becomes 0x10a, which prints as "10a", and characters 1 to 3
                // keep "0a"; a negative byte such as -1 is first masked to 0xff.
                builder.append(hex, 1, 3);
            }

            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * uuid由随机数+随机字符串组成
     */
    public static String generateUniqueId(){
        String uuid = UUID.randomUUID().toString();
        for(int i = 0; i < 4; i++){
            // nextInt(9) yields 0 to 8, so four single digits are appended to the 36-character
            // UUID string, giving 40 characters.
            uuid += random.nextInt(9);
        }
        return uuid;
    }
}
