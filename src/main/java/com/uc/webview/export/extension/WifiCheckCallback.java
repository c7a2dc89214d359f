/*
 * Vetoes an update at the task's check event by throwing when the caller's allowUpdate returns
 * false. A null callable allows the update.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import java.util.concurrent.Callable;

public final class WifiCheckCallback implements ValueCallback {
  public final Callable allowUpdate;

  public WifiCheckCallback(Callable allowUpdate) {
    this.allowUpdate = allowUpdate;
  }

  @Override
  public final void onReceiveValue(Object value) {
    try {
      // The refusal is caught below and wrapped again, so callers see a RuntimeException whose
      // cause is the refusal or any failure of call().
      if(allowUpdate != null && !((Boolean) allowUpdate.call())) {
        throw new RuntimeException("Update should be in wifi network.");
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
