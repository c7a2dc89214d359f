package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class LoaderStartCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage params;

    public LoaderStartCallable(CoreCheckSetupTask.UCSubSetupStage param) {
        params = param;
    }

    @Override
    public final Object call() throws Exception {
        // UCLoader启动
        SetupUtils.startLoader(params.state, SetupController.context, params.state.loader, params.verifyPolicy);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
