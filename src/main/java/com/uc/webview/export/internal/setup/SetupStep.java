/*
 * Base for one setup stage run as a Runnable. run() notifies the status callback before and after
 * the subclass's doWork(), records the progress range's ends with StartupTrace and logs the
 * elapsed time.
 */
package com.uc.webview.export.internal.setup;

import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.Log;

public abstract class SetupStep implements Runnable {
    public ValueCallback<SetupStep> statusCallback = null;
    public String tag = SetupStep.class.getSimpleName();
    public Pair<Integer, Integer> progressRange = null;

    /**
     * The status code is only logged; the callback receives the step itself, so a listener cannot
     * tell start from finish by the argument.
     */
    private void notifyStatusChange(int status) {
        Log.info(this.tag, "notifyStatusChange status:" + status);
        ValueCallback<SetupStep> callback = this.statusCallback;
        if (callback != null) {
            callback.onReceiveValue(this);
        }
    }

    public abstract void doWork();

    @Override // java.lang.Runnable
    public void run() {
        long startTime = StartupTrace.now();
        new StringBuilder().append(this.tag).append(".run");
        notifyStatusChange(1);
        Pair<Integer, Integer> range = this.progressRange;
        // The first value is recorded before the work and the second after, e.g. a range of (10,
        // 20) records 10 then 20; with no range both records are skipped.
        if (range != null) {
            StartupTrace.recordStep(range.first.intValue());
        }
        // If doWork throws, the finish notification, the end record and the cost log never happen.
        doWork();
        notifyStatusChange(2);
        Pair<Integer, Integer> rangeAfter = this.progressRange;
        if (rangeAfter != null) {
            StartupTrace.recordStep(rangeAfter.second.intValue());
        }
        new StringBuilder().append(this.tag).append(".run");
        Log.info(this.tag, "execute cost:" + (StartupTrace.now() - startTime));
    }

    public SetupStep() {
        this.statusCallback = null;
    }
}
