/*
 * Runs a download of one URL into a per-URL directory and refuses a second instance whose URL hash
 * is still registered in runningTasks. The constructor records the URL, save directory and
 * intervals in fixed-index arrays and creates the DownloadTask; callers register listeners with
 * onEvent, then call start, which wraps each listener in an adapter and hands the adapters to the
 * DownloadTask before starting it. Static accessors let those adapters read and update state,
 * progress and holders. Flag files in a cache root decide isValidCache.
 */
package com.uc.webview.export.utility.download;

import android.content.Context;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.cyclone.UCCyclone;
import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.setup.UCSetupException;
import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.SharedStore;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

@Api
public class UpdateTask {
    public static final String TAG = "UpdateTask";
    /**
     * Maps each id (url.hashCode() widened to long) to itself, so it works as a set of URLs with a
     * live task; the constructor fills it and, in this class, only finalize empties it.
     */
    public static final ConcurrentHashMap<Long, Long> runningTasks = new ConcurrentHashMap<>();

    /**
     * Index 0 is the URL, 1 the save directory and 2 UCCyclone.hashString(url), which
     * getTargetFile uses as the subdirectory name.
     */
    public final String[] taskInfo = new String[3];
    /**
     * Index 0 holds the id, 1 and 2 the lazily fetched getFileInfo pair used by getTargetFile, 4
     * the callback interval and 5 the check interval.
     */
    public final long[] longValues = new long[6];
    /**
     * One listener slot per event name accepted by onEvent, in order from success=0 through
     * deleteDownFile=11; slots with no listener stay null.
     */
    public final ValueCallback<UpdateTask>[] eventCallbacks = new ValueCallback[12];
    /**
     * getException returns index 1, and start, scheduleFileDelete and getDownloadUrl cast index 2
     * to DownloadTask.
     */
    public final Object[] holders = new Object[3];//context/throwable/task

    public int state = 0;
    /**
     * The constructor always overwrites this default, even with null.
     */
    public String fileName = "sdk_shell.jar";
    public int progress = 0;
    public ValueCallback<Object[]> completionCallback;

    public UpdateTask(Context context, String url, String saveDirPath, String playerFileName, ValueCallback<Object[]> completionCallback, Long callbackInterval, Long checkInterval) {
        if (callbackInterval == null)
            callbackInterval = 60000L;
        if (checkInterval == null)
            checkInterval = 7 * 24 * 60 * 60 * 1000L;
        // Distinct URLs with equal hashCode values share an id, so the second is rejected as a
        // duplicate; a null url throws NullPointerException before anything is registered.
        long id = url.hashCode();
        // Locking the map makes the containsKey check and the put one step, so two constructors
        // racing on the same URL cannot both register.
        synchronized (runningTasks) {
            if (runningTasks.containsKey(id)) {
                throw new RuntimeException("Duplicate task.");
            } else {
                runningTasks.put(id, id);
            }
        }
        IWaStat.WaStat.stat("sdk_ucm");
        this.completionCallback = completionCallback;//完成回调
        longValues[0] = id;//id 用于判断是否可以启动同名任务
        longValues[4] = callbackInterval;
        longValues[5] = checkInterval;
        taskInfo[0] = url;
        taskInfo[1] = saveDirPath;//保存文件到指定目录
        taskInfo[2] = UCCyclone.hashString(url);
        holders[0] = context;
        holders[2] = new DownloadTask(context, url, completionCallback);
        this.fileName = playerFileName;
    }

    public static int setState(UpdateTask task, int value) {
        task.state = value;
        return value;
    }

    public static ValueCallback getCompletionCallback(UpdateTask task) {
        return task.completionCallback;
    }

    public static Object[] getHolders(UpdateTask task) {
        return task.holders;
    }

    public static int setProgress(UpdateTask task, int value) {
        task.progress = value;
        return value;
    }

    public static long[] getLongValues(UpdateTask task) {
        return task.longValues;
    }

    public static String getFileName(UpdateTask task) {
        return task.fileName;
    }

    public static int getState(UpdateTask task) {
        return task.state;
    }

    public static int getProgress(UpdateTask task) {
        return task.progress;
    }

    /**
     * A path stored under "ucPlayerRoot" in SharedStore takes precedence over the default
     * "ucplayer" data directory.
     */
    public static final File getPlayerRoot(Context context) throws UCSetupException {
        if (SharedStore.getInstance().get("ucPlayerRoot") != null) {
            return new File((String) SharedStore.getInstance().get("ucPlayerRoot"));
        }
        return ConfigUtils.getDataDir(context, "ucplayer");
    }

    /**
     * True only if root and root/md5 exist and then either neither of the first two named files
     * exists or either of the last two does; writeFlagFile(false) creates the first and
     * writeFlagFile(true) the third, so a true flag outweighs a false one.
     */
    public static boolean isValidCache(File root, String md5) {
        if (root.exists())
            if (new File(root, md5).exists())
                if (!new File(root, "299772b0fd1634653ae3c31f366de3f8").exists() && !new File(root, "c34d62af061f389f7e4c9f0e835f7a54").exists() || new File(root, "2e67cdbeb4ec133dcc8204d930aa7145").exists() || new File(root, "95b70b3ec9f6407a92becf890996088d").exists()) {
                    return true;
                }
        return false;
    }

    public static void writeFlagFile(File root, boolean valid) throws Exception {
        if (valid) {
            new File(root, "2e67cdbeb4ec133dcc8204d930aa7145").createNewFile();
        } else {
            new File(root, "299772b0fd1634653ae3c31f366de3f8").createNewFile();
        }
    }

