package com.hjq.permissions;

import java.util.List;

/**
 * Result of a permission request made through XXPermissions.
 */
public interface OnPermissionCallback {

    /**
     * @param all true when every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never true when at least one of them is denied for good (no rationale is shown any more)
     */
    void onDenied(List<String> permissions, boolean never);
}
