/*
 * Maps the success and die event keys, the same ones CallbackMap uses, to short result names; any
 * other key looks up as null.
 */
package com.uc.webview.export.business.setup;

import java.util.HashMap;

public final class ResultNameMap extends HashMap<String, String> {
    public final BusinessSetupTask task;

    public ResultNameMap(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("be_init_success", "success");
        put("die_delegate", "die");
    }
}
