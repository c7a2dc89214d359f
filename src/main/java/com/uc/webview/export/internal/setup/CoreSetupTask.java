package com.uc.webview.export.internal.setup;

/**
 * The setup task that makes a core ready; result is the folder it set the core up in.
 */
public class CoreSetupTask extends UCSetupTask<CoreSetupTask, CoreSetupTask> {
    public static final String TAG = "CoreSetupTask";

    public String result;
}
