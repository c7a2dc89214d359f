/*
 * Drops and re-joins the current Wi-Fi network. checkAndReconnectWifi does this only when Wi-Fi is
 * connected, CarrierHelper reports a nonzero network type, the device tag matches a fixed
 * hex-encoded value, the API level is 23 through 28, and the config state is 0. reconnectWifi runs
 * disable, disconnect, a pause, enable and reconnect on the caller's thread.
 */
package com.mob.secverify.helper;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.mob.secverify.SecLogger;
import com.mob.secverify.cache2.CacheManager;

public class WifiHelper {
    /**
     * Reconnecting WiFi
     */
    public static void checkAndReconnectWifi() {
        // A default of 0 means that a missing config cache or options object counts as allowed.
        int configState = 0;
        if (CacheManager.getConfigCache() != null && CacheManager.getConfigCache().getOptions() != null) {
            configState = CacheManager.getConfigCache().getOptions().getState();
        }
        if (CarrierHelper.isWifiConnected(SecLogger.getInstance().getContext())
            && CarrierHelper.getNetworkType(SecLogger.getInstance().getContext()) != 0
            && SecLogger.getInstance().getDeviceTag().equalsIgnoreCase(CarrierHelper.decodeHex("4F50706F"))
            && Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 28
            && configState == 0) {
            try {
                // A failure is logged rather than rethrown.
                reconnectWifi(SecLogger.getInstance().getContext().getApplicationContext());
            } catch (Exception e) {
                SecLogger.getInstance().logError(e);
            }
        }
    }

    /**
     * Reconnects the current Wi-Fi network
     * @param context Context
     */
    public static void reconnectWifi(Context context) {
        if (context == null) {
            return;
        }
        WifiManager manager= (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return;
        }
        int oldNetID = manager.getConnectionInfo().getNetworkId();
        manager.disableNetwork(oldNetID);
        manager.disconnect();
        try {
            // Blocks the caller for 500 ms between dropping and re-enabling the network. An
            // interrupt is logged and the sequence carries on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            SecLogger.getInstance().logMessage("reconnect wifi interrupted " + e.getMessage());
        }
        // Re-enables the same network id, with true asking to connect to it.
        manager.enableNetwork(oldNetID, true);
        manager.reconnect();
    }
}
