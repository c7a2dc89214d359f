/*
 * A Runnable that forwards run() to the UCDex service registered with UCService; with no
 * registered implementation, getService throws UCKnownException 2019, so run fails instead of
 * doing nothing.
 */
package com.uc.webview.export.cyclone;

@Constant
public class UCDex implements Runnable {
    public static com.uc.webview.export.cyclone.service.UCDex getService() {
        com.uc.webview.export.cyclone.service.UCDex impl = (com.uc.webview.export.cyclone.service.UCDex) UCService.getService(com.uc.webview.export.cyclone.service.UCDex.class);
        if (impl != null) {
            return impl;
        }
        throw new UCKnownException(2019, "The implement of UCDex service is not registered.");
    }

    @Override
    public void run() {
        getService().run();
    }
}
