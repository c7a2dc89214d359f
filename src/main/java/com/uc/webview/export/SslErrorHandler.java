/*
 * Handler subclass whose cancel forwards to the platform SslErrorHandler in delegate, which must
 * be set before cancel runs.
 */
package com.uc.webview.export;

import android.os.Handler;

import com.uc.webview.export.annotations.Api;

@Api
public class SslErrorHandler extends Handler{
    public android.webkit.SslErrorHandler delegate=null;

    public void cancel() {
        delegate.cancel();
    }


}
