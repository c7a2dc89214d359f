/*
 * Requests a cellular network with internet capability and blocks the caller up to three seconds
 * until it is available. The callback is held in one static slot shared by all instances, so each
 * request first drops the previous one, and a failed wait drops its own; a found network stays
 * requested until releaseNetwork runs.
 */
package com.mob.secverify.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.mob.secverify.SecLogger;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Brings up mobile data beside Wi-Fi, since the carriers answer only over their own network.
 */
public class CellularSwitcher {

    private static final long WAIT_SECONDS = 3;
    /**
     * Guarded by the class lock; releaseNetwork reads and clears it in one step.
     */
    private static ConnectivityManager.NetworkCallback active;

    /**
     * The cellular network, once it is available.
     */
    public Network switchToCellular() throws VerifyException {
        ConnectivityManager cm = (ConnectivityManager) SecLogger.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network[] found = new Network[1];
        final CountDownLatch latch = new CountDownLatch(1);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                found[0] = network;
                latch.countDown();
            }
        };
        // Unregisters an earlier request so it is not left registered beside the new one.
        releaseNetwork();
        cm.requestNetwork(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), callback);
        synchronized (CellularSwitcher.class) {
            active = callback;
        }
        try {
            // Ends on the first onAvailable or after WAIT_SECONDS; its result is ignored and the
            // null check below decides.
            latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the method then fails below unless a network had
            // already arrived.
            Thread.currentThread().interrupt();
        }
        if (found[0] == null) {
            releaseNetwork();
            throw new VerifyException(ErrorCode.INNER_VERIFY_OTHER.getCode(), "no cellular network");
        }
        return found[0];
    }

    public static void releaseNetwork() {
        ConnectivityManager.NetworkCallback callback;
        synchronized (CellularSwitcher.class) {
            callback = active;
            active = null;
        }
        if (callback != null) {
            ConnectivityManager cm = (ConnectivityManager) SecLogger.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.unregisterNetworkCallback(callback);
        }
    }
}
