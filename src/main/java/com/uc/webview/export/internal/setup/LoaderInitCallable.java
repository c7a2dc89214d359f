/*
 * Scheduled step that initializes the UCLoader held in stage.state.loader under the stage's verify
 * policy, so LoaderCreateCallable must have stored that loader first.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class LoaderInitCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public LoaderInitCallable(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public final Object call() throws Exception {
        // UCLoader初始化
        SetupUtils.initLoader(stage.state, SetupController.context, stage.state.loader, stage.verifyPolicy);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
