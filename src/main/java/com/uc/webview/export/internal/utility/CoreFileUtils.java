package com.uc.webview.export.internal.utility;

import android.content.Context;

import java.io.File;

/**
 * The U4 core that may be placed on external storage for SdCoreSetupTask: the file
 * "uc_core.zip" in the app's external files folder.
 */
public final class CoreFileUtils {

    public static File getSdCoreDecFile(Context context) {
        File folder = context.getExternalFilesDir(null);
        return folder == null ? null : new File(folder, "uc_core.zip");
    }

    /** The core file's path, or null when there is none. */
    public static String getSdCoreDecFilePath(Context context) {
        File file = getSdCoreDecFile(context);
        return file != null && file.isFile() ? file.getAbsolutePath() : null;
    }

    /** A core file that failed to set up is deleted, so it is not tried again. */
    public static void onSdCoreDecException(Context context) {
        File file = getSdCoreDecFile(context);
        if (file != null && file.isFile() && !file.delete()) {
            Log.warn("CoreFileUtils", "cannot delete " + file);
        }
    }
}
