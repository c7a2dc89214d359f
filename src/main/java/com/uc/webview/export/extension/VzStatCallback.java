/*
 * On beginUnZip, reports sdk_vz and records stage bit 1<<13 (8192), which UCCore.doUpdate clears
 * before each update.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.interfaces.IWaStat;

public final class VzStatCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
    IWaStat.WaStat.reportEvent("sdk_vz");
    SDKFactory.recordStage(1 << 13);
  }
}
