package com.mob.secverify.ui;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The views the app adds to the sign-in page; release() lets them go when the page ends.
 */
public class UiRegister {
    private static final UiRegister instance = new UiRegister();

    public final CopyOnWriteArrayList<View> customViews = new CopyOnWriteArrayList<>();

    public static UiRegister getInstance() {
        return instance;
    }

    public void release() {
        customViews.clear();
    }
}
