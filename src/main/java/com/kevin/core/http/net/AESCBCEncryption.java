/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of
 * a 16, 24 or 32 character key directly as the AES key. encrypt puts a fresh random IV in front of
 * the ciphertext and Base64-encodes the pair. decrypt reverses this by splitting the first block
 * off as the IV, so only output from encrypt with the same key decrypts.
 */
package com.kevin.core.http.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES CBC模式加解密
 * AES-128，AES-192，AES-256
 * 秘钥长度16，24，32位
 */
public class AESCBCEncryption {
    /**
     * 加密
     */
    public static String encrypt(String src, String key) throws Exception {
        // The check counts chars, but AES sees the UTF-8 byte count; the two match only when every
        // key character is single-byte.
        if (!isValidKeyLength(key))
            throw new IllegalArgumentException("秘钥长度错误, 当前传入长度为 " + key.length());
        // 获取秘钥
        SecretKey secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8),  "AES");
        // 算法/模式/填充
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 获取加密块大小
        int blockSize = cipher.getBlockSize();
        // 生成iv
        byte[] iv = generateIv(blockSize);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        // 设置加密模式为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        // 获取加密内容的字节数组（这里要设置为utf-8）不然内容中如果有中文和英文混合中文就会解密为乱码
        byte[] byteEncode = src.getBytes(StandardCharsets.UTF_8);
        // 根据设置好的密码对内容进行加密
        byte[] byteAES = cipher.doFinal(byteEncode);
        // 合并iv/加密内容
        byte[] iv_byteAES = new byte[iv.length + byteAES.length];
        // The layout is the IV followed by the ciphertext; for example, a 5-byte UTF-8 input pads
        // to one 16-byte block, giving 16 + 16 = 32 bytes before Base64.
        System.arraycopy(iv, 0, iv_byteAES, 0, iv.length);
        System.arraycopy(byteAES, 0, iv_byteAES, iv.length, byteAES.length);
        // 返回Base64的字符加密
        return Base64.encodeToString(iv_byteAES, Base64.DEFAULT);
    }

    /**
     * 解密
     */
    public static String decrypt(String content, String key) throws Exception {
        if (!isValidKeyLength(key))
            throw new IllegalArgumentException("秘钥长度错误, 当前传入长度为 " + key.length());

        // 将加密并编码后的内容解码成字节数组
        byte[] content_byte = Base64.decode(content.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

        // 获取秘钥
        SecretKey secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        // 算法/模式/填充
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 获取加密块大小
        int blockSize = cipher.getBlockSize();

        // The first blockSize bytes (16 for AES) are the IV written by encrypt; decoded input
        // shorter than one block makes arraycopy throw.
        byte[] iv = new byte[blockSize];
        System.arraycopy(content_byte, 0, iv, 0, blockSize);

        // The rest after the IV is the ciphertext, which doFinal checks and strips of its PKCS5
        // padding; a wrong key or altered data usually fails there with an exception.
        byte[] encryptedContent = new byte[content_byte.length - blockSize];
        System.arraycopy(content_byte, blockSize, encryptedContent, 0, encryptedContent.length);

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        // 设置解密模式为解密模式
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        // 执行解密操作
        byte[] src = cipher.doFinal(encryptedContent);
        return new String(src, StandardCharsets.UTF_8);  // 加密时使用的字符编码必须和解密时使用的字符编码一致
    }

    /**
     * Each call draws a new random IV, so encrypting the same text twice gives different output.
     */
    private static byte[] generateIv(int blockSize) {
        byte[] iv = new byte[blockSize];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        return iv;
    }

    private static boolean isValidKeyLength(String key) {
        int length = key.length();
        return length == 16 || length == 24 || length == 32;
    }
}
