/*
 * Handles the update task's exception event. It first notifies the caller's optional exception
 * callback, then schedules up to three retries, each one minute later.
 */
package com.uc.webview.export.extension;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.uc.webview.export.utility.download.UpdateTask;

import java.util.Map;

public final class UpdateExceptionCallback implements ValueCallback {
  // Retry count of update download when download exceptions.
  public int retryCount;
  public final Map callbacks;

  public UpdateExceptionCallback(Map map) {
    retryCount = 3;
    callbacks = map;
  }

  @Override
  public final void onReceiveValue(Object value) {
    UpdateTask task = (UpdateTask) value;
    if(callbacks != null) {
      ValueCallback callback = (ValueCallback) callbacks.get("exception");
      if(callback != null) {
        // Errors from the caller's callback are printed and swallowed, so the retry below still
        // runs.
        try {
          callback.onReceiveValue(null);
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
    // The post-decrement lets counts 3, 2 and 1 retry; at 0 the count becomes -1 and no further
    // retry is posted.
    if(retryCount-- > 0) {
      (new Handler(Looper.getMainLooper())).postDelayed(new RetryUpdateRunnable(this, task), 60000);
    }
  }
}
