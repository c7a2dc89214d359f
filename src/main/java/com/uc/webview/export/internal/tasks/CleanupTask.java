/*
 * Runnable that only calls execute on the shared CdManager instance.
 */
package com.uc.webview.export.internal.tasks;

public final class CleanupTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CdManager.instance.execute();
    }
}
