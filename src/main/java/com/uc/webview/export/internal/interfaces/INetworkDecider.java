package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;

/**
 * Decides for the core which requests go through the app's INetwork (UCCore.setNetwork).
 */
@Interface
public interface INetworkDecider {
}
