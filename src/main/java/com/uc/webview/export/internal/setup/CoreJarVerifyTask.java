package com.uc.webview.export.internal.setup;

import com.uc.webview.export.internal.uc.CoreFactory;

import java.util.concurrent.Callable;

/**
 * The check job that verifies the core's jar (CoreCheckSetupTask). Stand-in: the check needs the U4 engine, which is not
 * part of this build, so it fails with CoreFactory.coreMissing().
 */
public final class CoreJarVerifyTask implements Callable<Object> {
    public final CoreCheckSetupTask.UCSubSetupStage stage;

    public CoreJarVerifyTask(CoreCheckSetupTask.UCSubSetupStage stage) {
        this.stage = stage;
    }

    @Override
    public Object call() {
        throw CoreFactory.coreMissing();
    }
}
