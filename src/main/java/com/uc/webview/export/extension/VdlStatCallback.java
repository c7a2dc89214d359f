/*
 * On beginDownload, reports sdk_vdl and records stage bit 1<<15 (32768), which UCCore.doUpdate
 * clears before each update.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.interfaces.IWaStat;

public final class VdlStatCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
    IWaStat.WaStat.reportEvent("sdk_vdl");
    SDKFactory.recordStage(1 << 15);
  }
}
