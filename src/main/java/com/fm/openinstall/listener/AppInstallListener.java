package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Result of getInstall: the install parameters, or an error message.
 */
public interface AppInstallListener {

    void onInstallFinish(AppData appData, String error);
}
