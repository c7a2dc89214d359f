package com.mob.secverify.model;

import java.io.Serializable;

/**
 * The switches and timeouts of the SDK's configuration: which operators are closed (1 closed),
 * whether pre-verify runs (preVerifySwitch 1), the timeouts in ms, how long to wait for init, the
 * server cache's version, whether the device is on a mobile network, and the Wi-Fi state.
 */
public class VerifyOptions implements Serializable {
    public int closeAll;
    public int closeCm;
    public int closeCu;
    public int closeCt;
    public int preVerifySwitch;
    public int preVerifyTimeout = 4000;
    public int verifyTimeout = 4000;
    public Integer waitTime;
    public long cacheVersion;
    public boolean mobileNetwork;
    public int state;

    public int getCloseAll() {
        return closeAll;
    }

    public int getCloseCm() {
        return closeCm;
    }

    public int getCloseCu() {
        return closeCu;
    }

    public int getCloseCt() {
        return closeCt;
    }

    public int getPreVerifySwitch() {
        return preVerifySwitch;
    }

    public int getPreVerifyTimeout() {
        return preVerifyTimeout;
    }

    public int getVerifyTimeout() {
        return verifyTimeout;
    }

    public Integer getWaitTime() {
        return waitTime;
    }

    public long getCacheVersion() {
        return cacheVersion;
    }

    public boolean isMobileNetwork() {
        return mobileNetwork;
    }

    public int getState() {
        return state;
    }
}
