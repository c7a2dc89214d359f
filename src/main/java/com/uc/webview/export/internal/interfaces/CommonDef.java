package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;

/**
 * Shared state between the SDK and its core: createWindowFlag is 1 while a chrome client is
 * asked to create a window.
 */
@Interface
public class CommonDef {
    public static int createWindowFlag = 0;
}
