package com.uc.webview.export.internal.uc.wa;

/**
 * Settings of the SDK's statistics (IWaStat): whether its debug lines are logged.
 */
public final class WaConfig {
    public static volatile boolean debugEnabled = false;
}
