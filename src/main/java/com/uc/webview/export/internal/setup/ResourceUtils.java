package com.uc.webview.export.internal.setup;

import android.content.Context;

import com.uc.webview.export.cyclone.UCCyclone;

import java.io.File;

/**
 * Checks a core's resource file before setup goes on: it must be there and readable.
 */
public final class ResourceUtils {

    public static void checkResources(Context context, int verifyPolicy, String path) {
        if (path == null) throw new UCSetupException(1001, "No resource file given.");
        UCCyclone.checkReadableFile(new File(path));
    }
}
