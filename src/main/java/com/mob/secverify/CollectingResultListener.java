/*
 * Wraps a result listener so that device details are first gathered through
 * DHelper.collectDeviceInfo before the listener hears the outcome. The wrapped listener then gets
 * the original Boolean, or false if that collection step reports an exception.
 */
package com.mob.secverify;

import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.helper.TimeoutTask;

final class CollectingResultListener implements DHelper.OnResultListener<Boolean> {
    final EventReporter logRecorder;
    final DHelper.OnResultListener listener;

    CollectingResultListener(DHelper.OnResultListener listener, EventReporter logRecorder) {
        this.listener = listener;
        this.logRecorder = logRecorder;
    }

    public void onResult(final Boolean result) {
        DHelper.collectDeviceInfo(new TimeoutTask() {
            public void safeRun() {
                if (listener != null) {
                    listener.onResult(result);
                }
            }

            // A failed collection turns any result, even true, into false.
            public void handleException(Throwable t) {
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        }, logRecorder);
    }
}
