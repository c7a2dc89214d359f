/*
 * Maps many method names onto five log levels, plus monitor and log-file calls; the short names,
 * long names and aliases at each level behave the same. Methods that take no tag use "KlCore".
 */
package com.kevin.core.utils;

import java.io.File;

/**
 * The app's log calls. Each method hands straight to LogDispatcher (its caller-info stack depth
 * counts on that), which prints to logcat and appends to the log files.
 */
public final class LogUtil {

    /**
     * The default tag for the overloads that take only a message.
     */
    private static final String TAG = "KlCore";

    public static void d(String msg) {
        LogDispatcher.logDebug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        LogDispatcher.logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogDispatcher.logDebug(tag, msg);
    }

    public static void log(String msg) {
        LogDispatcher.logDebug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        LogDispatcher.logDebug(tag, msg);
    }

    public static void println(String tag, String msg) {
        LogDispatcher.logDebug(tag, msg);
    }

    public static void i(String msg) {
        LogDispatcher.logInfo(TAG, msg);
    }

    public static void i(String tag, String msg) {
        LogDispatcher.logInfo(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogDispatcher.logInfo(tag, msg);
    }

    public static void featLog(String tag, String msg) {
        LogDispatcher.logInfo(tag, msg);
    }

    public static void v(String tag, String msg) {
        LogDispatcher.logVerbose(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogDispatcher.logWarn(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        // Warnings carry the throwable as text appended to the message, while errors pass it on as
        // an argument; getStackTraceString gives an empty string for null.
        LogDispatcher.logWarn(tag, msg + "\n" + android.util.Log.getStackTraceString(tr));
    }

    public static void e(String msg) {
        // null stands for no throwable.
        LogDispatcher.logError(TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        LogDispatcher.logError(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LogDispatcher.logError(tag, msg, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        LogDispatcher.logError(tag, msg, tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        LogDispatcher.logError(tag, msg, tr);
    }

    public static void printException(String tag, String msg, Throwable tr) {
        LogDispatcher.logError(tag, msg, tr);
    }

    public static void monitor(IMonitorEngin engine, LogStatus status, String tag, String msg) {
        // The engine, status, tag and message are passed on unchanged.
        LogDispatcher.logMonitor(engine, status, tag, msg);
    }

    public static void setLoginTime(long time) {
        // The time is passed on as it is, with no unit conversion here.
        LogDispatcher.placeholderLog(time);
    }

    public static File zipLogs() {
        return LogDispatcher.getZippedLogFile();
    }
}
