package com.uc.webview.export.internal;

import android.content.Context;

import com.uc.webview.export.internal.interfaces.UCMobileWebKit;
import com.uc.webview.export.internal.setup.SetupTaskCallback;
import com.uc.webview.export.internal.uc.CoreFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's shared state: the loaded core (type, class loader, kits), the stages and stats of a
 * core update, the enabled features. Stand-in where it reaches the U4 engine: no U4 core is part
 * of this build, so the kits stay null, and initialize and the media settings, which need the
 * core, fail with CoreFactory.coreMissing().
 */
public final class SDKFactory {
    public static volatile ClassLoader classLoader = SDKFactory.class.getClassLoader();
    public static volatile String coreDirPath;
    public static volatile UCMobileWebKit coreKit;
    public static volatile UCMobileWebKit webKit;
    public static volatile boolean initialized = false;
    public static volatile boolean initializing = false;
    public static final ConcurrentHashMap<String, Object> sdkStats = new ConcurrentHashMap<>();
    public static volatile SetupTaskCallback setupStatsTask;
    /** When true, a WebView is only built once setup has loaded a core (WebViewConstructTask). */
    public static volatile boolean validateCoreType = true;

    public static volatile Context context;
    public static volatile Object coreHandler;
    public static volatile ConcurrentHashMap<String, Object> setupParams;
    public static volatile int coreType = 0;
    public static volatile long features = 0;
    public static volatile long stages = 0;
    public static volatile long lastUpdateSuccess = 0;

    public static int getCoreType() {
        return coreType;
    }

    public static void setCoreType(int type) {
        coreType = type;
    }

    public static boolean shouldValidateCoreType() {
        return validateCoreType;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void setCoreHandler(Object handler) {
        coreHandler = handler;
    }

    public static void setSetupParams(ConcurrentHashMap<String, Object> params) {
        setupParams = params;
    }

    public static void enableFeature(int feature) {
        features |= feature;
    }

    /** Clears a stage bit before an update runs; recordStage sets it when the stage is reached. */
    public static void clearStage(long stage) {
        stages &= ~stage;
    }

    public static void recordStage(int stage) {
        stages |= stage;
    }

    public static void markSuccess(Context ctx) {
        lastUpdateSuccess = System.currentTimeMillis();
    }

    /** Called when a setup ends; nothing in this build waits for it. */
    public static void onSetupFinished() {
    }

    public static void initialize(Context ctx) {
        setContext(ctx);
        throw CoreFactory.coreMissing();
    }

    public static void initMediaSettings() {
        throw CoreFactory.coreMissing();
    }

    public static void applyMediaSettings() {
        throw CoreFactory.coreMissing();
    }
}
