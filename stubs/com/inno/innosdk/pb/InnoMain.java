/*
 * Stand-in for the Inno device-token SDK, com.inno.innosdk.pb.InnoMain (vendor anti-fraud SDK, no
 * registry serves it): the token is issued by the vendor's service, which cannot be reached here,
 * so both calls fail with an exception (the callers catch it and keep what they had).
 */
package com.inno.innosdk.pb;

import android.content.Context;

public class InnoMain {

    private InnoMain() {
    }

    public static InnoValue getInnoValue(Context context) {
        throw new IllegalStateException("the Inno device-token service is not available");
    }

    public static String loadInfo(Context context) {
        throw new IllegalStateException("the Inno device-token service is not available");
    }
}
