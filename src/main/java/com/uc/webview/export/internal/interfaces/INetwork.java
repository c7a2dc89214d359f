package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;

/**
 * A network stack the app hands to the core (UCCore.setNetwork).
 */
@Interface
public interface INetwork {
}
