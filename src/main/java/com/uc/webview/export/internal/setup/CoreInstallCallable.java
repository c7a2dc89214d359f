/*
 * Scheduled step that checks the core using the stage's state and sub-task attributes, then
 * initializes setup, passing the check's result as the updated flag along with the stage's
 * needsSdkSetup. Any exception from either call propagates out of call.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class CoreInstallCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public CoreInstallCallable(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public final Object call() throws Exception {
        // 检查内核，并以检查结果初始化
        boolean updated = SetupUtils.checkCore(SetupController.context, stage.state, stage.subTask.attributes);

        SetupUtils.initSetup(stage.state, stage.subTask.attributes, updated, stage.needsSdkSetup, false);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
