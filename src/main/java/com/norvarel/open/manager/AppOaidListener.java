/*
 * Callback pair reporting either an OAID string or an error message.
 */
package com.norvarel.open.manager;

/**
 * OAID监听器，用于获取OAID
 */
public interface AppOaidListener {
    void OnIdsResult(String oaid);
    void onIdsError(String errorMsg);
}
