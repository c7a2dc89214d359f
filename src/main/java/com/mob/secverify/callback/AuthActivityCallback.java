package com.mob.secverify.callback;

/**
 * Told of the sign-in page's events: 0 opened, 1 number shown, 2 login, 3 other login, 4 cancel,
 * 5 closed, 6 agreement, 7 agreement page closed, 8 checkbox, 9-11 the app's agreements, 12-13 the
 * app's views, 14 error.
 */
public interface AuthActivityCallback {
    void onAction(int event, Object data);
}
