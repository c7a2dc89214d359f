/*
 * Builds the init parameters for the system WebView mode, setting SYSTEM_WEBVIEW to true and
 * setting neither dexFilePath nor ucmZipFile.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class SystemWebViewParams extends HashMap<String, Object> {
    public final BusinessSetupTask task;

    public SystemWebViewParams(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("bo_init_type", "int_android_webview");
        put("SYSTEM_WEBVIEW", Boolean.TRUE);
    }
}
