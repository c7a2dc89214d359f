package com.uc.webview.export.internal.setup;

import android.content.Context;

import com.uc.webview.export.cyclone.UCCyclone;
import com.uc.webview.export.internal.uc.CoreFactory;

/**
 * Cleans what earlier setups left (the SDK's data folder and temporary decompress folders), and
 * passes actions on to the core. Actions need a loaded U4 core, which is not part of this build.
 */
public final class SetupCleaner {

    public static void cleanup(Context context) {
        if (context != null) UCCyclone.cleanupCache(context);
    }

    public static Object invokeAction(int action, Context context, Object[] args) {
        throw CoreFactory.coreMissing();
    }
}
