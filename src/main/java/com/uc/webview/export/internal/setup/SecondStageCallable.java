/*
 * Scheduled step that checks the resources named by the first element of the state's loaderPair
 * under the stage's verify policy, returning SUCCESS or letting the check's exception propagate.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class SecondStageCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public SecondStageCallable(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public final Object call() throws Exception {
        // 校验第二阶段资源包
        ResourceUtils.checkResources(SetupController.context, stage.verifyPolicy, stage.state.loaderPair.first);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
