/*
 * Base for a setup step bound to a sub-task and a shared SetupConfig, which hands work to the
 * TaskScheduler singleton and remembers the check types it submitted under a real group.
 * cancelPending later cancels each remembered type and forgets it. Submissions made with the NONE
 * group are never recorded, so they cannot be cancelled through this class.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.ThreadPoolHelper;

import java.util.HashSet;
import java.util.concurrent.Callable;

public abstract class BaseSetupStep {
    public UCSubSetupTask  subTask;
    public SetupConfig     state;
    public HashSet<TaskScheduler.CheckType>   pendingKeys = new HashSet<TaskScheduler.CheckType>();
    /**
     * Static, so this one monitor guards the pendingKeys of every step instance.
     */
    public static final Object lock = new Object();

    public BaseSetupStep(UCSubSetupTask subTask, SetupConfig state) {
        this.state = state;
        this.subTask = subTask;
    }

    public abstract boolean canRun();
    public abstract void doSetup();

    public static int getDefaultType() {
        return TaskScheduler.CheckGroup.NONE;
    }

    public final void submit(int group, TaskScheduler.CheckType type, Callable<?> task, final ValueCallback<Object> callback) {
        // Only grouped submissions are tracked; the scheduler call below runs outside the lock.
        if (group != TaskScheduler.CheckGroup.NONE) {
            synchronized (lock) {
                pendingKeys.add(type);
            }
        }

        TaskScheduler.getInstance().submit(group, type, task, callback);
    }

    public final void runSetupStep() {
        StartupTrace.mark(298);
        ThreadPoolHelper.resetCorePoolSize();

        if (!canRun()) {
            doSetup();
        }
    }

    public final void cancelPending() {
        synchronized (lock) {
            if (!pendingKeys.isEmpty()) {
                for (TaskScheduler.CheckType key : pendingKeys) {
                    TaskScheduler.getInstance().cancel(key);
                }

                pendingKeys.clear();
            }
        }
    }

}
