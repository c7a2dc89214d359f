/*
 * Stores one static Application, set by init(), and returns it from seven getters that differ only
 * in name and declared return type. Each getter returns null until init has run, and a later init
 * call replaces the stored value.
 */
package com.kevin.core.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no Context at hand. CoreApplication sets it in onCreate.
 */
public final class KlCore {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    public static Application app() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }
}
