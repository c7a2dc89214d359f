package com.kevin.core.utils;

import android.content.Context;

import java.io.File;

/**
 * Wipes what the app keeps on the device (used when an account is closed).
 */
public final class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        File dataDir = context.getFilesDir().getParentFile();
        for (String dir : new String[]{"databases", "shared_prefs"}) {
            FileUtils.deleteDir(new File(dataDir, dir).getPath());
        }
        FileUtils.deleteDir(context.getFilesDir().getPath());
        FileUtils.deleteDir(context.getCacheDir().getPath());
        if (context.getExternalCacheDir() != null) {
            FileUtils.deleteDir(context.getExternalCacheDir().getPath());
        }
    }
}
