package com.uc.webview.export.internal.tasks;

import com.uc.webview.export.internal.setup.SetupCleaner;
import com.uc.webview.export.internal.setup.SetupController;

/**
 * Cleans the SDK's setup leftovers for the context that setup was given (run by CleanupTask).
 */
public final class CdManager {
    public static final CdManager instance = new CdManager();

    public void execute() {
        if (SetupController.context != null) {
            SetupCleaner.cleanup(SetupController.context);
        }
    }
}
