package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;

/**
 * The app's client for the U4 core's own web view events (UCExtension.setClient).
 */
@Api
public class UCClient {
}
