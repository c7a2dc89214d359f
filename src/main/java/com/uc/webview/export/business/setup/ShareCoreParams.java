/*
 * Builds the init parameters for the shared core mode, with dexFilePath and ucmZipFile both
 * present as explicit nulls.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class ShareCoreParams extends HashMap<String, Object> {
    public final BusinessSetupTask task;

    public ShareCoreParams(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("bo_init_type", "int_share_core");
        put("dexFilePath", null);
        put("ucmZipFile", null);
    }
}
