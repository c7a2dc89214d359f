/*
 * Device information helpers; the OS version is the Android release string taken from
 * Build.VERSION.RELEASE.
 */
package vchat.common.util;

import android.content.Context;
import android.os.Build;

public class DeviceUtil {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        return "";
    }
}
