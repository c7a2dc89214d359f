package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;

/**
 * A call across the SDK and its core: an action number and its arguments.
 */
@Interface
public interface InvokeObject {
    Object invoke(int id, Object[] params);
}
