package com.uc.webview.export.internal.setup;

import com.uc.webview.export.business.BusinessWrapper;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out setup tasks by name (UCCore.getSetupTask): the root business setup task with the
 * named attribute set, as BusinessWrapper.createTask does; and keeps the conditions an update
 * must meet, by tag.
 */
public final class SetupTaskProvider {
    private static final SetupTaskProvider instance = new SetupTaskProvider();

    public final ConcurrentHashMap<String, Callable<Boolean>> conditions = new ConcurrentHashMap<>();

    public static SetupTaskProvider getInstance() {
        return instance;
    }

    public void addCondition(String tag, Callable<Boolean> condition) {
        conditions.put(tag, condition);
    }

    public UCAsyncTask createTask(String name, Object param) {
        return BusinessWrapper.getRootTask().putAttribute(name, param);
    }
}
