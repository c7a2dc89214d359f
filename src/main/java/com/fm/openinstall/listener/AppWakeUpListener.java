package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Result of getWakeUp: the link's parameters, or an error message.
 */
public interface AppWakeUpListener {

    void onWakeUpFinish(AppData appData, String error);
}
