/*
 * Builds the init parameters for starting from an old dex directory, reading the path from the
 * task's old dex options under bo_old_dex_dp; ucmZipFile is present but null.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class OldDexParams extends HashMap<String, Object> {
    public final BusinessSetupTask task;

    public OldDexParams(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("bo_init_type", "bit_by_old_dex_dir");
        put("ucmZipFile", null);
        put("not_use_7z_core", Boolean.TRUE);
        put("dexFilePath", BusinessSetupTask.getOldDexOptions(businessSetupTask).get("bo_old_dex_dp"));
    }
}
