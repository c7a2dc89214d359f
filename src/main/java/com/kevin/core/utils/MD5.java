/*
 * Hashes bytes with the platform's MD5 MessageDigest and writes each digest byte as two hex
 * digits. The string overloads encode the text as UTF-8 first and differ only in name.
 */
package com.kevin.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lower-case hex characters.
 */
public final class MD5 {

    public static String encode(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMD5(String text) {
        return encode(text);
    }

    public static String md5(String text) {
        return encode(text);
    }

    public static String encrypt(String text) {
        return encode(text);
    }
}
