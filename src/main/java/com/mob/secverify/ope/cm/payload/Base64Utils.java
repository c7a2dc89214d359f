/*
 * Converts between bytes and standard Base64 text that uses '=' padding. encode walks the input
 * three bytes at a time and inserts a space after every 15 groups, which is every 60 characters.
 * decode feeds the text through decodeTo into a byte buffer, skipping whitespace and control
 * characters between groups, so it reads back encode's spaced output.
 */
package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.SecLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * description: Base64工具类
 */
public class Base64Utils {
    /**
     * encode，每输出15组字符插入一个空格
     *
     * @param data
     * @return
     */
    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        // end is the last index where a full 3-byte group can start. For 7 bytes, end is 4, so
        // groups start at 0 and 3 and index 6 is left over. For empty input, end is -3, nothing is
        // looped, neither tail branch matches, and "" is returned.
        int end = len - 3;
        int i = start;
        int n = 0;

        while (i <= end) {
            // Packs three bytes into a 24-bit value. Masking with 0xff stops negative bytes from
            // sign-extending, then each 6-bit slice picks one alphabet character.
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);

            i += 3;

            // n counts groups since the last space. The post-increment test first passes on the
            // 15th group, so a space follows output characters 60, 120 and so on.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // Two leftover bytes give 16 bits, written as three characters plus one '='. One leftover
        // byte gives two characters plus '=='. With 7 bytes, i ends at 6, which is len-1, so the
        // output ends in '=='.
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 255) << 8);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }

    /**
     * Maps one Base64 character to its 6-bit value: 'A'–'Z' to 0–25, 'a'–'z' to 26–51 and '0'–'9'
     * to 52–61. '=' maps to 0 so a padded group still combines, and decodeTo stops before writing
     * the bytes that padding would add.
     */
    private static int decodeChar(char ch) {
        int ret = 0;
        switch (ch) {
            case '=':
                ret = 0;
                break;
            case '+':
                ret = 62;
                break;
            case '/':
                ret = 63;
                break;
            default:
                if (ch >= '0' && ch <= '9') {
                    ret = ch - '0';
                    ret += 26;
                    ret += 26;
                } else if (ch >= 'a' && ch <= 'z') {
                    ret = ch - 'a';
                    ret += 26;
                } else if (ch >= 'A' && ch <= 'Z') {
                    ret = ch - 'A';
                } else {
                    // Any other character throws. decode doesn't catch this RuntimeException, so
                    // it reaches the caller, where AesUtils.decrypt turns it into null.
                    throw new RuntimeException("unexpected code: " + ch);
                }
                break;
        }
        return ret;
    }


    /**
     * 接受base64 的字符串解码
     *
     * @param b64
     * @return
     */
    public static byte[] decode(String b64) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            decodeTo(b64, output);
        } catch (IOException e) {
            // ByteArrayOutputStream.write does not throw IOException, so this branch only
            // satisfies the checked signature of decodeTo.
            throw new RuntimeException();
        }
        byte[] data = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            SecLogger.getInstance().record(e);
        }
        return data;
    }


    private static void decodeTo(String base64, OutputStream w)
            throws IOException {
        int convert;
        int i = 0;
        int len = base64.length();

        while (i < len) {
            // Characters at or below space, meaning space, tab, newline and other control
            // characters, are skipped only between 4-character groups. This undoes encode's
            // spacing, but whitespace inside a group is not skipped.
            while ((i < len) && (base64.charAt(i) <= ' ')) {
                i++;
            }

            if (i == len) {
                break;
            }

            // Four characters are read at once, so after whitespace is skipped the input must come
            // in whole groups of four. A trailing partial group makes charAt throw
            // StringIndexOutOfBoundsException.
            convert = (decodeChar(base64.charAt(i)) << 18)
                    + (decodeChar(base64.charAt(i + 1)) << 12)
                    + (decodeChar(base64.charAt(i + 2)) << 6)
                    + (decodeChar(base64.charAt(i + 3)));

            w.write((convert >> 16) & 255);

            // '=' in the third place means the group held one byte, and in the fourth place two
            // bytes. The loop ends at the first padded group, and any text after it is ignored.
            // Example: 'QQ==' gives 16<<18 + 16<<12 = 0x410000, so only byte 0x41 is written.
            if (base64.charAt(i + 2) == '=') {
                break;
            }

            w.write((convert >> 8) & 255);

            if (base64.charAt(i + 3) == '=') {
                break;
            }
            w.write(convert & 255);

            i += 4;
        }
    }

    private final static char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();
}
