package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;

/**
 * This callback is invoked after the init is done.
 */
@Api
public interface InitCallback {
    /**
     * Init is done.
     */
    public void onInit();
}
