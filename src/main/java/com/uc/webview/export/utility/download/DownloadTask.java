/*
 * Runs download on its own thread through start, which wraps it in a LockedRunnable, and reports
 * each step by firing the callback stored in the event's slot of callbacks. total and received are
 * volatile so getProgress can read them from other threads while the loop writes them. A stopped,
 * short or failing download tells completionCallback first, then fires its event, then posts a
 * CleanupRunnable to the pool.
 */
package com.uc.webview.export.utility.download;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.internal.utility.ThreadPoolHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into the SDK's update folder (UCCore.getUpdateFile) on its own thread, telling
 * its callbacks by event: "check" (a callback that throws stops the download), "header",
 * "exists" (the file is already there whole), "beginDownload", "progress", "success", "failed"
 * (the download came short), "exception", and "delete" when a failed download's file is removed.
 * completionCallback hears {3} when the file is complete and {7, code} when the download fails.
 */
public final class DownloadTask {
    public final Context context;
    /**
     * Slot 0 is the URL and slot 1 the local path from UCCore.getUpdateFile; getTaskInfo hands out
     * this same array.
     */
    public final String[] taskInfo = new String[2];
    public final ValueCallback[] callbacks = new ValueCallback[10];
    public final ValueCallback<Object[]> completionCallback;
    /**
     * Stays -1 until the header is read, and getContentLengthLong also gives -1 when the server
     * sends no length, so later checks trust it only when above 0.
     */
    public volatile long total = -1;
    public volatile long received = 0;
    public volatile Throwable exception;
    public volatile boolean stopped = false;

    public DownloadTask(Context context, String url, ValueCallback<Object[]> completionCallback) {
        this.context = context;
        this.completionCallback = completionCallback;
        taskInfo[0] = url;
        taskInfo[1] = UCCore.getUpdateFile(context, url);
    }

    public static String[] getTaskInfo(DownloadTask task) {
        return task.taskInfo;
    }

    public static ValueCallback[] getCallbacks(DownloadTask task) {
        return task.callbacks;
    }

    /** Slot 9 holds "delete", where CleanupRunnable reads it. */
    private static int slot(String event) {
        switch (event) {
            case "check": return 0;
            case "header": return 1;
            case "exists": return 2;
            case "beginDownload": return 3;
            case "progress": return 4;
            case "success": return 5;
            case "failed": return 6;
            case "exception": return 7;
            case "delete": return 9;
            default: throw new RuntimeException("The given event:" + event + " is unknown.");
        }
    }

    /**
     * An unknown event throws a RuntimeException; setting an event again replaces its callback,
     * and null clears it.
     */
    public DownloadTask onEvent(String event, ValueCallback callback) {
        callbacks[slot(event)] = callback;
        return this;
    }

    private void fire(String event) {
        ValueCallback callback = callbacks[slot(event)];
        // Callbacks get the task itself; anything a callback throws goes to download's catch and
        // ends the run as an exception.
        if (callback != null) callback.onReceiveValue(this);
    }

    public String getUrl() {
        return taskInfo[0];
    }

    public int getProgress() {
        // Multiplying before dividing keeps precision: 32768 received of 65536 gives 50; an
        // unknown length gives 0.
        return total > 0 ? (int) (received * 100 / total) : 0;
    }

    public Throwable getException() {
        return exception;
    }

    public void stop() {
        // Only sets a flag; the read loop checks it before each read, so a read already blocked
        // finishes first.
        stopped = true;
    }

    /** Runs the work on the SDK's pool while holding this task's lock. */
    public void post(Runnable runnable) {
        ThreadPoolHelper.execute(new LockedRunnable(this, runnable));
    }

    public void start() {
        ThreadPoolHelper.startThread(new LockedRunnable(this, this::download));
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            fire("check");
            File file = new File(taskInfo[1]);
            connection = (HttpURLConnection) new URL(taskInfo[0]).openConnection();
            total = connection.getContentLengthLong();
            fire("header");
            // Stopping before the body returns with no completion callback and no further event.
            if (stopped) return;
            // An existing file counts as complete by length alone, and only when the server gave
            // one.
            if (total > 0 && file.isFile() && file.length() == total) {
                fire("exists");
                return;
            }
            fire("beginDownload");
            received = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                byte[] buffer = new byte[65536];
                int read;
                while (!stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    received += read;
                    fire("progress");
                }
            }
            // A stop, or a body shorter or longer than total, fails: total 1000 with 800 received
            // reports {7, 2006}. With no known length only a stop fails.
            if (stopped || (total > 0 && received != total)) {
                if (completionCallback != null) completionCallback.onReceiveValue(new Object[]{7, 2006});
                fire("failed");
                post(new CleanupRunnable(this, true));
                return;
            }
            if (completionCallback != null) completionCallback.onReceiveValue(new Object[]{3});
            fire("success");
        } catch (Throwable e) {
            exception = e;
            // Same code as a short download; the cause is kept in exception for getException.
            if (completionCallback != null) completionCallback.onReceiveValue(new Object[]{7, 2006});
            fire("exception");
            post(new CleanupRunnable(this, true));
        } finally {
            // Runs on every path, the early returns included.
            if (connection != null) connection.disconnect();
        }
    }
}
