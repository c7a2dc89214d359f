package com.uc.webview.export.extension;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;
import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.cyclone.UCCyclone;
import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.tasks.CoreTasks;
import com.uc.webview.export.internal.interfaces.INetwork;
import com.uc.webview.export.internal.interfaces.INetworkDecider;
import com.uc.webview.export.internal.interfaces.InvokeObject;
import com.uc.webview.export.internal.interfaces.UCMobileWebKit;
import com.uc.webview.export.internal.setup.UCSetupException;
import com.uc.webview.export.internal.setup.SetupController;
import com.uc.webview.export.internal.setup.SetupCleaner;
import com.uc.webview.export.internal.setup.SetupTaskProvider;
import com.uc.webview.export.internal.uc.CoreEvent;
import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.Log;
import com.uc.webview.export.internal.utility.ReflectionUtil;
import com.uc.webview.export.internal.utility.SharedStore;
import com.uc.webview.export.internal.utility.ThreadPoolHelper;
import com.uc.webview.export.utility.SetupTask;
import com.uc.webview.export.utility.download.UpdateTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Control the UCCore.
 */
@Api
public class UCCore {

  /**
   * Unlike java.util.concurrent.Callable, call receives an argument of type T and may throw.
   */
  @Interface
  public interface Callable<V, T> {
      V call(T arg) throws Exception;
  }

  /**
   * Once set by updateUCPlayer, any later call in this process returns without starting another
   * update.
   */
  public static AtomicBoolean updating = new AtomicBoolean(false);
  /**
   * Get the file path of the UCCore's odex file.
   *
   * @param context the context of the APP who calls function.
   * @param version the version of the UCCore.
   * @return the absolute file path of the UCCore's odex file
   */
  public static String getOdexPath(Context context, String version) {
    // Resolves to <data dir>/odexs/<safe name built from version>, so each version gets its own
    // odex file.
    return ConfigUtils
        .getChildFile(ConfigUtils.getDataDir(context, "odexs"), ConfigUtils.toSafeName(ConfigUtils.getSafeName(context, version)))
        .getAbsolutePath();
  }

  /**
   * Update the UC player.
   *
   * @param context
   * @param declaimArg
   * @param allowUpdate
   * @throws UCSetupException
   */
  public static void checkAndUpdate(Context context, String declaimArg, java.util.concurrent.Callable<Boolean> allowUpdate) throws UCSetupException {
    // Same as updateUCPlayer with no result callbacks.
    updateUCPlayer(context, declaimArg, allowUpdate, null);
  }

  /**
   * Update the UC player.
   *
   * @param context
   * @param declaimArg
   * @param allowUpdate
   * @param callbacks Include the complete callback functions. "success" - called when the update is successful;
   *                  "exception" - a exception happen during the updating;
   *                  "exists" - called when the update already exists.
   * @throws UCSetupException
   */
  public static void updateUCPlayer(Context context, String declaimArg, java.util.concurrent.Callable<Boolean> allowUpdate, Map<String, ValueCallback> callbacks) throws UCSetupException {
    // Updates run only in the main process. Calls from other processes return quietly, with no
    // exception.
    if(!ConfigUtils.isMainProcess(context)) {
      String message = "ignore updateUCPlayer in process " + ConfigUtils.getProcessName(context);
      return;
    }
    // getAndSet checks and claims the flag in one atomic step, so two concurrent callers cannot
    // both start an update.
    if(updating.getAndSet(true)) {
      String message = "want to updateUCPlayer again - " + declaimArg;
      return;
    }
    // The update runs on a worker thread, and this method returns before any download begins.
    ThreadPoolHelper.startThread(new UpdateUCPlayerRunnable(context, declaimArg, allowUpdate, callbacks));
  }

