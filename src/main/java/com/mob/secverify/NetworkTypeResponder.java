/*
 * Stores the forced network type from a DH response in DHelper's shared field and passes it on. On
 * a throw it logs the message and reports "none".
 */
package com.mob.secverify;

import com.mob.tools.utils.DH;

final class NetworkTypeResponder implements DH.DHResponder {
    final DHelper.OnResultListener listener;

    NetworkTypeResponder(DHelper.OnResultListener listener) {
        this.listener = listener;
    }

    public void onResponse(DH.DHResponse res) {
        try {
            DHelper.networkType = res.getNetworkTypeForce();
            listener.onResult(DHelper.networkType);
        } catch (Throwable t) {
            SecLogger.getInstance().logMessage(t.getMessage());
            listener.onResult("none");
        }
    }
}
