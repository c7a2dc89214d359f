/*
 * Stand-in for the Reyun Tracking SDK, com.reyun.tracking.sdk.Tracking (an ad-attribution
 * service, vendor SDK, no registry serves it; not rebuilt): keeps the settings it is started with
 * and sends nothing. The device ids are issued by the vendor's service, so none is known here
 * (null, as the SDK answers before it has one).
 */
package com.reyun.tracking.sdk;

import android.content.Context;

public class Tracking {

    private static boolean debugMode;
    private static InitParameters parameters;

    private Tracking() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initWithKeyAndChannelId(Context context, InitParameters initParameters) {
        parameters = initParameters;
    }

    public static String getDeviceId() {
        return null;
    }

    public static String getImei2() {
        return null;
    }

    /** Reports a sign-in of this account to the attribution service (not sent: no service here). */
    public static void setLoginSuccessBusiness(String accountId) {
    }
}
