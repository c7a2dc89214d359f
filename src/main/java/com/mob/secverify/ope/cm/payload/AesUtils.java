/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key is the raw bytes
 * of the key string, and the IV is a zero-filled array one cipher block long. Ciphertext travels
 * as Base64 text through Base64Utils. Both directions log any failure through SecLogger and return
 * null instead of throwing.
 */
package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.SecLogger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * description: AES加解密
 */
public class AesUtils {

    /**
     * 加密
     *
     * @param key     密钥
     * @param content 要加密的字符串
     * @return base64编码的密文，失败时为null
     */
    public static String encrypt(String key, String content) {
        try {
            // key.getBytes() uses the platform default charset, and the byte count must be a valid
            // AES key length of 16, 24 or 32; otherwise init throws and null is returned. A
            // 16-character ASCII key, such as one from RequestInfo.randomId, gives AES-128.
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");
            //加密方式
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            //初始向量（全零）
            IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv);
            // PKCS5 padding always adds 1 to 16 bytes, so 5 UTF-8 bytes become one 16-byte block
            // and exactly 16 bytes become 32.
            byte[] byteRresult = cipher.doFinal(content.getBytes("UTF-8"));
            //对byteRresult进行base64编码
            return Base64Utils.encode(byteRresult);
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);
        }
        return null;
    }

    /**
     * 解密AES加密过的字符串
     *
     * @param key     密钥
     * @param content 要解密的base64字符串
     * @return 解密后的字符串，失败时为null
     */
    public static String decrypt(String key, String content) {
        try {
            byte[] byteRresult = Base64Utils.decode(content);
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, aesKey, iv);
            // Decryption fails, and the method yields null, when the decoded input is not a whole
            // number of blocks or its padding doesn't check out, as with a wrong key.
            byte[] result = cipher.doFinal(byteRresult);
            return new String(result, "UTF-8");
        } catch (Throwable t) {
            SecLogger.getInstance().record(t);

        }
        return null;
    }
}
