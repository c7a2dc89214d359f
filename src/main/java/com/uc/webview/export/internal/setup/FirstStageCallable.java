/*
 * Scheduled step that checks the resources named by the first element of the state's
 * firstStagePair under the stage's verify policy, returning SUCCESS or letting the check's
 * exception propagate.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class FirstStageCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public FirstStageCallable(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public final Object call() throws Exception {
        // 校验第一阶段资源包
        ResourceUtils.checkResources(SetupController.context, stage.verifyPolicy, stage.state.firstStagePair.first);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
