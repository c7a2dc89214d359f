/*
 * Keeps every activity that has been created and not yet destroyed, oldest first, and lets other
 * code look up the newest one or one of a given class, or finish some or all of them. The list is
 * guarded by this object's monitor. The finishing loops walk a copy, so removals during the walk
 * don't disturb the iteration.
 */
package com.kevin.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, filled by the lifecycle callbacks that CoreApplication registers.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared instance; only this object is registered for lifecycle callbacks, so a separately
     * made AppManager would keep an empty list.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * The most recently created activity still alive, which need not be the one in front; null
     * when none is alive.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    /**
     * Matches the exact runtime class, so a subclass of cls doesn't match; with two instances of
     * one class the older one is returned.
     */
    public synchronized Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Finishes the screens of the login flow (the activities named *LoginActivity).
     */
    public synchronized void finishLoginActivities() {
        // Matches on the end of the simple class name, so PhoneLoginActivity and LoginActivity are
        // both finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().endsWith("LoginActivity")) {
                activity.finish();
            }
        }
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removes by equality; an activity that isn't in the list leaves it unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