  public static void doUpdate(Context context, String declaimArg, java.util.concurrent.Callable allowUpdate, Map callbacks) throws UCSetupException {
      File updateDir = UpdateTask.getPlayerRoot(context);
      // Clears every stage bit the download callbacks later record, from 1<<10 (1024) to 1<<16
      // (65536); for example 8192 is 1<<13 from VzStatCallback.
      SDKFactory.clearStage(1024L);
      SDKFactory.clearStage(2048L);
      SDKFactory.clearStage(4096L);
      SDKFactory.clearStage(8192L);
      SDKFactory.clearStage(16384L);
      SDKFactory.clearStage(32768L);
      SDKFactory.clearStage(65536L);
      // Clears error codes from an earlier attempt so they are not mixed with the values
      // CoreEventCallback stores for this run.
      SDKFactory.sdkStats.remove("sdk_ecur1");
      SDKFactory.sdkStats.remove("sdk_ecdl1");
      SDKFactory.sdkStats.remove("sdk_ecv1");
      SDKFactory.sdkStats.remove("sdk_ecuz1");

      CoreEventCallback evcb = new CoreEventCallback();
      UpdateTask task = new UpdateTask(context, declaimArg, updateDir.getAbsolutePath(), "libu3player.so", evcb, null, null);
      // All event callbacks are registered before start so no event fires without a handler.
      task.onEvent("beginDownload", new VdlStatCallback());
      task.onEvent("beginUnZip", new VzStatCallback());
      task.onEvent("unzipSuccess", new UnzipSuccessStatCallback());
      task.onEvent("check", new WifiCheckCallback(allowUpdate));
      task.onEvent("success", new UpdateSuccessCallback(context, callbacks));
      task.onEvent("failed", new UpdateFailedCallback());
      task.onEvent("exception", new UpdateExceptionCallback(callbacks));
      task.onEvent("exists", new UpdateExistsCallback(callbacks, updateDir));
      task.start();
  }

