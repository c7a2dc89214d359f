package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;

/**
 * callback of UCCore init is fail.
 */
@Api
public interface NotAvailableUCListener {
  /*
   * @param errorCode is the error code of Cyclone.
   */
  public void onNotAvailable(int errorCode);
}
