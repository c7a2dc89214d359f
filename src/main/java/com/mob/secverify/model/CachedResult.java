package com.mob.secverify.model;

import java.io.Serializable;

/**
 * The server cache's answer for a phone number: whether it hit, for which operator, its message
 * or error, until when it holds and for which cache version.
 */
public class CachedResult implements Serializable {
    public boolean hit;
    public String operator;
    public String message;
    public String errorMessage;
    public long expireTime;
    public long cacheVersion;

    public String describe() {
        return "CachedResult{hit=" + hit + ", operator=" + operator + ", message=" + message + ", error=" + errorMessage
                + ", expireTime=" + expireTime + ", cacheVersion=" + cacheVersion + "}";
    }
}
