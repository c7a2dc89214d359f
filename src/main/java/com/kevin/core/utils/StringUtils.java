/*
 * Provides an MD5 hex digest of a string and a blank check that treats null and whitespace-only
 * text alike.
 */
package com.kevin.core.utils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class StringUtils {

    private final static Pattern whitespacePattern = Pattern.compile("\\s*|\t|\r|\n");


    public static String md5(String key) {
        String cacheKey = null;
        try {
            // Each char is narrowed to its low 8 bits before hashing; a null key throws here, is
            // caught, and null is returned.
            char[] chars = key.toCharArray();
            byte[] bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                bytes[i] = (byte) chars[i];
            }
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            StringBuffer hex = new StringBuffer();
            byte[] hash = mDigest.digest(bytes);

            for (int i = 0; i < hash.length; i++) {
                int b = 0xFF & hash[i];
                // Bytes below 0x10 get a leading zero, e.g. 0x0a gives 0a, so the result is 32
                // lowercase hex digits.
                if (b < 0x10)
                    hex.append("0");
                hex.append(Integer.toHexString(b));
            }
            cacheKey = hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheKey;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

}
