package com.uc.webview.export.internal.setup;

import android.content.Context;

import com.uc.webview.export.internal.uc.CoreFactory;

import java.io.File;
import java.util.Map;

/**
 * The steps of a core setup. Stand-in for the U4 engine's part: check and checkCore look for
 * the core's dex for real; the steps that install, load or start the core need the engine, which
 * is not part of this build, and fail with CoreFactory.coreMissing().
 */
public final class SetupUtils {

    /** Whether the setup's dex is there. */
    public static boolean check(Context context, SetupConfig state, Map<String, Object> attributes) {
        return state.loaderPair != null && state.loaderPair.first != null && new File(state.loaderPair.first).isFile();
    }

    public static boolean checkCore(Context context, SetupConfig state, Map<String, Object> attributes) {
        return check(context, state, attributes);
    }

    public static void applyCore(SetupConfig state, Map<String, Object> attributes, boolean checked, boolean apply, boolean flag) {
        throw CoreFactory.coreMissing();
    }

    public static void initSetup(SetupConfig state, Map<String, Object> attributes, boolean checked, boolean sdkSetup, boolean flag) {
        throw CoreFactory.coreMissing();
    }

    public static void loadCore(SetupConfig state, Context context, ClassLoader parent, Map<String, Object> attributes) {
        throw CoreFactory.coreMissing();
    }

    public static void setupCode(SetupConfig state, Context context, ClassLoader parent, Integer verifyPolicy) {
        throw CoreFactory.coreMissing();
    }

    public static void setupState(SetupConfig state, Context context, ClassLoader parent, Integer verifyPolicy) {
        throw CoreFactory.coreMissing();
    }

    public static void initLoader(SetupConfig state, Context context, ClassLoader loader, int verifyPolicy) {
        throw CoreFactory.coreMissing();
    }

    public static void startLoader(SetupConfig state, Context context, ClassLoader loader, int verifyPolicy) {
        throw CoreFactory.coreMissing();
    }
}
