/*
 * Default behaviour behind IPermissionInterceptor: a request launches PermissionFragment with a
 * copy of the permission list, and results go straight to the callback's onGranted or onDenied.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 权限拦截器的默认实现
 */
public final class PermissionInterceptorDefaults {

    /**
     * 权限申请
     */
    public static void requestPermissions(IPermissionInterceptor interceptor, Activity activity, List<String> permissions, OnPermissionCallback callback) {
        // 直接申请权限
        PermissionFragment.launch(activity, new ArrayList<>(permissions), interceptor, callback);
    }

    /**
     * 授权成功
     */
    public static void grantedPermissions(IPermissionInterceptor interceptor, Activity activity, List<String> permissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        // With a null callback the granted result is dropped.
        if (callback == null) {
            return;
        }
        // Only the granted subset is passed on; the full requested list is not reported here.
        callback.onGranted(grantedPermissions, all);
    }

    /**
     * 授权失败
     */
    public static void deniedPermissions(IPermissionInterceptor interceptor, Activity activity, List<String> permissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        // With a null callback the denied result is dropped.
        if (callback == null) {
            return;
        }
        // never is passed through as the fragment computed it for the denied batch.
        callback.onDenied(deniedPermissions, never);
    }

    /**
     * 其他原因授权失败
     */
    public static void deniedForOtherReason(IPermissionInterceptor interceptor, Activity activity, List<String> permissions, boolean never, OnPermissionCallback callback) {
    }
}
