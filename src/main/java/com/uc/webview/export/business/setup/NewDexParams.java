/*
 * Builds the init parameters for starting from a new dex directory. The path is taken from the
 * task, ucmZipFile is present but null, and not_use_7z_core is true.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class NewDexParams extends HashMap<String, Object> {
    public final BusinessSetupTask task;

    public NewDexParams(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("bo_init_type", "bit_by_new_dex_dir");
        put("ucmZipFile", null);
        put("not_use_7z_core", Boolean.TRUE);
        put("dexFilePath", BusinessSetupTask.getNewDexPath(businessSetupTask));
    }
}
