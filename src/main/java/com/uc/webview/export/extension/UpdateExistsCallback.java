/*
 * Handles the update task's exists event, fired when the package is already present. It notifies
 * the caller's optional exists callback, then waits and prunes the update directory.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.cyclone.UCCyclone;
import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.utility.download.UpdateTask;

import java.io.File;
import java.util.Map;

public final class UpdateExistsCallback implements ValueCallback {
  public final Map callbacks;
  public final File file;

  public UpdateExistsCallback(Map map, File file) {
    callbacks = map;
    this.file = file;
  }

  @Override
  public final void onReceiveValue(Object value) {
    UpdateTask task = (UpdateTask) value;
    if(callbacks != null) {
      ValueCallback callback = (ValueCallback) callbacks.get("exists");
      if(callback != null) {
        try {
          callback.onReceiveValue(null);
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
    // After a delay, clean up the update directory when the existing target is the core in use.
    try {
      // This blocks the calling thread for ten seconds. Any exception, including interruption, is
      // printed and swallowed.
      Thread.sleep(10000);
      // Deletion runs only when the target path plus '/' equals SDKFactory.coreDirPath; the target
      // file is passed to recursiveDelete along with the root.
      if((task.getTargetFile().getAbsolutePath() + '/').equals(SDKFactory.coreDirPath)) {
        UCCyclone.recursiveDelete(file, true, task.getTargetFile());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
