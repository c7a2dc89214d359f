package com.uc.webview.export.internal.uc.startup;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Start-up events of the SDK (9003 SDK started, 9010 core already loaded), kept with their data
 * and the time they were reported. Nothing is sent anywhere.
 */
public final class StartupReport {
    public static final ConcurrentHashMap<Integer, Object[]> reports = new ConcurrentHashMap<>();

    public static void report(int event, Object data) {
        reports.put(event, new Object[]{StartupTrace.now(), data});
    }
}
