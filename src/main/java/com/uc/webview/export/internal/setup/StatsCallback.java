/*
 * Collects setup statistics from SetupTask values and forwards them. A stat with no detail map
 * goes straight to WaStat by name; others are queued in stats, and the whole queue is flushed, to
 * the wrapped callback or else to WaStat.statData, when the stat is not judged new or logging is
 * enabled.
 */
package com.uc.webview.export.internal.setup;

import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.utility.Log;
import com.uc.webview.export.utility.SetupTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class StatsCallback implements ValueCallback {
    public final SetupHost owner;
    public final ValueCallback callback;
    public LinkedList<Pair<String, HashMap<String, String>>> stats;
    public StatsCallback(SetupHost owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
        this.stats = new LinkedList<Pair<String, HashMap<String, String>>>();
    }
    @Override
    public final void onReceiveValue(Object task) {
        SetupTask setupTask = (SetupTask) task;
        if (setupTask.getStat().second == null) {
            IWaStat.WaStat.stat((String) setupTask.getStat().first);
        } else {
            stats.add(setupTask.getStat());
            // coreIsNew is true for a non-empty name unless the ready core has type 2. Example:
            // name "x" with no ready core gives true, so the queue is kept unless Log.enabled;
            // with a ready type-2 core it is false and the queue flushes.
            boolean hasReadyCore = UCSetupTask.runningInfo != null;
            boolean isReadyCoreTwo = hasReadyCore && UCSetupTask.runningInfo.coreType == 2;
            boolean isReadyCoreSys = hasReadyCore && !isReadyCoreTwo;
            boolean coreIsNew = !((String) setupTask.getStat().first).equals("") && !isReadyCoreTwo;
            if (!coreIsNew || Log.enabled) {
                Iterator iterator = stats.iterator();

                while(iterator.hasNext()) {
                    Pair<String, HashMap<String, String>> stat = (Pair)iterator.next();
                    if ("sdk_7z".equals(stat.first) || "sdk_vrf_detail".equals(stat.first) || "".equals(stat.first)) {
                    }
                    if (callback == null) {
                        IWaStat.WaStat.statData(stat);
                    } else {
                        // The same setupTask object is reused for every queued stat, its stat
                        // field overwritten before each callback call.
                        setupTask.stat = stat;
                        callback.onReceiveValue(setupTask);
                    }
                }
                stats.clear();
            } else if (isReadyCoreSys) {
                stats.clear();
            }
        }

    }
}
