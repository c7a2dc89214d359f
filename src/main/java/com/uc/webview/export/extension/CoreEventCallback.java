/*
 * Turns update-task event codes into SDK startup records. Codes one to five set stage bits, and
 * codes six to nine store args[1] as an integer statistic. UCCore.doUpdate clears both kinds
 * before each update run.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.SDKFactory;

public final class CoreEventCallback implements ValueCallback<Object[]> {
  @Override public final void onReceiveValue(Object[] args) {
    // args[0] must be an Integer, and unknown codes are ignored. For example, code 4 records 1<<14
    // (16384); bits 13 and 15 come from VzStatCallback and VdlStatCallback.
    switch ((Integer) args[0]) {
      case 1:
        SDKFactory.recordStage(1 << 10);
        break;
      case 2:
        SDKFactory.recordStage(1 << 11);
        break;
      case 3:
        SDKFactory.recordStage(1 << 12);
        break;
      case 4:
        SDKFactory.recordStage(1 << 14);
        break;
      case 5:
        SDKFactory.recordStage(1 << 16);
        break;
      case 6:
        SDKFactory.sdkStats.put("sdk_ecur1", (Integer) args[1]);
        break;
      case 7:
        SDKFactory.sdkStats.put("sdk_ecdl1", (Integer) args[1]);
        break;
      case 8:
        SDKFactory.sdkStats.put("sdk_ecv1", (Integer) args[1]);
        break;
      case 9:
        SDKFactory.sdkStats.put("sdk_ecuz1", (Integer) args[1]);
        break;
    }
  }
}
