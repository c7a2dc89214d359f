package com.mob.secverify.callback;

/**
 * What the sign-in page's views ask of the page.
 */
public interface OneKeyLoginListener {
    void login();

    void doOtherLogin();

    void cancelLogin();

    String getFakeNumber();
}
