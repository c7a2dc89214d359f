/*
 * Checks whether a permission is granted, choosing the API by Android version: before Marshmallow
 * it asks the PackageManager about the app's own package, and from Marshmallow on it uses the
 * context's checkSelfPermission. NetworkUtils calls it before it reads network and phone state.
 */
package com.garrarel.analytics.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;

public class GrowthDataUtils {
    static {
        new HashMap<String,String>(){
            {
                // 中国移动
                put("46000","中国移动");
                put("46002","中国移动");
                put("46007","中国移动");
                put("46008","中国移动");
                // 中国联通
                put("46001","中国联通");
                put("46006","中国联通");
                put("46009","中国联通");
                // 中国电信
                put("46003","中国电信");
                put("46005","中国电信");
                put("46011","中国电信");
                // 中国卫通
                put("46004", "中国卫通");
                // 中国铁通
                put("46020", "中国铁通");
            }
        };
    }

    /**
     * 检查系统权限，区分android版本
     * @return true 有 false 没有
     */
    public static boolean hasPermission(Context context, String permission) {
        // Both branches compare with PERMISSION_GRANTED, so any other answer gives false.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return context.getApplicationContext().getPackageManager()
                    .checkPermission(permission, context.getApplicationContext().getPackageName())
                            == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
