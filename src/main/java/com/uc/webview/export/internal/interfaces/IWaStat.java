/*
 * Records usage statistics in two in-memory maps: counts holds how often each key was recorded,
 * and values holds the latest string per key; onDestroy(true) empties both.
 */
package com.uc.webview.export.internal.interfaces;

import android.util.Pair;

import com.uc.webview.export.annotations.Interface;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's usage statistics. Stand-in for its statistics service: events are counted and
 * values kept in memory; upload() sends nothing.
 */
@Interface
public interface IWaStat {
    final class WaStat {
        public static final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
        public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
        public static volatile boolean paused = false;

        public static void stat(String key) {
            // merge starts an absent key at 1 and adds 1 otherwise, in one atomic step; for
            // example, three calls for "x" leave counts at x=3.
            counts.merge(key, 1, Integer::sum);
        }

        public static void stat(String key, String value, int flag) {
            addStat(key, value, flag);
        }

        public static void addStat(String key, String value, int flag) {
            // flag is not read. A second call for the same key replaces its value while its count
            // goes on to 2.
            values.put(key, value);
            stat(key);
        }

        public static void statData(Pair<String, HashMap<String, String>> data) {
            stat(data.first);
            // Only data.first is counted; the map's entries land in values without counts of their
            // own.
            if (data.second != null) values.putAll(data.second);
        }

        public static void reportEvent(String key) {
            stat(key);
        }

        public static void saveData() {
        }

        public static void upload() {
        }

        public static void onPause() {
            paused = true;
        }

        public static void onDestroy(boolean clear) {
            if (clear) {
                counts.clear();
                values.clear();
            }
        }
    }
}
