/*
 * Converts the task's five flag sets into decimal strings keyed by short report names, read once
 * at construction.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class StatsMap extends HashMap<String, String> {
    public final BusinessSetupTask task;

    public StatsMap(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("bs_i_st", Long.toString(BusinessSetupTask.getInitStateFlags(businessSetupTask).flags));
        put("bs_c_inc", Long.toString(BusinessSetupTask.getIncCoreFlags(businessSetupTask).flags));
        put("bs_c_new_c", Long.toString(BusinessSetupTask.getNewCoreFlags(businessSetupTask).flags));
        put("bs_c_old_c", Long.toString(BusinessSetupTask.getOldCoreFlags(businessSetupTask).flags));
        // For example, init process flags holding only 16 and 64 are written as "80".
        put("bs_i_pro", Long.toString(BusinessSetupTask.getInitProcessFlags(businessSetupTask).flags));
    }
}
