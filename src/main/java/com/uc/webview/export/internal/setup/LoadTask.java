package com.uc.webview.export.internal.setup;

/**
 * The setup task that loads a core.
 */
public class LoadTask extends UCSetupTask<LoadTask, LoadTask> {
}
