/*
 * On the update task's success event, reports sdk_vdls and calls UCCore.notifySuccess. That call
 * marks success in SDKFactory and fires the caller's optional success callback.
 */
package com.uc.webview.export.extension;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWaStat;

import java.util.Map;

public final class UpdateSuccessCallback implements ValueCallback {
  public final Context context;
  public final Map callbacks;

  public UpdateSuccessCallback(Context context, Map map) {
    this.context = context;
    callbacks = map;
  }

  @Override
  public final void onReceiveValue(Object value) {
    IWaStat.WaStat.reportEvent("sdk_vdls");
    UCCore.notifySuccess(context, callbacks);
  }
}
