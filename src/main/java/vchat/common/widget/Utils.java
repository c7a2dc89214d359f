/*
 * Counts started activities through lifecycle callbacks that init registers on the Application,
 * and treats the app as foreground while that count is above zero. Listeners sit in a static map
 * under a key the caller picks, and hear only the 0-to-1 and 1-to-0 changes; isAppForeground reads
 * the same counter.
 */
package vchat.common.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells registered listeners when the app goes to the background (its last started activity
 * stops) and back to the foreground. init must run once, from the Application.
 */
public class Utils {

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Insertion order fixes the calling order; putting a new listener under a key already present
     * replaces it but keeps the key's first place.
     */
    private static final Map<Object, OnAppStatusChangedListener> LISTENERS = new LinkedHashMap<>();
    private static int startedCount;
    private static boolean initialized;

    public static synchronized void init(Application app) {
        if (initialized) return;
        initialized = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value, so only the start that lifts the
                // count from 0 notifies. Going from activity A to B starts B before A stops (1, 2,
                // 1), so no event fires.
                if (startedCount++ == 0) {
                    // Copying to an array first lets a listener register another during the
                    // callback without disturbing the iteration.
                    for (OnAppStatusChangedListener l : LISTENERS.values().toArray(new OnAppStatusChangedListener[0])) {
                        l.onForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The check keeps the count from going below zero when a stop arrives that no
                // counted start preceded.
                if (startedCount > 0 && --startedCount == 0) {
                    for (OnAppStatusChangedListener l : LISTENERS.values().toArray(new OnAppStatusChangedListener[0])) {
                        l.onBackground();
                    }
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static void registerAppStatusChangedListener(Object key, OnAppStatusChangedListener listener) {
        LISTENERS.put(key, listener);
    }

    /** Registers the heartbeat's listener, the same way as any other. */
    public static void setupHeart(Object key, OnAppStatusChangedListener listener) {
        registerAppStatusChangedListener(key, listener);
    }

    public static boolean isAppForeground() {
        return startedCount > 0;
    }
}
