package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

/**
 * One end of a message channel between the app and a page (WebViewAndroid.createWebMessageChannels).
 */
@Api
public class WebMessagePort {
}
