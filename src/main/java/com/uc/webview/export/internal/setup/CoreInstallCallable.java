package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class CoreInstallCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage params;

    public CoreInstallCallable(CoreCheckSetupTask.UCSubSetupStage param) {
        params = param;
    }

    @Override
    public final Object call() throws Exception {
        // 检查内核，并以检查结果初始化
        boolean updated = SetupUtils.checkCore(SetupController.context, params.state, params.subTask.attributes);

        // The result of checkCore is passed to initSetup, so checking must come before
        // initialization.
        SetupUtils.initSetup(params.state, params.subTask.attributes, updated, params.needsSdkSetup, false);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
