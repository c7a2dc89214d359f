/*
 * Builds and reads a Base64 envelope that carries a random 16-byte key, encrypted through
 * SecLogger's rsaEncrypt, followed by the UTF-8 text encrypted under that same key through
 * aesEncrypt. encrypt and buildPair both go through encryptBytes. buildPair also returns the key
 * as hex, so a caller can later turn it back into bytes with fromHex and pass it to decrypt.
 * decrypt never touches the RSA block and needs the caller to already hold the raw key.
 */
package com.mob.secverify.helper;

import android.util.Base64;

import com.mob.secverify.SecLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class CryptoUtils {


    /**
     * A SecureRandom held behind a plain Random reference; generateKey draws its two longs from
     * it.
     */
    private static Random random = new SecureRandom();

    /**
     * keyP and keyQ are parsed from hex and passed unchanged as the two key parameters of every
     * rsaEncrypt call in encryptBytes.
     */
    private static BigInteger keyP = new BigInteger("d008219b14c84872559aaf9e69d1348175289c186912da64b2393bab376bb0d6b471220cb29cbc9875b148b593eb9d7c4c359549a1aff22f6de9d18d22f0b6cb", 16);

    private static BigInteger keyQ = new BigInteger("1f228b2b8fbb7317674db20bab1d4b0f0ddb3e1f3a93177f1821c026ffd7c6b782be720a308ab69bf6c631c3c0c4d68bf9d92ddaaf712a032d591ba1c296df13332a23e37b281e5fd9b93ab016dd3efc5de45e264ed692ac63ac40013f507cd272b7aeeb85be9fe2f31f11b8c55d904b5331932c70c7cf3f2b05cb802f6b89a7", 16);

    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Writes two uppercase digits per byte, high nibble first. The & 0x0F after the shift removes
     * sign extension, so (byte)0xA5 gives "A5" rather than an index out of range. Null or empty
     * input gives "".
     */
    public static String toHex(byte[] src) {
        if (src == null || src.length == 0) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            s.append(HEX_DIGITS[(src[i] >> 4) & 0x0F]);
            s.append(HEX_DIGITS[src[i] & 0x0F]);
        }
        return s.toString();
    }


    public static String encrypt(String text) throws Throwable {
        return encryptBytes(generateKey(), text);
    }

    /**
     * Output layout before Base64 is: a big-endian int length, the rsaEncrypt block, another int
     * length, then the aesEncrypt block of the text. The same keyBytes feeds both cipher calls.
     */
    private static String encryptBytes(byte[] keyBytes, String text) throws Throwable {
        byte[] inputBytes = text.getBytes("utf-8");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        byte[] rsaBytes = SecLogger.getInstance().rsaEncrypt(keyBytes, keyP, keyQ);
        dos.writeInt(rsaBytes.length);
        dos.write(rsaBytes);

        byte[] aesBytes = SecLogger.getInstance().aesEncrypt(keyBytes, inputBytes);
        dos.writeInt(aesBytes.length);
        dos.write(aesBytes);

        dos.flush();
        dos.close();

        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);

    }

    /**
     * Reads each length-prefixed block pair and decrypts only the second block with the supplied
     * key. If several records are concatenated, only the last result is kept. Any failure, such as
     * bad Base64, a truncated length or a wrong key, is swallowed and leaves "" or the last
     * successful output.
     */
    public static String decrypt(byte[] keyBytes, String text) {
        String output = "";
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            byte[] inputBytes = Base64.decode(text, Base64.NO_WRAP);
            ByteArrayInputStream bis = new ByteArrayInputStream(inputBytes);
            DataInputStream dis = new DataInputStream(bis);
            while (dis.available() > 0) {
                int len = dis.readInt();
                byte[] temp = new byte[len];
                dis.readFully(temp, 0, temp.length);

                len = dis.readInt();
                byte[] cacheBytes = new byte[len];
                dis.readFully(cacheBytes, 0, cacheBytes.length);
                // Builds the string with the platform default charset, which on Android is UTF-8.
                output = new String(SecLogger.getInstance().aesDecrypt(keyBytes,cacheBytes));
            }

        } catch (Throwable ignored) {
        }
        return output;
    }

    /**
     * Reads the string two characters at a time, so an odd trailing character is ignored. For
     * example "FF" gives 15<<4|15 = 255, which is shifted to -1 before the byte cast.
     */
    public static byte[] fromHex(String hexString) {
        if (hexString == null) {
            return null;
        }
        char[] chars = hexString.toCharArray();
        byte[] bytes = new byte[chars.length / 2];
        for (int i = 0; i < bytes.length; i++) {
            int n = Character.digit(chars[i * 2], 16) << 4 | Character.digit(chars[i * 2 + 1], 16);
            if (n > 127) {
                n = n - 256;
            }
            bytes[i] = (byte) n;
        }
        return bytes;
    }

    /**
     * Returns {hex of the key, envelope}. Passing the first element to fromHex gives back keyBytes
     * for decrypt.
     */
    public static String[] buildPair(byte[] keyBytes, String text) throws Throwable {
        String[] keyCacheString = new String[2];
        keyCacheString[0] = toHex(keyBytes);
        keyCacheString[1] = encryptBytes(keyBytes, text);
        return keyCacheString;
    }


    /**
     * Two random longs written big-endian give exactly 16 bytes.
     */
    public static byte[] generateKey() throws Throwable {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        dos.writeLong(random.nextLong());
        dos.writeLong(random.nextLong());
        dos.flush();
        dos.close();
        return bos.toByteArray();
    }

}
