package com.mob.secverify.ope.cm.report;

import android.content.Context;

import com.mob.secverify.SecLogger;
import com.mob.secverify.ope.cm.model.LoginRecord;

/**
 * Stand-in for the report of a China Mobile request to the carrier's log server, which is not
 * reached in this build: the report goes to the SDK's log.
 */
public class LogReporter {

    public void report(Context context, String code, LoginRecord record, Throwable response) {
        SecLogger.getInstance().log("CMCC " + record.interfaceName + " result " + code + ", steps " + record.steps
                + ", costs " + record.costs + (response != null ? ", " + response.getMessage() : ""));
    }
}
