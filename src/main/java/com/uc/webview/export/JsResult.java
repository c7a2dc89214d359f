package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

/**
 * The page's answer to a JavaScript dialog.
 */
@Api
public interface JsResult {

    void cancel();

    void confirm();
}
