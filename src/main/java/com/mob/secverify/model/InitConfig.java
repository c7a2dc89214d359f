package com.mob.secverify.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The SDK's configuration as init gets it: entries by operator or key, the options, whether the
 * server cache is on (cacheSwitch > 0) and China Unicom goes through its CUXW channel, until when
 * it holds, and where it came from (source 0 file, 1 local, 2 memory).
 */
public class InitConfig implements Serializable {
    public final HashMap<String, ConfigEntry> entries = new HashMap<>();
    public VerifyOptions options;
    public int cacheSwitch;
    public boolean cuxwEnabled;
    public long expireTime;
    public int source;
    public int waitStage;

    /** b's entries and values over a's. */
    public static InitConfig merge(InitConfig a, InitConfig b) {
        InitConfig merged = new InitConfig();
        merged.entries.putAll(a.entries);
        merged.entries.putAll(b.entries);
        merged.options = b.options != null ? b.options : a.options;
        merged.cacheSwitch = b.cacheSwitch;
        merged.cuxwEnabled = b.cuxwEnabled;
        merged.expireTime = Math.max(a.expireTime, b.expireTime);
        merged.source = b.source;
        return merged;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expireTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /** 1 when init answered before the first wait ended, 2 before the second. */
    public void setWaitStage(int waitStage) {
        this.waitStage = waitStage;
    }

    public ConfigEntry getEntry(String key) {
        return entries.get(key);
    }

    public ConfigEntry getOperatorEntry(String operator) {
        return entries.get(operator);
    }

    public VerifyOptions getOptions() {
        return options;
    }

    public int getCacheSwitch() {
        return cacheSwitch;
    }

    public boolean isCuxwEnabled() {
        return cuxwEnabled;
    }

    public String describe() {
        return "InitConfig{entries=" + entries.keySet() + ", cacheSwitch=" + cacheSwitch + ", cuxw=" + cuxwEnabled
                + ", expireTime=" + expireTime + ", source=" + source + "}";
    }
}
