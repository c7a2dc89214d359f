package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Passes successful results to onWakeUp; a result without parameters arrives as empty AppData.
 */
public abstract class AppWakeUpAdapter implements AppWakeUpListener {

    @Override
    public void onWakeUpFinish(AppData appData, String error) {
        if (error == null) {
            onWakeUp(appData == null ? new AppData() : appData);
        }
    }

    public abstract void onWakeUp(AppData appData);
}
