/*
 * Handles a LoadTask passed to this callback: logs it, adds FLAG_128 to the owner's flag set, then
 * passes the task to BusinessSetup.handleResult.
 */
package com.uc.webview.export.business.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.business.FlagSet.StateFlags;
import com.uc.webview.export.internal.setup.LoadTask;
import com.uc.webview.export.internal.utility.Log;

    public final class LoadExceptionCallback implements ValueCallback<LoadTask> {
        public final BusinessSetup owner;

        public LoadExceptionCallback(BusinessSetup owner) {
            this.owner = owner;
        }

        @Override
        public final void onReceiveValue(LoadTask task) {
            Log.debug(BusinessSetup.TAG, "exception " + task);
            // The flag is set before handleResult runs, so that call already sees it.
            BusinessSetup.flagSet(owner).addFlag(StateFlags.FLAG_128);
            BusinessSetup.handleResult(owner, task);
        }
    }
