package com.mob.secverify.ope.cm.payload;

import com.mob.secverify.helper.SpCache;

/**
 * The device id China Mobile requests carry, once IdGenerator made it (kept in the SDK's store).
 */
public class DeviceIdSource {
    static final String KEY = "cm_device_id";

    public static String getDeviceId() {
        return SpCache.getDefault().getPersisted(KEY, null);
    }
}
