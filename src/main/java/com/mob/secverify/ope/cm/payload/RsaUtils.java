/*
 * Encrypts a string's UTF-8 bytes with RSA and PKCS#1 v1.5 padding under the public key from
 * RsaKeys. It returns the result as Base64 text from Base64Encoder, or null after logging any
 * failure.
 */
package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.SecLogger;

import javax.crypto.Cipher;

/**
 * description: RSA加密
 */
public class RsaUtils {
    /**
     * @param content 原内容
     * @return base64编码的密文，失败时为null
     */
    public static String encrypt(String content) {
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, RsaKeys.getPublicKey());
            // Input longer than the key's modulus size minus 11 bytes makes doFinal throw, which
            // yields null.
            byte[] data = cipher.doFinal(content.getBytes("UTF-8"));
            result = Base64Encoder.encode(data);
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);

        }
        return result;
    }
}
