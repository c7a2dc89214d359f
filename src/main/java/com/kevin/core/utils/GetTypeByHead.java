/*
 * Each check opens the file and compares its leading bytes one by one with a fixed sequence. A
 * short file, a missing file or a read error gives false.
 */
package com.kevin.core.utils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Tells an image's type from the first bytes of its file.
 */
public final class GetTypeByHead {

    private static boolean startsWith(String path, int... magic) {
        try (InputStream in = new FileInputStream(path)) {
            for (int b : magic) {
                // read returns -1 at end of file, which matches none of the byte values here, so a
                // file shorter than the sequence fails.
                if (in.read() != b) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isJpeg(String path) {
        return startsWith(path, 0xFF, 0xD8, 0xFF);
    }

    public static boolean isPng(String path) {
        return startsWith(path, 0x89, 'P', 'N', 'G');
    }

    public static boolean isGif(String path) {
        return startsWith(path, 'G', 'I', 'F', '8');
    }
}
