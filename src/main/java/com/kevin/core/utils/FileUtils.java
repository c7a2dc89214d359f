/*
 * Small file helpers: existence checks, deleting a file or a whole tree, and copying an asset to a
 * path. The delete and copy helpers report their outcome as a boolean.
 */
package com.kevin.core.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && isFileExists(new File(path));
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A missing path counts as deleted; a directory is left alone and gives false.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    /**
     * Deletes depth first, children before the directory. Failures inside are ignored, and only
     * the final delete decides the result.
     */
    private static boolean deleteDir(File dir) {
        // listFiles gives null for a plain file or an unreadable directory; then only the single
        // delete below runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        // A path that doesn't exist counts as success.
        return !dir.exists() || dir.delete();
    }

    /**
     * Copies an asset to a file; false when the asset can't be read or the file written.
     */
    public static boolean copyAssetFile(AssetManager assets, String assetName, String destPath) {
        // try-with-resources closes both streams even on failure; a partly written file stays at
        // destPath.
        try (InputStream in = assets.open(assetName); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals the end with -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            LogUtil.e("FileUtils", "copyAssetFile " + assetName, e);
            return false;
        }
    }
}
