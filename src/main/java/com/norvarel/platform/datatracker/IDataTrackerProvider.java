package com.norvarel.platform.datatracker;

import android.content.Context;

import java.util.Map;

/**
 * What the app hands the tracker: where and how events are sent, and the values each carries.
 */
public interface IDataTrackerProvider {

    DataTracker.TrackerType getTrackerType();

    /**
     * Posts the JSON body with the headers to the url and answers through the callback.
     */
    void report(String url, Map<String, String> headers, String body, HttpRequestCallback callback);

    long getTimestamp();

    String getUserId();

    IStrategy getStrategy();

    String getAppPackage();

    String getTrackerTag();

    boolean isDebug();

    String getReportUrl();

    String getLogServerUrl();

    boolean shouldReport(Context context);

    String getCustomParams();

    String getLogTag();

    String getLogAppKey();

    String getBackupLogServerUrl();
}
