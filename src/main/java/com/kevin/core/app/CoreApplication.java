package com.kevin.core.app;

import androidx.multidex.MultiDexApplication;

/**
 * Base application of the app: makes the application reachable through KlCore and lets AppManager
 * follow the activities.
 */
public class CoreApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        KlCore.init(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
