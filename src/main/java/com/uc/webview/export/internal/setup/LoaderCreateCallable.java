package com.uc.webview.export.internal.setup;

import com.uc.webview.export.cyclone.UCLoader;

import java.util.concurrent.Callable;

public final class LoaderCreateCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage params;

    public LoaderCreateCallable(CoreCheckSetupTask.UCSubSetupStage param) {
        params = param;
    }

    @Override
    public final Object call() throws Exception {
        // 创建UCLoader
        UCLoader loader = new UCLoader(params.state.loaderPair.first, params.state.loaderPair.second,
                params.state.optimizedDir, CoreCheckSetupTask.class.getClassLoader());
        // Stored in state because LoaderInitCallable and LoaderStartCallable read
        // params.state.loader, so both must run after this one.
        params.state.loader = loader;
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
