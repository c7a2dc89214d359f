/*
 * Routes log calls through a replaceable interceptor to Logcat and, for most levels, to hourly
 * text files, and routes monitor events to an IMonitorEngin on a background thread. Each level
 * method checks isFiltered, optionally prefixes the message with process, thread and caller
 * location found at a fixed stack depth, then hands it to the interceptor. The default interceptor
 * prints through android.util.Log and passes non-empty, non-verbose messages to the DebugLogger
 * singleton, which queues them on a "logger" HandlerThread. That thread appends each entry to the
 * current hour's file and, at most once every five hours, deletes files whose hour is more than a
 * day away. The same log directory can be packed into log.zip on demand.
 */
package com.kevin.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.FileIOUtils;
import com.kevin.core.app.KlCore;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LogDispatcher {

    /**
     * The only interceptor assigned here; every level method skips all work when it is null or
     * when it filters that level.
     */
    private static LogUtilInterceptor logInterceptor = new DefaultLogUtilInterceptor();

    static void logMonitor(IMonitorEngin engin,LogStatus status, String tag, String msg) {
        // Depth 5 matches the plain level methods because this call also passes through two
        // frames here, logMonitor and then logMonitorDetailed. Adding or removing a wrapper layer
        // means changing this number.
        logMonitorDetailed(engin,status,tag, msg,5);
    }

    static void logDebug(String tag, String msg) {
       // Depth 5 indexes the stack as seen from buildCallerInfo: 0 is buildCallerInfo, 1
       // buildLogMessage, 2 the three-argument logDebug, 3 this method, 4 its caller and 5 that
       // caller's caller.
       logDebug(tag, msg,5);
    }

    /**
     * When this overload is called directly, index 3 is its direct caller, so stackDepth counts
     * frames from here rather than from the two-argument form.
     */
    static void logDebug(String tag, String msg, int stackDepth) {
        if (logInterceptor != null && !logInterceptor.isFiltered(Log.DEBUG)) {
            msg = buildLogMessage(msg, stackDepth);
            logInterceptor.printLog(Log.DEBUG, tag, msg);
        }
    }

    /**
     * Only debug builds pay for the stack walk; in other builds the message comes back unchanged
     * and stackDepth has no effect.
     */
    private static String buildLogMessage(String message, int stackDepth) {
        if (logInterceptor != null && logInterceptor.isDebugBuild()) {
            message = buildCallerInfo(stackDepth) + ":" + message;
        }
        return message;
    }

    /**
     * Same depth-5 layout as logDebug, with the four-argument logError at index 2.
     */
    static void logError(String tag, String msg, Throwable tr) {
        logError(tag, msg, tr,5);
    }


    private static String buildCallerInfo(int stackDepth) {
        // Throws ArrayIndexOutOfBoundsException when the stack has no more than stackDepth frames,
        // so the depth must match the real call chain.
        StackTraceElement showCodeTrace = new Exception().getStackTrace()[stackDepth];
        String procName = AppRuntime.getSubProcessName();
        if (procName != null) {
            // Keeps only the text after the first colon, so a name ending in ":push" becomes
            // "push"; a name without a colon is kept whole.
            int index = procName.indexOf(":");
            if (index > -1) {
                index++;
                // Math.min keeps substring in range; a name ending in a colon yields an empty
                // string, which the next line turns into "main".
                procName = procName.substring(Math.min(index, procName.length()));
            }
        }
        procName = TextUtils.isEmpty(procName) ? "main" : procName;
        // Produces a prefix such as [process:main|thread:main|(Foo.java:42)|onCreate].
        StringBuffer infoBuff = new StringBuffer("[process:")
                .append(procName)
                .append("|thread:").append(Thread.currentThread().getName())
                .append("|(")
                .append(showCodeTrace.getFileName())
                .append(":")
                .append(showCodeTrace.getLineNumber())
                .append(")|").append(showCodeTrace.getMethodName()).append("]");
        return infoBuff.toString();
    }

    static void logError(String tag, String msg, Throwable tr, int stackDepth) {
        if (logInterceptor != null && !logInterceptor.isFiltered(Log.ERROR)) {
            // The stack trace is appended before the caller prefix is added, so the prefix still
            // leads the message; Log.getStackTraceString gives an empty string for a null
            // throwable, leaving only a trailing newline.
            msg = msg + "\n" + Log.getStackTraceString(tr);
            msg = buildLogMessage(msg, stackDepth);
            logInterceptor.printLog(Log.ERROR, tag, msg);
        }
    }

    static void logInfo(String tag, String msg) {
       logInfo(tag, msg,5);
    }

    static void logInfo(String tag, String msg, int stackDepth) {
        if (logInterceptor != null && !logInterceptor.isFiltered(Log.INFO)) {
            msg = buildLogMessage(msg, stackDepth);
            logInterceptor.printLog(Log.INFO, tag, msg);
        }
    }

    /**
     * Level 8 lies above every android.util.Log priority (2 to 7), so an interceptor can tell
     * monitor entries apart from ordinary levels when filtering.
     */
    static void logMonitorDetailed(IMonitorEngin engin,LogStatus status, String tag, String msg, int stackDepth) {
        if (logInterceptor != null && !logInterceptor.isFiltered(8)) {
            msg = buildLogMessage(msg, stackDepth);
            logInterceptor.printMonitorLog(engin,status,8, tag, msg);
        }
    }

    static void logVerbose(String tag, String msg) {
        logVerbose(tag, msg,5);
    }

    static void logWarn(String tag, String msg){
        logWarn(tag, msg,5);
    }

    static void logVerbose(String tag, String msg, int stackDepth) {
        if (logInterceptor != null && !logInterceptor.isFiltered(Log.VERBOSE)) {
            msg = buildLogMessage(msg, stackDepth);
            logInterceptor.printLog(Log.VERBOSE, tag, msg);
        }
    }

    static void logWarn(String tag, String msg, int stackDepth) {
        if (logInterceptor != null && !logInterceptor.isFiltered(Log.WARN)) {
            msg = buildLogMessage(msg, stackDepth);
            logInterceptor.printLog(Log.WARN, tag, msg);
        }
    }

    /**
     * The zip runs on the calling thread, not on the logger thread.
     */
    static File getZippedLogFile() {
        return DebugLogger.getInstance().zipLogDir();
    }

    /**
     * Source-only marker for int parameters that hold a log level; it enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {

    }

    private static class DefaultLogUtilInterceptor implements LogUtilInterceptor {
        @Override
        @SuppressLint("LogTagMismatch")
        public void printLog(int level, String tag, String msg) {
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.DEBUG:
                    // When the tag is not loggable at DEBUG the message is still emitted, at INFO
                    // instead.
                    if (Log.isLoggable(tag, Log.DEBUG)) {
                        Log.d(tag, msg);
                    } else {
                        Log.i(tag, msg);
                    }
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                // Any other value, such as the assert priority, prints at INFO.
                default:
                    Log.i(tag, msg);
                    break;
            }
            // Verbose and empty messages stay out of the file; every other level, including DEBUG
            // printed at INFO, is queued for the hourly file.
            if (!TextUtils.isEmpty(msg) && level != Log.VERBOSE) {
                DebugLogger.getInstance().logAsync(tag, msg);
            }
        }

        @Override
        public void printMonitorLog(IMonitorEngin engin, LogStatus status, int level, String tag, String msg) {
            // The level is ignored; monitor entries are neither printed nor written to a file,
            // only queued for reporting on the logger thread.
            DebugLogger.getInstance().enqueueMonitorLog(engin,status,tag,msg);
        }

        @Override
        public boolean isDebugBuild() {
            return BuildTypeUtil.isDebug();
        }

        @Override
        public boolean isFiltered(@Level int level) {
            // Nothing is filtered, so every level, monitor included, goes through.
            return false;
        }

    }



    static void placeholderLog(long timsStamp) {
        // 空实现
    }

    private static class DebugLogger {
        /**
         * Hour granularity gives one file per hour; cleanOldLogs parses names back with this same
         * pattern, so both must stay in step.
         */
        private static final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH", Locale.US);
        private static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
        private static volatile DebugLogger instance;
        /**
         * Starts at 0, so the first entry written after process start triggers a sweep; shared by
         * the whole process.
         */
        private static long lastCleanTime = 0;

        /**
         * In debug builds a missing application context fails fast on the caller's thread; in
         * other builds the entry is queued and writeLogEntry drops it. logAsync always passes
         * false, giving message code 1, the code handleMessage writes to file; code 0 reaches its
         * default branch.
         */
        private void enqueueLog(String tag, String msg, boolean isHighPriority) {
            Context context = KlCore.getApplicationContext();
            if (BuildTypeUtil.isDebug() && context == null) {
                throw new NullPointerException("KlCore.getApplicationContext()==null ,这个一定是在进程还没有初始化好的时候的问题，查！");
            }
            LoggerObj loggObj = new LoggerObj();
            loggObj.tag = tag;
            loggObj.message = msg;
            Message msgObj = handler.obtainMessage(isHighPriority ? 0 : 1);
            msgObj.obj = loggObj;
            msgObj.sendToTarget();
        }

        private void writeLine(String file, String line) {
            // The true argument appends, so entries accumulate in the hour file across calls.
            FileIOUtils.writeFileFromString(file, line + "\n",true);
        }

        /**
         * Double-checked locking relies on instance being volatile so other threads see a fully
         * built logger; the constructor, and its HandlerThread, run once.
         */
        public static DebugLogger getInstance() {
            if (instance == null) {
                synchronized (DebugLogger.class) {
                    if (instance == null) {
                        instance = new DebugLogger();
                    }
                }
            }
            return instance;
        }

        private static File getLogDir(Context context) {
            File dir;
            // App-specific external storage is used when mounted or built in; getExternalFilesDir
            // can still return null, which falls back to the internal files/log directory.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                dir = context.getExternalFilesDir("log");
            } else {
                dir = null;
            }
            if (dir == null) {
                dir = new File(context.getFilesDir(), "log");
            }
            return dir;
        }

        private void enqueueMonitorLog(IMonitorEngin engin,LogStatus status, String tag, String msg) {
            Context context = KlCore.getApplicationContext();
            if (BuildTypeUtil.isDebug() && context == null) {
                throw new NullPointerException("KlCore.getApplicationContext()==null ,这个一定是在进程还没有初始化好的时候的问题，查！");
            }
            LoggerObj loggObj = new LoggerObj();
            loggObj.tag = tag;
            loggObj.message = msg;
            loggObj.monitorEngine = engin;
            loggObj.status = status;
            // Code 2 selects the monitor branch of handleMessage, which reports instead of writing
            // a file.
            Message msgObj = handler.obtainMessage(2);
            msgObj.obj = loggObj;
            msgObj.sendToTarget();
        }

        /**
         * Runs on the logger thread, so appends and sweeps happen one at a time. A line reads like
         * 05:09/process/tag:message, in a file named Chat plus the yyyy-MM-dd-HH stamp plus .log,
         * so entries after an hour boundary start a new file.
         */
        @WorkerThread
        private void writeLogEntry(LoggerObj loggObj) {
            Context context = KlCore.getApplicationContext();
            if (context == null) {
                return;
            }
            Date now = new Date();
            File logDir = getLogDir(context);
            if (logDir == null) {
                return;
            }
            File f = new File(logDir, "Chat" + fileDateFormat.format(now) + ".log");
            String line = timeFormat.format(now) + "/" + AppRuntime.getCurProcessName() + "/" + loggObj.tag + ":" + loggObj.message;
            writeLine(f.getPath(), line);
            // Called after every write but returns at once unless five hours have passed since the
            // last sweep.
            cleanOldLogs();
        }

        private static class LoggerObj {
            String tag;
            String message;
            IMonitorEngin monitorEngine;
            LogStatus status;
        }

        private final Handler handler;

        private DebugLogger() {
            HandlerThread thread = new HandlerThread("logger");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:
                            // 普通log
                            if (msg.obj != null && msg.obj instanceof LoggerObj) {
                                LoggerObj loggObj = (LoggerObj) msg.obj;
                                writeLogEntry(loggObj);
                            }
                            break;
                        case 2:
                            // Exceptions from the engine's report are swallowed so a failing
                            // report does not end the logger thread.
                            try{
                                // 监控日志
                                if (msg.obj != null && msg.obj instanceof LoggerObj) {
                                    LoggerObj loggObj = (LoggerObj) msg.obj;
                                    if(loggObj.monitorEngine != null){
                                        loggObj.monitorEngine.report(loggObj.status,loggObj.message);
                                    }
                                }
                            }catch (Exception ignore){

                            }

                            break;
                        default:
                            break;
                    }
                }
            };
        }

        private void cleanOldLogs() {
            final long now = System.currentTimeMillis();
            // 5*60*60*1000 is 18,000,000 ms; Math.abs means a clock set back by more than five
            // hours also triggers a sweep.
            if(Math.abs(lastCleanTime - now ) > 5*60*60*1000){
                try{
                    Context context = KlCore.getApplicationContext();
                    final File dir = getLogDir(context);
                    if (dir != null && dir.isDirectory() && dir.exists()) {
                        final String[] fileNames = dir.list(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String filename) {
                                if (!TextUtils.isEmpty(filename)) {
                                    try {
                                        // Stripping the prefix and suffix leaves the yyyy-MM-dd-HH
                                        // stamp; names that fail to parse throw, are logged and
                                        // are kept.
                                        String timeStamp = filename.replace("Chat", "").replace(".log", "");
                                        Date date = fileDateFormat.parse(timeStamp);
                                        long date_p = date.getTime();
                                        // A file's stamp is the start of its hour, so the file
                                        // goes once that start is more than 86,400,000 ms (one
                                        // day) from now in either direction.
                                        if (Math.abs(now - date_p) > 24L * 1000 * 60 * 60) { // 大于一天的清除
                                            return true;
                                        }
                                    } catch (Exception ex) {
                                        LogUtil.logError("lihua", "[cached]", ex);
                                    }
                                }
                                return false;
                            }
                        });
                        if (fileNames != null) {
                            for (String fileName : fileNames) {
                                try {
                                    File todayFile = new File(dir, fileName);
                                    todayFile.delete();
                                } catch (Exception ignored) {
                                }
                            }

                        }
                    }
                }catch (Exception ignored){

                }
                // 五个小时清除一次日志
                lastCleanTime = now;
            }

        }

        private File zipLogDir() {
            // The archive is written beside the log directory as log.zip, replacing any earlier
            // one; on failure the error is logged and the file, possibly incomplete or absent, is
            // still returned.
            final File dir = getLogDir(KlCore.getApplicationContext());
            File parent = dir.getParentFile();
            File zipFile = new File(parent, "log.zip");
            try{
                // A null filter takes every file in the directory, with no directory prefix on the
                // entry names.
                ZipUtil.zipFiles(dir, zipFile, null);
            }catch (Exception ex){
                LogUtil.logError("lihua", "[cached]", ex);
            }
            return zipFile;
        }

        public void logAsync(String tag, String msg) {
            enqueueLog(tag, msg, false);
        }
    }

    interface LogUtilInterceptor {

        boolean isDebugBuild();

        void printMonitorLog(IMonitorEngin engin,LogStatus status, @Level int level, String tag, String msg);

        void printLog(@Level int level, String tag, String msg);

        boolean isFiltered(@Level int level);
    }
}
