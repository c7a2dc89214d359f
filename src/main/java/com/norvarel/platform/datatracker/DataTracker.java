/*
 * Events wait in one static list guarded by the class lock, while network reporting happens
 * outside the lock. The periodic flush runs on the main looper; init posts it, and each run posts
 * it again. A flush takes the whole queue, cuts it into batch-sized slices and sends each as its
 * own request. A failed slice is put back at the front of the queue.
 */
package com.norvarel.platform.datatracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event tracker: events built with newEvent() are queued by send() and reported in batches through
 * the provider given to init, when a batch is full and every report interval.
 */
public class DataTracker {

    public enum TrackerType {
        TRACKER_TYPE_NEW
    }

    private static IDataTrackerProvider provider;
    private static Context appContext;
    private static final List<JSONObject> queue = new ArrayList<>();
    private static Handler handler;

    /**
     * Re-posts itself with the interval read from the strategy at that moment, in seconds: an
     * interval of 30 gives 30000 ms.
     */
    private static final Runnable periodicFlush = new Runnable() {
        @Override
        public void run() {
            flush();
            handler.postDelayed(this, provider.getStrategy().getReportInterval() * 1000L);
        }
    };

    public static synchronized void init(Context context, IDataTrackerProvider trackerProvider) {
        // Only the application context is kept, and it is passed to shouldReport.
        appContext = context.getApplicationContext();
        provider = trackerProvider;
        // One handler for the process, created on the first init.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Removing before posting keeps repeated init calls from stacking extra timers.
        handler.removeCallbacks(periodicFlush);
        handler.postDelayed(periodicFlush, trackerProvider.getStrategy().getReportInterval() * 1000L);
    }

    public static DataTrackerRequest newEvent() {
        return new DataTrackerRequest();
    }

    private static void enqueue(JSONObject event) {
        boolean full;
        synchronized (DataTracker.class) {
            // Events arriving before init are dropped.
            if (provider == null) {
                return;
            }
            IStrategy strategy = provider.getStrategy();
            queue.add(event);
            // Cap is batch size times batch count; with 20 and 5 the cap is 100, and a 101st event
            // evicts the oldest at index 0.
            int max = strategy.getBatchSize() * strategy.getMaxBatchCount();
            while (queue.size() > max) {
                queue.remove(0);
            }
            // Reaching one batch triggers an immediate flush, run after the lock is released.
            full = queue.size() >= strategy.getBatchSize();
        }
        if (full) {
            flush();
        }
    }

    /**
     * Reports the waiting events, one batch a request; a batch that fails goes back to the queue.
     */
    static void flush() {
        IDataTrackerProvider p;
        List<JSONObject> events;
        synchronized (DataTracker.class) {
            p = provider;
            // When shouldReport is false the queue is left intact for a later try.
            if (p == null || queue.isEmpty() || !p.shouldReport(appContext)) {
                return;
            }
            // Copying and clearing under the lock means events sent during the requests form a new
            // queue.
            events = new ArrayList<>(queue);
            queue.clear();
        }
        // Clamped to at least 1, because a batch size of 0 would never advance the loop. For
        // example, 45 events with size 20 go out as slices 0-20, 20-40 and 40-45.
        int batchSize = Math.max(1, p.getStrategy().getBatchSize());
        for (int start = 0; start < events.size(); start += batchSize) {
            // A view over the local copy, which no other code touches.
            final List<JSONObject> batch = events.subList(start, Math.min(events.size(), start + batchSize));
            Map<String, String> headers = new HashMap<>();
            headers.put("app_package", p.getAppPackage());
            headers.put("tracker_tag", p.getTrackerTag());
            Map<String, Object> body = new HashMap<>();
            body.put("app_package", p.getAppPackage());
            body.put("tracker_tag", p.getTrackerTag());
            body.put("data", new JSONArray(batch));
            p.report(p.getReportUrl(), headers, new JSONObject(body).toString(), new HttpRequestCallback() {
                @Override
                public void onSuccess(int code, String body) {
                }

                @Override
                public void onFailure(String message, Throwable e) {
                    synchronized (DataTracker.class) {
                        // Reinserted at the head, so if the queue then overflows the cap, these
                        // retried events are the first evicted.
                        queue.addAll(0, batch);
                    }
                }
            });
        }
    }

    /**
     * One event: who, where and what, with its own params.
     */
    public static class DataTrackerRequest {

        private final JSONObject event = new JSONObject();

        /**
         * A failing put is ignored and the chain goes on; that key is simply absent from the
         * event.
         */
        private DataTrackerRequest put(String key, Object value) {
            try {
                event.put(key, value);
            } catch (Exception ignored) {
                // keys are never null
            }
            return this;
        }

        public DataTrackerRequest platform(String platform) {
            return put("platform", platform);
        }

        public DataTrackerRequest module(String module) {
            return put("module", module);
        }

        public DataTrackerRequest page(String page) {
            return put("page", page);
        }

        public DataTrackerRequest referrer(String referrer) {
            return put("referrer", referrer);
        }

        public DataTrackerRequest type(String type) {
            return put("type", type);
        }

        public DataTrackerRequest eventCode(String eventCode) {
            return put("event_code", eventCode);
        }

        public DataTrackerRequest onPageShow() {
            return type("page_show");
        }

        public DataTrackerRequest onPageLeave() {
            return type("page_leave");
        }

        public DataTrackerRequest params(Map<String, ?> params) {
            // Nested under "params" as its own JSON object.
            return put("params", new JSONObject(params));
        }

        /**
         * Stamps the event with the time and user and queues it; nothing is queued before init.
         */
        public void send() {
            // Read once so a concurrent init cannot change the provider midway.
            IDataTrackerProvider p = provider;
            if (p == null) {
                return;
            }
            // Stamped at send time, not when newEvent created the request.
            put("timestamp", p.getTimestamp());
            put("user_id", p.getUserId());
            enqueue(event);
        }
    }
}
