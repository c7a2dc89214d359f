package com.uc.webview.export.internal.setup;

import com.uc.webview.export.utility.SetupTask;

/**
 * A core setup task. The setup that started without a parent is the root the later tasks attach
 * to (getRootTask); runningInfo is the core the last setup loaded.
 */
public class UCSetupTask<RETURN_TYPE extends UCSetupTask<RETURN_TYPE, CALLBACK_TYPE>, CALLBACK_TYPE extends UCSetupTask<RETURN_TYPE, CALLBACK_TYPE>> extends SetupTask<RETURN_TYPE, CALLBACK_TYPE> {
    /** The SDK flag (UCCore.setSdkFlag) that keeps a setup running after its "setup" event. */
    public static final String SETUP_FLAG = "setup_keep_running";

    public static volatile UCMRunningInfo runningInfo;
    private static volatile UCAsyncTask rootTask;

    public static UCAsyncTask getRootTask() {
        return rootTask;
    }

    @Override
    public RETURN_TYPE start() {
        if (getParentTask() == null) rootTask = this;
        return super.start();
    }
}
