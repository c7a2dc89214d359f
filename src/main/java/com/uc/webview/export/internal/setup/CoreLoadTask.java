/*
 * Loads the core for an owner's setup state as a callable job, using the class loader that loaded
 * SetupConfig and the owner's task attributes.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CoreLoadTask implements Callable<Object> {
    public final Context context;
    public final CoreSetupSubTask.SetupOwner setupOwner;

    public CoreLoadTask(CoreSetupSubTask.SetupOwner setupOwner, Context context) {
        this.setupOwner = setupOwner;
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        CoreSetupSubTask.SetupOwner setupOwner = this.setupOwner;
        SetupUtils.loadCore(setupOwner.state, this.context, SetupConfig.class.getClassLoader(), setupOwner.task.attributes);
        // SUCCESS is returned only when loadCore returns normally; a thrown exception propagates
        // out of call().
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
