package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a permission request; the default for each is in OooO0O0.
 */
public interface IPermissionInterceptor {

    default void requestPermissions(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        OooO0O0.OooO0Oo(this, activity, permissions, callback);
    }

    default void grantedPermissions(Activity activity, List<String> permissions, List<String> grantedPermissions,
                                    boolean all, OnPermissionCallback callback) {
        OooO0O0.OooO0OO(this, activity, permissions, grantedPermissions, all, callback);
    }

    default void deniedPermissions(Activity activity, List<String> permissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        OooO0O0.OooO00o(this, activity, permissions, deniedPermissions, never, callback);
    }
}
