/*
 * Drives DataTracker through a fake provider that parses each request body as JSON and answers
 * with success or failure depending on a flag. The provider's strategy sets a batch size of 2, so
 * two page-show events make one report; the test checks the fields of that report. It then makes
 * the next batch fail and flushes, expecting that same data to be sent again. The tracker's static
 * queue is cleared by reflection before init, because static state outlives a single test in the
 * same JVM; clearing, init and then the sends must come in that order.
 */
package com.norvarel.platform.datatracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataTrackerTest {

    /**
     * Records each report; answers with the outcome the test sets.
     */
    static class Provider implements IDataTrackerProvider {
        /**
         * Every body in send order; the test indexes it directly, so 0 is the first batch, 1 the
         * failed one and 2 its resend.
         */
        final List<JSONObject> reports = new ArrayList<>();
        /**
         * When set, report answers onFailure instead of onSuccess(200); the test sets it only
         * around the sends whose batch must fail.
         */
        boolean fail;

        @Override public DataTracker.TrackerType getTrackerType() { return DataTracker.TrackerType.TRACKER_TYPE_NEW; }
        @Override public void report(String url, Map<String, String> headers, String body, HttpRequestCallback callback) {
            try {
                // A body that is not valid JSON fails the test through AssertionError rather than
                // being dropped.
                reports.add(new JSONObject(body));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
            if (fail) callback.onFailure("down", null); else callback.onSuccess(200, "{}");
        }
        @Override public long getTimestamp() { return 1000L; }
        @Override public String getUserId() { return "7"; }
        @Override public IStrategy getStrategy() {
            return new IStrategy() {
                @Override public long getReportInterval() { return 60; }
                // With 2, the first send leaves the report count at 0 and the second reports both
                // events together.
                @Override public int getBatchSize() { return 2; }
                @Override public int getMaxBatchCount() { return 20; }
            };
        }
        @Override public String getAppPackage() { return "vchat.faceme"; }
        /**
         * Expected back as tracker_tag on the report body.
         */
        @Override public String getTrackerTag() { return "matche"; }
        @Override public boolean isDebug() { return false; }
        @Override public String getReportUrl() { return "http://127.0.0.1/report"; }
        @Override public String getLogServerUrl() { return null; }
        @Override public boolean shouldReport(Context context) { return true; }
        @Override public String getCustomParams() { return null; }
        @Override public String getLogTag() { return null; }
        @Override public String getLogAppKey() { return null; }
        @Override public String getBackupLogServerUrl() { return null; }
    }

    /**
     * Sends one page_show event with the path param set to "/" plus the page, so "home" gives page
     * "home" and path "/home".
     */
    private static void sendShow(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", "/" + page);
        DataTracker.newEvent().platform("android").module("data_tracker").page(page).onPageShow().params(params).send();
    }

    @Test
    public void eventsAreReportedInBatchesAndAFailedBatchIsKept() throws Exception {
        Provider provider = new Provider();
        // events the app queued in an earlier test of this JVM
        java.lang.reflect.Field queue = DataTracker.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((java.util.List<?>) queue.get(null)).clear();
        DataTracker.init(RuntimeEnvironment.getApplication(), provider);

        sendShow("home");
        assertEquals("a batch waits until it is full", 0, provider.reports.size());
        sendShow("chat");
        assertEquals(1, provider.reports.size());

        // Two events in send order, so index 0 is "home".
        JSONArray data = provider.reports.get(0).getJSONArray("data");
        assertEquals(2, data.length());
        JSONObject first = data.getJSONObject(0);
        assertEquals("home", first.getString("page"));
        assertEquals("page_show", first.getString("type"));
        assertEquals("data_tracker", first.getString("module"));
        assertEquals("/home", first.getJSONObject("params").getString("path"));
        assertEquals("7", first.getString("user_id"));
        assertEquals("matche", provider.reports.get(0).getString("tracker_tag"));

        // "me" waits, and "gift" fills the batch whose report then fails, which makes report 1
        // while the batch stays queued.
        provider.fail = true;
        sendShow("me");
        sendShow("gift");
        provider.fail = false;
        // With fail cleared, flush resends the kept batch as report 2, making 3 in all.
        DataTracker.flush();
        assertEquals(3, provider.reports.size());
        // Compared as JSON text, since JSONArray has no value equality.
        assertEquals(provider.reports.get(1).get("data").toString(), provider.reports.get(2).get("data").toString());
    }
}
