package com.uc.webview.export.internal.setup;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Wraps SetupUtils.setupState as a callable job that applies the given integer to the owner's
 * setup state with the SetupConfig class loader.
 */
public final class SetupStateTask implements Callable<Object> {
    public final Context context;
    public final Integer value;
    public final CoreSetupSubTask.SetupOwner setupOwner;

    public SetupStateTask(CoreSetupSubTask.SetupOwner setupOwner, Context context, Integer num) {
        this.setupOwner = setupOwner;
        this.context = context;
        this.value = num;
    }

    @Override
    public final Object call() throws Exception {
        SetupUtils.setupState(this.setupOwner.state, this.context, SetupConfig.class.getClassLoader(), this.value);
        // SUCCESS follows only a normal return from setupState; any exception it throws escapes
        // call().
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
