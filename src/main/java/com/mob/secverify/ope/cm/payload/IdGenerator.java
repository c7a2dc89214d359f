package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.SecLogger;
import com.mob.secverify.helper.SpCache;

import java.util.UUID;

/**
 * Ids for China Mobile requests: a new session id, the device's addresses, and the device id,
 * made once and kept (DeviceIdSource).
 */
public class IdGenerator {

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getMacAddress() {
        return SecLogger.getInstance().getMacAddress();
    }

    public static String getWifiMac() {
        return SecLogger.getInstance().getWifiMac();
    }

    public static synchronized String getDeviceId() {
        String id = DeviceIdSource.getDeviceId();
        if (id == null) {
            id = newId();
            SpCache.getDefault().putPersisted(DeviceIdSource.KEY, id);
        }
        return id;
    }
}
