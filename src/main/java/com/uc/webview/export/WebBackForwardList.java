/*
 * Wraps a platform back-forward list in a public field; its synchronized clone override returns
 * null instead of a copy.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

@Api
public class WebBackForwardList {
    public android.webkit.WebBackForwardList delegate;


    @Override
    public synchronized WebBackForwardList clone() {
        return null;
    }

}
