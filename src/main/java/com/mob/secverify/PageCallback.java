package com.mob.secverify;

/**
 * Told of the sign-in page's state: a code and its message.
 */
public interface PageCallback {
    void pageCallback(int code, String message);
}
