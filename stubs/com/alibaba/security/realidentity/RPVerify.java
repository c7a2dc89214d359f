/*
 * Stand-in for Alibaba Cloud Real-Person Verification, com.alibaba.security.realidentity.RPVerify
 * (vendor AAR with native code, no registry serves it; an identity-verification sign-in service
 * is not rebuilt): every verification is refused, on the main thread, as not verified.
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    private RPVerify() {
    }

    public static void init(Context context) {
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onFinish(RPResult.AUDIT_NOT, "-1", "real-person verification is not available"));
        }
    }
}
