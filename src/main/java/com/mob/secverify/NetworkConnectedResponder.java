/*
 * Tells a listener whether the forced network type in a DH response is 2g, 3g, 4g, 5g or wifi,
 * compared case-insensitively. Any other value, null included, gives false, and so does any throw.
 */
package com.mob.secverify;

import com.mob.tools.utils.DH;

final class NetworkConnectedResponder implements DH.DHResponder {
    final DHelper.OnResultListener listener;

    NetworkConnectedResponder(DHelper.OnResultListener listener) {
        this.listener = listener;
    }

    public void onResponse(DH.DHResponse res) {
        try {
            String t = res.getNetworkTypeForce();
            boolean isConnected = "2g".equalsIgnoreCase(t)
                    || "3g".equalsIgnoreCase(t)
                    || "4g".equalsIgnoreCase(t)
                    || "5g".equalsIgnoreCase(t)
                    || "wifi".equalsIgnoreCase(t);
            listener.onResult(isConnected);
        } catch (Throwable t) {
            SecLogger.getInstance().logThrowable(t);
            listener.onResult(false);
        }
    }
}
