package com.uc.webview.export.internal.setup;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Wraps SetupUtils.setupCode as a callable job that applies the given integer to the owner's setup
 * state with the SetupConfig class loader.
 */
public final class SetupCodeTask implements Callable<Object> {
    public final Context context;
    public final Integer value;
    public final CoreSetupSubTask.SetupOwner setupOwner;

    public SetupCodeTask(CoreSetupSubTask.SetupOwner setupOwner, Context context, Integer num) {
        this.setupOwner = setupOwner;
        this.context = context;
        this.value = num;
    }

    @Override
    public final Object call() throws Exception {
        SetupUtils.setupCode(this.setupOwner.state, this.context, SetupConfig.class.getClassLoader(), this.value);
        // SUCCESS follows only a normal return from setupCode; any exception it throws escapes
        // call().
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
