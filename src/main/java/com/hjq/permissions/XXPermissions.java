/*
 * Collects permission names on a per-activity builder and sends them through a default interceptor
 * whose methods all fall to PermissionInterceptorDefaults.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request: with(activity).permission(...).request(callback).
 */
public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * An anonymous interface with no overrides, so every step uses the defaults.
     */
    private final IPermissionInterceptor interceptor = new IPermissionInterceptor() {};

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Permissions already held are reported granted at once; otherwise the system is asked.
     */
    public void request(OnPermissionCallback callback) {
        for (String permission : permissions) {
            // One missing permission sends the whole list, including ones already held, to the
            // system.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                interceptor.requestPermissions(activity, permissions, callback);
                return;
            }
        }
        // Reached when every permission is held or the list is empty; both cases report all as
        // true.
        interceptor.grantedPermissions(activity, permissions, permissions, true, callback);
    }
}
