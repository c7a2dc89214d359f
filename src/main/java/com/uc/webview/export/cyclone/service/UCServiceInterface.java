package com.uc.webview.export.cyclone.service;

import com.uc.webview.export.cyclone.Constant;

/**
 * Marker for a service that UCService hands out by its interface type (UCDex, UCUnSevenZip,
 * UCVmsize).
 */
@Constant
public interface UCServiceInterface {
}
