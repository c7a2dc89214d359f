/*
 * AES helpers that build a key from the raw bytes of a string seed and encrypt or decrypt with
 * AES/ECB/PKCS5Padding, carrying the ciphertext as Base64 text. Both methods catch cipher errors
 * and fall back to an empty byte array, so a bad key or bad input gives an empty result string
 * rather than an exception.
 */
package vchat.common.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static Key createKey(String seed) throws Exception {
        try {
            // The seed's bytes become the key directly, so their count must be a valid AES key
            // length of 16, 24 or 32 bytes, or cipher init fails.
            return new SecretKeySpec(seed.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Deprecated
    public static String encrypt(String seed, String context) {
        String result;
        byte[] byteContent = null;

        try {
            Key key = createKey(seed);
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byteContent = cipher.doFinal(context.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (byteContent == null) {
            byteContent = new byte[0];
        }
        // 使用BASE64做转码
        result = new String(Base64.encode(byteContent, Base64.DEFAULT));
        return result;
    }

    /**
     * 解密
     */
    @Deprecated
    public static String decrypt(String seed, String data) {
        byte[] byteContent = null;

        try {
            Key key = createKey(seed);
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byteContent = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (byteContent == null) {
            byteContent = new byte[0];
        }
        // trim removes leading and trailing whitespace from the decrypted text.
        return new String(byteContent).trim();
    }
}