    /**
     * Removes only the file that writeFlagFile(true) creates, so a flag from writeFlagFile(false)
     * stays in place.
     */
    public static void deleteFlagFile(File root) {
        new File(root, "2e67cdbeb4ec133dcc8204d930aa7145").delete();
    }

    /**
     * Names match case-sensitively, a repeat registration replaces the earlier listener, and an
     * unknown name throws (a null one throws NullPointerException); returns this for chaining, and
     * must come before start, which reads the slots only once.
     */
    public UpdateTask onEvent(String ev, ValueCallback<UpdateTask> callback) {
        if (ev.equals("success")) {
            eventCallbacks[0] = callback;
        } else if (ev.equals("failed")) {
            eventCallbacks[1] = callback;
        } else if (ev.equals("recovered")) {
            eventCallbacks[2] = callback;
        } else if (ev.equals("progress")) {
            eventCallbacks[3] = callback;
        } else if (ev.equals("exception")) {
            eventCallbacks[4] = callback;
        } else if (ev.equals("check")) {
            eventCallbacks[5] = callback;
        } else if (ev.equals("exists")) {
            eventCallbacks[6] = callback;
        } else if (ev.equals("beginDownload")) {
            eventCallbacks[7] = callback;
        } else if (ev.equals("beginUnZip")) {
            eventCallbacks[8] = callback;
        } else if (ev.equals("unzipSuccess")) {
            eventCallbacks[9] = callback;
        } else if (ev.equals("downloadException")) {
            eventCallbacks[10] = callback;
        } else if (ev.equals("deleteDownFile")) {
            eventCallbacks[11] = callback;
        } else {
            throw new RuntimeException("The given event:" + ev + " is unknown.");
        }
        return this;
    }

    public UpdateTask start() {
        final ValueCallback<UpdateTask> success = eventCallbacks[0];
        final ValueCallback<UpdateTask> failed = eventCallbacks[1];
        final ValueCallback<UpdateTask> recovered = eventCallbacks[2];
        final ValueCallback<UpdateTask> progress = eventCallbacks[3];
        final ValueCallback<UpdateTask> exception = eventCallbacks[4];
        final ValueCallback<UpdateTask> check = eventCallbacks[5];
        final ValueCallback<UpdateTask> exists = eventCallbacks[6];
        final ValueCallback<UpdateTask> beginDownload = eventCallbacks[7];
        final ValueCallback<UpdateTask> beginUnZip = eventCallbacks[8];
        final ValueCallback<UpdateTask> unzipSuccess = eventCallbacks[9];
        final ValueCallback<UpdateTask> downloadException = eventCallbacks[10];
        final ValueCallback<UpdateTask> deleteDownFile = eventCallbacks[11];

        String url = taskInfo[0];

        DownloadTask task = (DownloadTask) holders[2];
        state = 0;

        /**
         * 这里做了更新操作一些操作回调的调用（如失败、成功等）最基本的回调
         */
        final StatusChangeHandler handleStatusChangeWrapper = new StatusChangeHandler(this, progress, url, task, failed, beginUnZip, unzipSuccess, success, exception);
        // A single StatusChangeHandler, built from the progress, failed, unzip, success and
        // exception listeners, is handed to both the success and the exists adapters.
        task.onEvent("check", new CheckCallback(this, check));
        task.onEvent("success", new SuccessCallback(this, handleStatusChangeWrapper));
        task.onEvent("exists", new ExistsCallback(this, handleStatusChangeWrapper));
        task.onEvent("delete", new DeleteCallback(this, deleteDownFile));
        task.onEvent("failed", new FailedCallback(this, failed));
        task.onEvent("progress", new ProgressCallback(this, progress));
        // The download's "exception" event gets both the downloadException and the general
        // exception listener; "delete" maps to deleteDownFile and "header" to exists, recovered,
        // progress and exception.
        task.onEvent("exception", new ExceptionCallback(this, downloadException, exception));
        task.onEvent("header", new HeaderCallback(this, exists, recovered, progress, exception));
        task.onEvent("beginDownload", new BeginDownloadCallback(this, beginDownload));
        task.start();
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public final File getTargetFile() throws UCSetupException {
        // File info is fetched only while longValues[1] is not positive, so a non-positive first
        // value means every call fetches again; for example, save dir /sdcard/d with the pair
        // (1024, 7) gives /sdcard/d/<url hash>/1024_7.
        if (longValues[1] <= 0) {
            Pair<Long, Long> info = ConfigUtils.getFileInfo(taskInfo[0], null);
            longValues[1] = info.first;
            longValues[2] = info.second;
        }
        String version = longValues[1] + "_" + longValues[2];
        String dir = taskInfo[2];
        return new File(taskInfo[1] + "/" + dir + "/" + version);
    }

    /**
     * Hands a DeleteFileRunnable to the DownloadTask's post method; that runnable locks this
     * UpdateTask, not the DownloadTask.
     */
    public UpdateTask scheduleFileDelete() {
        ((DownloadTask) holders[2]).post(new DeleteFileRunnable(this));
        return this;
    }

    public String getDownloadUrl() {
        return ((DownloadTask) holders[2]).getUrl();
    }

    /**
     * This class never sets holders[1], so the result stays null unless other code stores a
     * Throwable there.
     */
    public Throwable getException() {
        return (Throwable) holders[1];
    }

    @Override
    public void finalize() throws Throwable {
        try {
            synchronized (runningTasks) {
                runningTasks.remove(longValues[0]);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