  public static void notifySuccess(Context context, Map callbacks) {
    // Success is marked before the caller's callback runs, so it still counts if that callback
    // throws. Callback errors are printed, not rethrown.
    SDKFactory.markSuccess(context);
    if(callbacks != null) {
      ValueCallback callback = (ValueCallback) callbacks.get("success");
      if(callback != null) {
        try {
          callback.onReceiveValue(null);
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Decompresses a core package file.
   *
   * @param context the context of the caller
   * @param zipPath the path of the core package file
   * @return the result of the decompression
   * @throws UCSetupException when error occurs
   */
  public static boolean decompressCore(Context context, String zipPath, String type, String destinationPath, boolean deleteZip)
      throws UCSetupException {
    StartupTrace.markPoint(20);
    // Trace points 20 and 21 bracket the decompression, and point 19 records the result as "1" or
    // "0".
    boolean retVal = UCCyclone.decompressFile(context, type, new File(zipPath), new File(destinationPath), null, deleteZip);
    StartupTrace.markPoint(21);
    StartupTrace.markPointWithValue(19, retVal ? "1" : "0");
    return retVal;
  }

  /**
   * Gets the decompressed directory of the file.
   *
   * @param context
   * @param file
   * @return The decompressed path.
   */
  public static String getDecompressDir(Context context, String file) {
      // Same "decompresses2" root that getDecompressRoot returns.
      String dir = ConfigUtils.getDataDir(context, "decompresses2").getAbsolutePath();
      return getDecompressPath(dir, file);
  }

  /**
   * Gets the update package path of the core according to UC core download link.
   *
   * @param context Application context.
   * @param coreName Declaim arguments of core.
   * @return update package path.
   */
  public static String getUpdateFile(Context context, String coreName) {
      File updateDir = ConfigUtils.getDataDir(context,"updates");
      // The file is named by a hash of coreName, so the same name always maps to the same update
      // file.
      return new File(updateDir, UCCyclone.hashString(coreName)).getAbsolutePath();
  }

  public static String getDecompressPath(String decompressRoot, String declaim) {
      // Path is <root>/<hash of absolute path>/<time key from length and lastModified>. A replaced
      // file with a different size or time gets a fresh directory, so old output is not reused.
      File declaimFile = new File(declaim);
      return new File(decompressRoot, UCCyclone.hashString(declaimFile.getAbsolutePath()) + "/" +
          UCCyclone.buildTimeKey(declaimFile.length(), declaimFile.lastModified())).getAbsolutePath();
  }

  public static String getDecompressRoot(Context context) {
    String dir = ConfigUtils.getDataDir(context, "decompresses2").getAbsolutePath();
      return dir;
  }

  /**
   * Gets a global value.
   *
   * @param key The key of the value.
   * @return The Global value of the key
   */
  public static Object getGlobalValue(String key) {
    return SharedStore.getInstance().get(key);
  }

  /**
   * Get the property of the UCCore.
   *
   * @param key the name of the property.
   * @return the value of the specified property
   */
  public static String getCoreString(String key) {
    return CoreTasks.coreStrings.getCoreString(key);
  }

  public static Object notifyCoreEvent(int event, Object value) {
    // Core type 1 is reached by reflection through a CoreEvent wrapper, and type 3 directly
    // through UCMobileWebKit. Other types, a null coreKit, or a thrown error give null.
    if(Integer.valueOf(1).equals(WebView.getCoreType()) && SDKFactory.coreKit != null) {
      Log.d("notifyCoreEvent", "notifyCoreEvent");
      try {
        Object retObject = ReflectionUtil.invokeVirtual(SDKFactory.coreKit, "notifyCoreEvent", new Class[]{InvokeObject.class},
            new Object[]{new CoreEvent(event, value)});
        return retObject;
      } catch (Throwable e) {
        Log.e("notifyCoreEvent", "notifyCoreEvent", e);
      }
    } else if(Integer.valueOf(3).equals(WebView.getCoreType()) && SDKFactory.coreKit != null) {
      try {
        return ((UCMobileWebKit) SDKFactory.coreKit).notifyEvent(event, value);
      } catch (Exception e) {
        Log.e("notifyCoreEvent", "notifyCoreEvent error=", e);
      }
    }
    return null;
  }

  public static Object callCoreAction(int action, Context context, Object[] args) {
    return SetupCleaner.invokeAction(action, context, args);
  }

  /**
   * Set the SDK flag.
   *
   * @param flag
   */
  public static void setSdkFlag(String flag) {
    CoreTasks.setSdkFlag(flag);
  }

  /**
   * Puts a global value.
   *
   * @param key
   * @param value
   * @return
   */
  public static boolean putGlobalValue(String key, Object value) {
    return SharedStore.getInstance().put(key, value);
  }

  /**
   * Set log switch for developer.
   *
   * @param enabled To indicate if log is enabled or not.
   */
  public static void setLogEnabled(boolean enabled) {
    // The enabled flag is passed both directly and as the first element of the argument array.
    Log.setEnabled(enabled, new Object[]{enabled, Boolean.TRUE, null, "[all]", "[all]"});
  }

  /**
   * Sets the network and its decider.
   *
   * @param iNetwork
   * @param iNetworkDecider
   */
  public static void setNetwork(INetwork iNetwork, INetworkDecider iNetworkDecider) {
    // Core type 2 ignores custom networking. The call also does nothing while coreKit is null.
    if(Integer.valueOf(2).equals(WebView.getCoreType())) {
      return;
    }
    if(SDKFactory.coreKit != null) {
      SDKFactory.coreKit.setNetwork(iNetwork, iNetworkDecider);
    }
  }

  /**
   *  add a custom update condition
   * @param context must be the Application context
   * @param tag tag of the condition
   * @param condition the condition to add
   * @throws UCSetupException
   */
  public static void addUpdateCondition(Context context, String tag, java.util.concurrent.Callable<Boolean> condition) throws UCSetupException {
    SetupTaskProvider.getInstance().addCondition(tag, condition);
  }

  /**
   * Get the SetupTask of the given name.
   * @param name task name
   * @param param may be your custom parameters
   * @return task object
   */
  public static SetupTask getSetupTask(String name, Object param) {
    // Setup status 9 is reported first, passing param only when it is a Context. The created task
    // is cast to SetupTask, so a task of any other type throws ClassCastException.
    SetupController.onSetupStatus(9, param instanceof Context ? param : null);
    return (SetupTask) SetupTaskProvider.getInstance().createTask(name, param);
  }
}
