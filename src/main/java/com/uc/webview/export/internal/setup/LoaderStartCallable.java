/*
 * Scheduled step that starts the UCLoader in stage.state.loader with the context and verify
 * policy; like LoaderInitCallable, it reads the loader that LoaderCreateCallable stores.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class LoaderStartCallable implements Callable<Object> {

    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public LoaderStartCallable(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public final Object call() throws Exception {
        // UCLoader启动
        SetupUtils.startLoader(stage.state, SetupController.context, stage.state.loader, stage.verifyPolicy);
        return TaskScheduler.TaskResult.SUCCESS;
    }
}
