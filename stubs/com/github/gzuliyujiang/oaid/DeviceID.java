/*
 * Stand-in for Android_CN_OAID 4.x, com.github.gzuliyujiang.oaid.DeviceID (no registry serves
 * it). The OAID / AAID comes from the phone maker's or Google's identifier service, which a
 * desktop JVM does not have: supportedOAID answers false and getOAID reports an error.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    /** Gets the OAID asynchronously; the answer comes on the main thread. */
    public static void getOAID(Context context, IGetter getter) {
        new Handler(Looper.getMainLooper()).post(() ->
                getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device")));
    }
}
