/*
 * Handles a LoadTask passed to this callback: logs it, records a "bs_dec_od" stat holding the
 * owner's current flag bits, saves and uploads stats when ConfigUtils enables them, then hands the
 * task to BusinessSetup.handleResult.
 */
package com.uc.webview.export.business.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.setup.LoadTask;
import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.Log;

    public final class DieCallback implements ValueCallback<LoadTask> {
        public final BusinessSetup owner;

        public DieCallback(BusinessSetup owner) {
            this.owner = owner;
        }

        @Override
        public final void onReceiveValue(LoadTask expired) {
            Log.debug(BusinessSetup.TAG, "die " + expired);
            IWaStat.WaStat.addStat("bs_dec_od", Long.toString(BusinessSetup.flagSet(owner).flags), 1);
            // The stat is always added; only the save and upload steps depend on this config
            // check.
            if (ConfigUtils.isStatEnabled()) {
                IWaStat.WaStat.saveData();
                IWaStat.WaStat.upload();
            }
            BusinessSetup.handleResult(owner, expired);
        }
    }
