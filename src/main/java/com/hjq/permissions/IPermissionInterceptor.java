/*
 * Lets a caller override any step of a permission request; each default method forwards its
 * arguments, plus this interceptor, to the matching static method in
 * PermissionInterceptorDefaults.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a permission request; the default for each is in PermissionInterceptorDefaults.
 */
public interface IPermissionInterceptor {

    default void requestPermissions(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        // Passing this lets the default flow hand the same interceptor to the fragment that later
        // reports the result.
        PermissionInterceptorDefaults.requestPermissions(this, activity, permissions, callback);
    }

    default void grantedPermissions(Activity activity, List<String> permissions, List<String> grantedPermissions,
                                    boolean all, OnPermissionCallback callback) {
        PermissionInterceptorDefaults.grantedPermissions(this, activity, permissions, grantedPermissions, all, callback);
    }

    default void deniedPermissions(Activity activity, List<String> permissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        PermissionInterceptorDefaults.deniedPermissions(this, activity, permissions, deniedPermissions, never, callback);
    }
}
