/*
 * Reports the sdk_vzs statistic when the update task fires unzipSuccess, as registered in
 * UCCore.doUpdate.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;

public final class UnzipSuccessStatCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
    IWaStat.WaStat.reportEvent("sdk_vzs");
  }
}
