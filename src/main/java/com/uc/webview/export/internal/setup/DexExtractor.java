package com.uc.webview.export.internal.setup;

import android.content.Context;

import com.uc.webview.export.cyclone.UCCyclone;

import java.io.File;

/**
 * Unpacks a core package into the folder its setup chose.
 */
public final class DexExtractor {

    public static void extract(Context context, String filePath, String destination) {
        UCCyclone.decompressFile(context, null, new File(filePath), UCCyclone.ensureDirectory(new File(destination)), null, false);
    }
}
