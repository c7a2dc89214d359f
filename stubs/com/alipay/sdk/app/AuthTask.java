/*
 * Stand-in for the Alipay SDK 15.8.x, com.alipay.sdk.app.AuthTask (a vendor sign-in service; no
 * registry serves it, and sign-in is not rebuilt): every authorisation answers not authorised,
 * "6001" (the user left). Only a test's own call to setResultForTest sets another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /** Asks for authorisation with authInfo; returns resultStatus, result and memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            if (testResult != null) {
                return new HashMap<>(testResult);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }

    /** For tests only: the answer authV2 gives from now on; null restores "not authorised". */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
