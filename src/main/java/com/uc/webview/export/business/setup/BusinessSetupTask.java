package com.uc.webview.export.business.setup;

import android.os.SystemClock;
import android.webkit.ValueCallback;

import com.uc.webview.export.business.BusinessWrapper;
import com.uc.webview.export.business.FlagSet;
import com.uc.webview.export.internal.setup.BaseSetupTask;
import com.uc.webview.export.utility.SetupTask;

import java.util.Map;

/**
 * The root setup task of the business layer (BusinessWrapper.getRootTask): the flags and error
 * stats of its runs, and the callbacks it gives the setups it starts, which pass their events on
 * to its own callbacks.
 */
public class BusinessSetupTask extends SetupTask<BusinessSetupTask, BusinessSetupTask> {
    public static final String TAG = "BusinessSetupTask";

    public final FlagSet initProcessFlags = new FlagSet();
    public final FlagSet initStateFlags = new FlagSet();
    public final FlagSet incCoreFlags = new FlagSet();
    public final FlagSet newCoreFlags = new FlagSet();
    public final FlagSet oldCoreFlags = new FlagSet();
    public final ErrorStats errorStats = new ErrorStats();

    /** Counts and times of a run, as texts for the error stat (ErrorStatsMap). */
    public static final class ErrorStats {
        public String initCount, initCountCost, secondaryCount, secondaryCountCost, successCount, successCountCost;
        public final Timer timer = new Timer();
    }

    /** Wall time (getElapsed) and this thread's CPU time (getCost) since it was made, in ms. */
    public static final class Timer {
        public final long startWall = SystemClock.elapsedRealtime();
        public final long startCpu = SystemClock.currentThreadTimeMillis();

        public long getElapsed() {
            return SystemClock.elapsedRealtime() - startWall;
        }

        public long getCost() {
            return SystemClock.currentThreadTimeMillis() - startCpu;
        }
    }

    /** A new root task is made on the next BusinessWrapper call. */
    public static void clearState() {
        synchronized (BusinessWrapper.class) {
            BusinessWrapper.rootTask = null;
        }
    }

    /** The task's own callback for the event gets the task, with the source's exception if any. */
    public static void dispatchCallback(BusinessSetupTask task, String event, BaseSetupTask source) {
        if (source.getTaskException() != null) task.setTaskException(source.getTaskException());
        task.dispatchEvent(event);
    }

    public static ValueCallback getExceptionCallback(BusinessSetupTask task) {
        return new ExceptionCallback(task);
    }

    public static ValueCallback getSetupCallback(BusinessSetupTask task) {
        return new DecompressCallback(task);
    }

    public static ValueCallback<BaseSetupTask> getInitSuccessCallback(BusinessSetupTask task) {
        return source -> dispatchCallback(task, "success", source);
    }

    public static ValueCallback<BaseSetupTask> getDieDelegateCallback(BusinessSetupTask task) {
        return source -> dispatchCallback(task, "die", source);
    }

    public static ErrorStats getErrorStats(BusinessSetupTask task) {
        return task.errorStats;
    }

    public static FlagSet getInitProcessFlags(BusinessSetupTask task) {
        return task.initProcessFlags;
    }

    public static FlagSet getInitStateFlags(BusinessSetupTask task) {
        return task.initStateFlags;
    }

    public static FlagSet getIncCoreFlags(BusinessSetupTask task) {
        return task.incCoreFlags;
    }

    public static FlagSet getNewCoreFlags(BusinessSetupTask task) {
        return task.newCoreFlags;
    }

    public static FlagSet getOldCoreFlags(BusinessSetupTask task) {
        return task.oldCoreFlags;
    }

    public static Object getTaskValue(BusinessSetupTask task, String key) {
        return task.getAttribute(key);
    }

    /** The new core's dex folder, attribute "bo_new_dex_dp". */
    public static String getNewDexPath(BusinessSetupTask task) {
        return (String) task.getAttribute("bo_new_dex_dp");
    }

    /** The options of a new core package ("bo_new_ucm_zf", "bo_new_ucm_z_type"): the task's attributes. */
    public static Map<String, Object> getNewZipOptions(BusinessSetupTask task) {
        return task.attributes;
    }

    /** The options of the old core's dex ("bo_old_dex_dp"): the task's attributes. */
    public static Map<String, Object> getOldDexOptions(BusinessSetupTask task) {
        return task.attributes;
    }
}
