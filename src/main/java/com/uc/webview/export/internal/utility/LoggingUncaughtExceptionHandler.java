/*
 * Logs a throwable that ends a thread, naming that thread and including the full stack trace. The
 * label printed first is the name passed when the handler was built.
 */
package com.uc.webview.export.internal.utility;

public final class LoggingUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final String threadName;

    public LoggingUncaughtExceptionHandler(ThreadPoolHelper.NamedThreadFactory namedThreadFactory, String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Log.debug(ThreadPoolHelper.TAG, this.threadName + " uncaughtException " + thread + ", " + ConfigUtils.getStackTraceString(th));
    }
}
