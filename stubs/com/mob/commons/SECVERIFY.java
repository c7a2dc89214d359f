/*
 * Stand-in for MobTech's product record of SecVerify in MobCommons (com.mob.commons.SECVERIFY),
 * which no registry serves: init() marks the product initialised in this process.
 */
package com.mob.commons;

import java.util.concurrent.atomic.AtomicBoolean;

public class SECVERIFY {
    public static final AtomicBoolean hasInit = new AtomicBoolean();

    public void init() {
        hasInit.set(true);
    }
}
