/*
 * Copies device token data from the optional com.inno.innosdk library into the static CoreConstant
 * fields, after checking once, by class lookup, whether that library is on the classpath. The
 * presence result is cached in a three-state Boolean, where null means it has not been checked
 * yet.
 */
package com.garrarel.analytics.util;

import android.content.Context;

import com.garrarel.analytics.CoreConstant;
import com.inno.innosdk.pb.InnoMain;
import com.inno.innosdk.pb.InnoValue;

public class InnoMainUtils {
    public static Boolean innoSdkAvailable = null;

    /**
     * 初始化调用，获取inno相关设备信息
     * @param context 上下文
     */
    public static void loadInnoInfo(Context context) {
        // The presence check comes first, so no InnoMain call is attempted when the library is
        // absent.
        if (!isInnoSdkPresent()) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            InnoValue innoValue = InnoMain.getInnoValue(context);
            CoreConstant.tk = innoValue.getTk();
            CoreConstant.appId = innoValue.getInnoSeed();
        } catch (Throwable e) {
            // The fallback sets only the token, appId keeps its earlier value, and any failure
            // here is swallowed.
            try {
                String tk = InnoMain.loadInfo(context);
                CoreConstant.tk = tk;
            } catch (Throwable ignore) {}
        }
    }

    public static boolean isInnoSdkPresent() {
        // The cached answer is read without locking; concurrent first calls may each run the class
        // lookup, and they reach the same result.
        if (innoSdkAvailable != null) {
            return innoSdkAvailable;
        }
        try {
            Class.forName("com.inno.innosdk.pb.InnoMain");
            innoSdkAvailable = true;
            return true;
        } catch (Throwable e) {
            innoSdkAvailable = false;
            return false;
        }
    }
}
