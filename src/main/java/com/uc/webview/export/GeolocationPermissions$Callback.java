/*
 * Callback that receives the permission decision for an origin, together with a flag saying
 * whether the decision is kept.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

@Api
public interface GeolocationPermissions$Callback {

    void onPermissionResult(String origin, boolean allow, boolean retain);
}
