/*
 * Stand-in for the Inno device-fingerprint SDK (com.inno.innosdk), which no registry serves. The
 * fingerprint service is not rebuilt: this stand-in reaches no server and so has no token.
 */
package com.inno.innosdk.pb;

import android.content.Context;

public class InnoMain {

    /**
     * The values the SDK holds for this device: none here.
     */
    public static InnoValue getInnoValue(Context context) {
        return new InnoValue(null, null);
    }

    /**
     * The device token: none here.
     */
    public static String loadInfo(Context context) {
        return null;
    }
}
