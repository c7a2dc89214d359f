/*
 * When run, restarts the given update task. UpdateExceptionCallback posts it after a delay to
 * retry a failed download.
 */
package com.uc.webview.export.extension;

import com.uc.webview.export.utility.download.UpdateTask;

public final class RetryUpdateRunnable implements Runnable {
  public final UpdateTask task;

  public RetryUpdateRunnable(UpdateExceptionCallback callback, UpdateTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    task.start();
  }
}
