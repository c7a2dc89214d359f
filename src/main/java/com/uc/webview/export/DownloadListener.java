package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

/**
 * Told when a page starts a download.
 */
@Api
public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
