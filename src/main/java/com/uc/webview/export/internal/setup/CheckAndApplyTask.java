/*
 * Runs the core check and then the apply step for the owner's shared setup state as one callable
 * job, and reports success once both calls return.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CheckAndApplyTask implements Callable<Object> {
    public final Context context;
    public final boolean applyFlag;
    public final CoreSetupSubTask.SetupOwner setupOwner;

    public CheckAndApplyTask(CoreSetupSubTask.SetupOwner setupOwner, Context context, boolean applyFlag) {
        this.setupOwner = setupOwner;
        this.context = context;
        this.applyFlag = applyFlag;
    }

    @Override
    public final Object call() throws Exception {
        // The check result feeds straight into applyCore; an exception from either call escapes
        // call() instead of yielding SUCCESS.
        boolean check = SetupUtils.check(context, setupOwner.state, setupOwner.subTask.attributes);
        SetupUtils.applyCore(setupOwner.state, setupOwner.subTask.attributes, check, this.applyFlag, true);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
