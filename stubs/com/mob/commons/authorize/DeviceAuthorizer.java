/*
 * Stand-in for MobTech's device authorization (com.mob.commons.authorize.DeviceAuthorizer), which
 * no registry serves. The authorization is issued by Mob's server, which is not reached here: no
 * device is authorized.
 */
package com.mob.commons.authorize;

import com.mob.commons.MobProduct;

public class DeviceAuthorizer {

    /**
     * The device's authorization for the product: none here.
     */
    public static String authorize(MobProduct product) {
        return null;
    }
}
