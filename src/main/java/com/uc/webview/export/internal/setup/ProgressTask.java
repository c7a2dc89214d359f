package com.uc.webview.export.internal.setup;

/**
 * A setup task that reports its progress and the core it loaded.
 */
public class ProgressTask extends UCSetupTask<ProgressTask, ProgressTask> {
    public UCMRunningInfo loadedInfo;

    public UCMRunningInfo getRunningInfo() {
        return loadedInfo;
    }

    public void setRunningInfo(UCMRunningInfo info) {
        this.loadedInfo = info;
    }

    public final void invokeCallback(String event) {
        dispatchEvent(event);
    }
}
