package com.kevin.core.utils;

/**
 * A monitor channel: LogUtil.monitor(engine, ...) hands its lines to report() on the logger thread.
 */
public interface IMonitorEngin {
    void log(String content);

    void log(String title, LogStatus status);

    void report(LogStatus status, String content);
}
