/*
 * Message wrapper whose getData body is throw null, so a call to it raises NullPointerException.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

@Api
public class WebMessage {

    public String getData(){ throw null; }
}
