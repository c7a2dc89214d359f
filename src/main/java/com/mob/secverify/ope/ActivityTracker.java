/*
 * Singleton Application.ActivityLifecycleCallbacks that remembers the most recently resumed
 * Activity through a weak reference. It forwards created, started, resumed and destroyed events to
 * an optional delegate. getSupportedActivity returns the remembered activity only when its exact
 * class is in the supported set.
 */
package com.mob.secverify.ope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mob.secverify.SecLogger;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	private ActivityTracker() {
	}

	private static ActivityTracker instance;

	/**
	 * Created lazily on the first call, under a class lock.
	 */
	public static ActivityTracker getInstance() {
		if (instance == null) {
			synchronized (ActivityTracker.class) {
				if (instance == null) {
					instance = new ActivityTracker();
				}
			}
		}
		return instance;
	}

	private WeakReference<Activity> currentActivityRef;
	private Application.ActivityLifecycleCallbacks delegateCallbacks;
	private HashSet<Class> supportedActivities;

	public Activity getSupportedActivity() {
		Activity activity = getCurrentActivity();
		if (activity == null) {
			return null;
		}
		// The match is on the exact runtime class, so a subclass of a listed activity is not
		// returned. Without a set, nothing is returned.
		if (supportedActivities == null || !supportedActivities.contains(activity.getClass())) {
			return null;
		}
		return activity;
	}

	public Activity getCurrentActivity() {
		if (currentActivityRef != null) {
			return currentActivityRef.get();
		}
		return null;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// A NoClassDefFoundError from the delegate is logged and swallowed here and in
		// onActivityStarted; the resumed and destroyed forwards are not guarded.
		try {
			if (delegateCallbacks != null) {
				delegateCallbacks.onActivityCreated(activity, savedInstanceState);
			}
		} catch (NoClassDefFoundError e) {
			SecLogger.getInstance().log(e) ;
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		try {
			if (delegateCallbacks != null) {
				delegateCallbacks.onActivityStarted(activity);
			}
		} catch (NoClassDefFoundError e) {
			SecLogger.getInstance().log(e) ;
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		SecLogger.getInstance().log(activity.getClass().getSimpleName() + " " + "onActivityResumed." );
		// Held weakly, so the tracker does not keep a finished activity in memory.
		currentActivityRef = new WeakReference<Activity>(activity);

		if (delegateCallbacks != null) {
			delegateCallbacks.onActivityResumed(activity);
		}
	}

	/**
	 * Pausing does not clear the reference; it lasts until onActivityStopped.
	 */
	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		SecLogger.getInstance().log(activity.getClass().getSimpleName() + " " + "onActivityStopped." );
		// The reference is cleared only when the stopped activity is still the current one.
		// Example: going from A to B, B resumes first and then A stops, so B stays current.
		if (currentActivityRef != null && currentActivityRef.get() == activity) {
			currentActivityRef.clear();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		SecLogger.getInstance().log(activity.getClass().getSimpleName() + " " + "onActivityDestroyed." );
		if (delegateCallbacks != null) {
			delegateCallbacks.onActivityDestroyed(activity);
		}
	}
}
