/*
 * Abstract error that implementations fill in with a text description and an integer code, which
 * WebViewClient passes to its older onReceivedError.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

@Api
public abstract class WebResourceError {
    public abstract CharSequence getDescription();

    public abstract int getErrorCode();
}
