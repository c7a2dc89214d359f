package com.uc.webview.export.internal.setup;

import com.uc.webview.export.cyclone.UCLoader;

import java.util.concurrent.Callable;

public final class LoaderCreateCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public LoaderCreateCallable(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public final Object call() throws Exception {
        // 创建UCLoader
        UCLoader loader = new UCLoader(stage.state.loaderPair.first, stage.state.loaderPair.second,
                stage.state.libraryDir, CoreCheckSetupTask.class.getClassLoader());
        // Stored in state because LoaderInitCallable and LoaderStartCallable read
        // stage.state.loader, so both must run after this one.
        stage.state.loader = loader;
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
