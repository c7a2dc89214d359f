package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;

/**
 * The extension side of a web view that every core offers (WebViewAndroid.getCommonExtension).
 */
@Interface
public interface ICommonExtension {
}
