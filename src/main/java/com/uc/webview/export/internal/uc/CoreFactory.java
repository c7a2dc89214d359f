package com.uc.webview.export.internal.uc;

import android.content.Context;

import com.uc.webview.export.internal.interfaces.UCMobileWebKit;
import com.uc.webview.export.internal.setup.UCSetupException;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the U4 browser engine's factory. The engine (its native core and the classes it
 * loads) is not part of this build, so every call that needs it fails with a UCSetupException;
 * only the global settings, which the SDK sets before the core starts, are kept.
 */
public final class CoreFactory {
    private static final GlobalSettings globalSettings = new GlobalSettings();

    public static UCSetupException coreMissing() {
        return new UCSetupException(4001, "The U4 core is not available in this build.");
    }

    public static void initCore() {
        throw coreMissing();
    }

    public static void init(Context context) {
        throw coreMissing();
    }

    public static UCMobileWebKit createWebKit(Context context, boolean hardwareAccelerated, boolean flag) {
        throw coreMissing();
    }

    public static Object getCoreHandler() {
        throw coreMissing();
    }

    public static GlobalSettings getGlobalSettings() {
        return globalSettings;
    }

    /** The engine's global switches, by name. */
    public static final class GlobalSettings {
        public final ConcurrentHashMap<String, Boolean> boolValues = new ConcurrentHashMap<>();

        public void setBoolValue(String key, boolean value) {
            boolValues.put(key, value);
        }
    }
}
