package com.mob.secverify.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.mob.secverify.SecLogger;

/**
 * A page the SDK shows inside an activity: show() puts it in the activity, sets the page's layout
 * (getContentViewId, when it has one) and creates it; the activity hands its key, click, resume
 * and destroy events on. Clicks on the page's views reach onViewClicked.
 */
public abstract class BasePage implements View.OnClickListener {
    protected Activity activity;
    protected Intent intent;

    public void show(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
        onCreate();
        onResume();
    }

    public void onCreate() {
        try {
            getTitleStyle(new TitleStyle());
            int layout = getContentViewId();
            if (activity != null && layout > 0) {
                activity.setContentView(layout);
            }
            onViewCreated();
        } catch (Throwable t) {
            onError(t);
        }
    }

    protected abstract void getTitleStyle(TitleStyle titleStyle);

    protected abstract int getContentViewId();

    protected abstract void onViewCreated();

    public void onResume() {
    }

    public void onDestroy() {
    }

    protected void onError(Throwable t) {
        SecLogger.getInstance().logError(t);
    }

    /** The title bar's back button; true when the page handled it. */
    protected boolean onLeftEvent() {
        return false;
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    protected void onViewClicked(View view) {
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }
}
