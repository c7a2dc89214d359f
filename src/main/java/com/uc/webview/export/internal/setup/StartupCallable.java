/*
 * Callable for startup work. It initialises CoreFactory with the controller's shared context only
 * when SetupController.useSdkSetup is set. It then always sets the location manager provider and
 * video settings between two trace points, and returns null.
 */
package com.uc.webview.export.internal.setup;

import com.uc.webview.export.internal.uc.CoreFactory;
import com.uc.webview.export.internal.uc.startup.StartupTrace;

import java.util.concurrent.Callable;

public final class StartupCallable implements Callable<Object> {
    public final SetupSubTask owner;

    public StartupCallable(SetupSubTask setupSubTask) {
        this.owner = setupSubTask;
    }

    @Override
    public final Object call() throws Exception {
        StartupTrace.trace(318);
        if (SetupController.useSdkSetup) {
            CoreFactory.init(SetupController.context);
        }
        InitUtil.setLocationManagerProvider();
        InitUtil.initVideoSetting();
        StartupTrace.trace(319);
        return null;
    }
}
