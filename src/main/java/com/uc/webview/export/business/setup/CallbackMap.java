/*
 * Builds the lookup table from setup event names to callback pairs for one BusinessSetupTask. Each
 * of the four entries leaves the first slot of its Pair null and puts the task's own handler in
 * the second. The keys match event names passed to dispatchCallback elsewhere, such as "setup" and
 * "exception".
 */
package com.uc.webview.export.business.setup;

import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.setup.BaseSetupTask;

import java.util.HashMap;

public final class CallbackMap extends HashMap<String, Pair<ValueCallback<BaseSetupTask>, ValueCallback<BaseSetupTask>>> {
    public final BusinessSetupTask task;

    public CallbackMap(BusinessSetupTask businessSetupTask) {
        this.task = businessSetupTask;
        put("exception", new Pair(null, BusinessSetupTask.getExceptionCallback(businessSetupTask)));
        put("die_delegate", new Pair(null, BusinessSetupTask.getDieDelegateCallback(businessSetupTask)));
        put("be_init_success", new Pair(null, BusinessSetupTask.getInitSuccessCallback(businessSetupTask)));
        put("setup", new Pair(null, BusinessSetupTask.getSetupCallback(businessSetupTask)));
    }
}
