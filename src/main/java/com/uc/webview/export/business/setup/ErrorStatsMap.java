/*
 * Snapshots one task's error timing strings, plus the given init type, into a map keyed by short
 * report names.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class ErrorStatsMap extends HashMap<String, String> {
    public final BusinessSetupTask task;
    public final String initType;

    public ErrorStatsMap(BusinessSetupTask businessSetupTask, String initType) {
        this.task = businessSetupTask;
        this.initType = initType;
        put("bs_e_it", initType);
        // The map keeps the String references read at this moment, so later changes to the task's
        // error stats do not show up in it; null fields are stored as null values.
        put("bs_e_ic", BusinessSetupTask.getErrorStats(businessSetupTask).initCount);
        put("bs_e_ic_c", BusinessSetupTask.getErrorStats(businessSetupTask).initCountCost);
        put("bs_e_sec", BusinessSetupTask.getErrorStats(businessSetupTask).secondaryCount);
        put("bs_e_sec_c", BusinessSetupTask.getErrorStats(businessSetupTask).secondaryCountCost);
        put("bs_e_suc", BusinessSetupTask.getErrorStats(businessSetupTask).successCount);
        put("bs_e_suc_c", BusinessSetupTask.getErrorStats(businessSetupTask).successCountCost);
    }
}
