/*
 * Exposes static entry points for setup tasks. One lazily created root task is shared by every
 * createTask call and collects key-value attributes. Decompress tasks are built fresh on each
 * call, with a fixed priority and fixed odex attributes.
 */
package com.uc.webview.export.business;

import android.content.Context;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.business.setup.BusinessSetup;
import com.uc.webview.export.business.setup.BusinessSetupTask;
import com.uc.webview.export.internal.setup.UCSetupException;
import com.uc.webview.export.internal.setup.SetupController;
import com.uc.webview.export.utility.SetupTask;

@Api
public class BusinessWrapper {
    /**
     * Null until the first getRootTask call; after that the same instance is returned for the life
     * of the class.
     */
    public static BusinessSetupTask rootTask;

    public static synchronized BusinessSetupTask getRootTask() {
        synchronized (BusinessWrapper.class) {
            if (rootTask == null) {
                rootTask = new BusinessSetupTask();
                rootTask.putAttribute("root_task_key", "BusinessSetupTask");
            }
            return rootTask;
        }
    }

    public static SetupTask createDecompressTask(String key, Object value) throws UCSetupException {
        // Each call builds a new task, so attributes never carry over between decompress tasks;
        // the caller's pair is applied after the three fixed ones.
        return new BusinessSetup().putAttribute("setup_priority", -20).putAttribute("root_task_key", "decompressAndODex").putAttribute("bo_continue_odex", Boolean.TRUE).putAttribute(key, value);
    }

    public static SetupTask createTask(String key, Object value) {
        // value is passed on only when it is a Context; any other value is reported as null.
        SetupController.onSetupStatus(9, value instanceof Context ? value : null);
        // Every call adds to the same root task, so attributes from separate calls accumulate on
        // one object.
        return getRootTask().putAttribute(key, value);
    }
}
