package com.uc.webview.export.internal.setup;

/**
 * The setup task that the callbacks of a core setup report to: it takes their exception and
 * progress, and records the core once one is loaded.
 */
public class SetupHost extends UCSetupTask {

    public final void setException(UCSetupException exception) {
        setSetupException(exception);
    }

    public static void updateRunningInfo(SetupHost host, UCMRunningInfo info) {
        UCSetupTask.runningInfo = info;
    }

    public static void onCoreLoaded(SetupHost host, UCMRunningInfo info) {
        synchronized (SetupController.coreLoaded) {
            SetupController.coreLoaded.set(true);
        }
        host.dispatchEvent("load");
    }
}
