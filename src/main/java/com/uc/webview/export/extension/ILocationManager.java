package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;

/**
 * The location source the app gives the U4 core (UCMobileWebKit.setLocationManager).
 */
@Api
public interface ILocationManager {
}
