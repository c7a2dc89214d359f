/*
 * Stand-in for the Alipay SDK 15.8.x, com.alipay.sdk.app.PayTask (a vendor payment service; no
 * registry serves it, and billing is not rebuilt): every payment answers unpaid, "6001" (the
 * user left the payment). Only a test's own call to setResultForTest sets another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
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

    /** For tests only: the answer payV2 gives from now on; null restores "unpaid". */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
