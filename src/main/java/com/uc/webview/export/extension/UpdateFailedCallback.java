/*
 * On the update task's failed event, asks the task to schedule deletion of its files.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.utility.download.UpdateTask;

public final class UpdateFailedCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
    UpdateTask task = (UpdateTask) value;
    task.scheduleFileDelete();
  }
}
