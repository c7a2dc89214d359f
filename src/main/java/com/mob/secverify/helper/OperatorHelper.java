/*
 * Runs close and refresh requests for the auth page inside TimeoutTasks handed to
 * CarrierHelper.runTask, and exposes the activity ActivityTracker reports. An operator that is
 * null or not an ExtendedOperator is ignored without a log entry.
 */
package com.mob.secverify.helper;

import android.app.Activity;

import com.mob.secverify.SecLogger;
import com.mob.secverify.ope.AbstractOperator;
import com.mob.secverify.ope.ActivityTracker;
import com.mob.secverify.ope.ExtendedOperator;

public class OperatorHelper {

    /**
     * close auth page
     */
    public void closeAuthActivity(final AbstractOperator operator) {
        // The close call and its log line both run in the task's safeRun, not directly in this
        // method.
        CarrierHelper.runTask(new TimeoutTask() {

            @Override
            public void safeRun() {
                if (operator != null && operator instanceof ExtendedOperator) {
                    ((ExtendedOperator) operator).closeAuthActivity();
                    SecLogger.getInstance().logMessage("OPERATOR_HELPER close authactivity in " + operator.operatorName);
                }
            }
        });
    }

    /**
     * refresh auth page
     */
    public void refreshAuthActivity(final AbstractOperator operator) {
        // Same pattern as closeAuthActivity, calling refreshAuthActivity instead.
        CarrierHelper.runTask(new TimeoutTask() {

            @Override
            public void safeRun() {
                if (operator != null && operator instanceof ExtendedOperator) {
                    ((ExtendedOperator) operator).refreshAuthActivity();
                    SecLogger.getInstance().logMessage("OPERATOR_HELPER refresh authactivity in " + operator.operatorName);
                }
            }
        });
    }


    /**
     * Delegates to the ActivityTracker singleton and returns its supported activity as-is.
     */
    public Activity getTopActivity() {
        return ActivityTracker.getInstance().getSupportedActivity();
    }

}
