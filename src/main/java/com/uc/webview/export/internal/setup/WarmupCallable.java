/*
 * Callable that asks InitUtil for the kit using SetupController's shared context; it discards the
 * result and returns null.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public final class WarmupCallable implements Callable<Object> {
    public final SetupSubTask owner;

    public WarmupCallable(SetupSubTask setupSubTask) {
        this.owner = setupSubTask;
    }

    @Override
    public final Object call() throws Exception {
        InitUtil.getKit(SetupController.context);
        return null;
    }
}
