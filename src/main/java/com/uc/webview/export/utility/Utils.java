package com.uc.webview.export.utility;

import com.uc.webview.export.annotations.Api;

/**
 * Device checks of the SDK.
 */
@Api
public class Utils {
    /** Hardware-accelerated drawing came with API level 14. */
    public static boolean isHardwareAccelerationSupported() {
        return android.os.Build.VERSION.SDK_INT >= 14;
    }
}
