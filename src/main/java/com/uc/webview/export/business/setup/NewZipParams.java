/*
 * Builds the init parameters for starting from a new zip file, taking the file and its type from
 * the task. dexFilePath is stored as an explicit null, so containsKey still reports it.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class NewZipParams extends HashMap<String, Object> {
    public final BusinessSetupTask task;

    public NewZipParams(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("bo_init_type", "bit_by_new_zip_file");
        put("o_zio_file_type", BusinessSetupTask.getTaskValue(businessSetupTask, "bo_new_ucm_z_type"));
        put("dexFilePath", null);
        put("ucmZipFile", BusinessSetupTask.getNewZipOptions(businessSetupTask).get("bo_new_ucm_zf"));
    }
}
