package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class LoaderInitCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage params;

    public LoaderInitCallable(CoreCheckSetupTask.UCSubSetupStage param) {
        params = param;
    }

    @Override
    public final Object call() throws Exception {
        // UCLoader初始化
        SetupUtils.initLoader(params.state, SetupController.context, params.state.loader, params.verifyPolicy);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
