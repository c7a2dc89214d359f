package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Passes successful results to onInstall; a result without parameters arrives as empty AppData.
 */
public abstract class AppInstallAdapter implements AppInstallListener {

    @Override
    public void onInstallFinish(AppData appData, String error) {
        if (error == null) {
            onInstall(appData == null ? new AppData() : appData);
        }
    }

    public abstract void onInstall(AppData appData);
}
