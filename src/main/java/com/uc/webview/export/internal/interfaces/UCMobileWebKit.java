package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.extension.ILocationManager;

/**
 * The U4 core's web kit as the SDK calls it. Only a loaded U4 core implements it, and none is
 * part of this build (CoreFactory.createWebKit refuses).
 */
@Interface
public interface UCMobileWebKit extends InvokeObject {
    void setLocationManager(ILocationManager locationManager);

    Object notifyEvent(int event, Object value);

    void setNetwork(INetwork network, INetworkDecider decider);
}
