package com.uc.webview.export.internal.uc.startup;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Start-up trace points of the SDK: each numbered point keeps the time it was passed (mark, trace,
 * record, recordStep, markPoint) or a value given for it (record with a value,
 * markPointWithValue). begin() starts a new trace.
 */
public final class StartupTrace {
    public static final ConcurrentHashMap<Integer, Object> points = new ConcurrentHashMap<>();

    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static long currentTime() {
        return now();
    }

    public static void mark(int point) {
        points.put(point, now());
    }

    public static void trace(int point) {
        mark(point);
    }

    public static void record(int point) {
        mark(point);
    }

    public static void recordStep(int point) {
        mark(point);
    }

    public static void markPoint(int point) {
        mark(point);
    }

    public static void record(int point, long value) {
        points.put(point, value);
    }

    public static void record(int point, String value) {
        points.put(point, value);
    }

    public static void markPointWithValue(int point, String value) {
        record(point, value);
    }

    public static void begin() {
        points.clear();
    }

    public static void end() {
        mark(Integer.MAX_VALUE);
    }
}
