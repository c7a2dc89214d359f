package com.uc.webview.export.internal.setup;

import com.uc.webview.export.internal.uc.CoreFactory;

/**
 * Sets up the core package given in its "ucmZipFile" attribute (SdCoreSetupTask). Setting a
 * package up needs the U4 engine, which is not part of this build, so the task fails with
 * CoreFactory.coreMissing() and reports its "exception" event.
 */
public final class SetupAsyncTask extends ProgressTask {
    @Override
    public void run() {
        throw CoreFactory.coreMissing();
    }
}
