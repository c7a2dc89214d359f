/*
 * Keeps per-tag monitor logs: getEngine hands out one cached MonitorEngin per tag, and each report
 * appends a timestamped line to that tag's daily file in a monitorlog folder. After the write,
 * when remote config enables monitoring for the tag and the current user, the line is also sent as
 * an IM message to a configured receiver. SUCCESS or FAILED reports can then trigger a log upload
 * whose URL is posted to the server, after which the log folder is deleted. Every report also
 * schedules a cleanup that removes day-old files at most once per five hours, and zipLogs packs
 * the folder into a zip beside it.
 */
package vchat.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.AppRuntime;
import com.kevin.core.utils.IMonitorEngin;
import com.kevin.core.utils.LogStatus;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.ZipUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.im.ImMessageUtily;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

public class LogMonitor {

    /**
     * Instance field shared by all engines; every use is wrapped in synchronized on the formatter
     * because SimpleDateFormat keeps mutable state while parsing and formatting.
     */
    private final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Minute and second only: the day comes from the file name, and the hour is not part of a
     * line.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);

    /**
     * Runs cleanOldLogs through RxTools2Kt.runOnThread and ignores both outcomes.
     */
    private void scheduleCleanup() {
        RxTools2Kt.runOnThread(new IExec<Object>() {

            @Override
            public Object fetchValueSync() throws Exception {
                cleanOldLogs();
                return "";
            }

            @Override
            public void onGetValueSuccessful(Object o) {
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {
            }
        }, LogMonitor.class);


    }

    /**
     * Holder idiom: the instance is created when HOLDER is first loaded, on the first getInstance
     * call, and JVM class initialization makes that happen once.
     */
    private static final class HOLDER {
        private static final LogMonitor instance = new LogMonitor();
    }

    public static final LogMonitor getInstance() {
        return HOLDER.instance;
    }

    /**
     * Prefers the app-specific external folder when storage is mounted or not removable, and falls
     * back to the internal files folder if that returns null; the folder is not created here.
     */
    private File getLogDir(Context context) {
        File f = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            f = context.getExternalFilesDir("monitorlog");
        }
        if (f == null) {
            f = new File(context.getFilesDir(), "monitorlog");
        }
        return f;
    }

    /**
     * Starts at 0, so the first cleanup in a process always runs; the abs also lets a clock set
     * back by over five hours trigger one.
     */
    private static long lastCleanupTime;

    // Removes log files older than one day, at most once every five hours
    private void cleanOldLogs() {
        long now = System.currentTimeMillis();
        if (Math.abs(lastCleanupTime - now) > 5L * 3600 * 1000) {
            try {
                Context context = KlCore.getAppContext();
                File logDir = getLogDir(context);
                if (logDir != null && logDir.isDirectory() && logDir.exists()) {
                    String[] names = logDir.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            if (!TextUtils.isEmpty(name)) {
                                try {
                                    // Keeps the text after _mlog_ without .log, so a name like
                                    // tag_mlog_D.log yields the date D; a name that fails to parse
                                    // is logged and kept.
                                    name = name.substring(name.indexOf("_mlog_") + 6).replace(".log", "");
                                    long t;
                                    synchronized (fileDateFormat) {
                                        t = fileDateFormat.parse(name).getTime();
                                    }
                                    // The parsed date is that day's midnight, so a file is deleted
                                    // once more than 24 hours have passed since its day began,
                                    // that is from the next day on; files dated over a day ahead
                                    // are removed too.
                                    if ((long) Math.abs(now - t) > 24L * 3600 * 1000) {
                                        return true;
                                    }
                                } catch (Exception e) {
                                    LogUtil.e("dev_log", "[cached]", e);
                                }
                            }
                            return false;
                        }
                    });
                    if (names != null) {
                        for (String name : names) {
                            try {
                                File file = new File(logDir, name);
                                // Delete failures are ignored; the zip made by zipLogs sits
                                // outside this folder and is not touched.
                                file.delete();
                            } catch (Exception e) {
                            }
                        }
                    }

                }
            } catch (Exception e) {
            }

            // Set even when the cleanup threw, so the next attempt waits another five hours.
            lastCleanupTime = now;
        }
    }

    /**
     * Uses the enum constant's name, so getEngineByTag and getEngine with that name return the
     * same engine.
     */
    private String getTagName(LogMonitorTag tag) {
        return tag.name();
    }

    /**
     * Uploads with the current time in milliseconds as its name and reports the returned URL and
     * status to /user/userApi/monitorLog. It then deletes the whole log folder whether or not the
     * upload or report succeeded; an empty URL skips only the report.
     */
    private void uploadLog(final LogStatus status) {
        RxTools2Kt.runOnThread(new IExec<String>() {
            @Override
            public String fetchValueSync() throws Exception {
                String url = UploadManager.INSTANCE.uploadMonitorLog(String.valueOf(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(url)) {
                    try {
                        RestClientBuilder builder = RestClient.builder();
                        builder.setUrl("/user/userApi/monitorLog");
                        builder.addParam("log_url", url);
                        builder.addParam("status", status.name());
                        builder.toSyncClient(BaseResponse.class).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    FileUtils.deleteDir(getLogDir(KlCore.getAppContext()).getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return url;
            }

            @Override
            public void onGetValueSuccessful(String s) {
                LogUtil.d("dev_monitor", s);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {

            }
        },LogMonitor.class);
    }

    /**
     * One engine per tag for the life of the singleton; entries are never removed.
     */
    ConcurrentHashMap<String, IMonitorEngin> engines = new ConcurrentHashMap<>();

    public IMonitorEngin getEngine(String tag) {
        // Two threads may both build an engine, but putIfAbsent keeps the first one stored and
        // both get that one back.
        if (!engines.containsKey(tag)) {
            engines.putIfAbsent(tag, new MonitorEngin(tag));
        }
        return engines.get(tag);
    }

    public IMonitorEngin getEngineByTag(LogMonitorTag logMonitorType) {
        String tag = getTagName(logMonitorType);
        return getEngine(tag);
    }

    /**
     * The file name uses the current date, not the engine's creation date, so a long-lived engine
     * moves to a new file each day.
     */
    public class MonitorEngin implements IMonitorEngin {
        String tag;

        /**
         * Inner, non-static class: engines use the outer singleton's formatter, log folder, upload
         * and cleanup.
         */
        public MonitorEngin(String tag) {
            this.tag = tag;
        }

        private void writeLine(String filename, String content) {
            FileIOUtils.writeFileFromString(filename, content + "\n", true);
        }

        /**
         * Only report reaches this path. The line is written in fetchValueSync; the IM send, the
         * upload decision and scheduleCleanup run in the success callback after it, and cleanup is
         * scheduled even when monitoring is disabled.
         */
        private void sendLog(LogStatus status, String content) {
            RxTools2Kt.runOnDefault(new IExec<Object>() {

                @Override
                public Object fetchValueSync() throws Exception {
                    writeLocalLog(content);
                    return null;
                }

                @Override
                public void onGetValueSuccessful(Object o) {
                    if (isMonitorEnabled()) {
                        ConfigInfo.LogMonitorConfig config = ConfigManager.getInstance().getConfigInfo().logMonitor;
                        long uid = UserManager.getInstance().getUserInfo().userId;
                        String nickname = UserManager.getInstance().getUserInfo().nickname;
                        Date curDate = new Date();
                        // The IM copy carries month, day and full time, unlike the file line.
                        String message = "[" + dateTimeFormat.format(curDate) + "]" + content;
                        ImMessageUtily.getInstance()
                                .sendLogMonitorMessage(config.receive_targetId, uid, nickname, tag, message,
                                        new IRongCallback.ISendMessageCallback() {
                                            @Override
                                            public void onAttached(Message message) {

                                            }

                                            @Override
                                            public void onSuccess(Message message) {

                                            }

                                            @Override
                                            public void onError(Message message, RongIMClient.ErrorCode coded) {

                                            }
                                        });
                        // NORMAL never uploads; SUCCESS and FAILED upload only with upload_log on,
                        // and SUCCESS additionally needs upload_all.
                        if (status != LogStatus.NORMAL) {
                            if (status == LogStatus.SUCCESS || status == LogStatus.FAILED) {
                                if (isUploadLogEnabled()) {
                                    if (shouldUpload(status)) {
                                        uploadLog(status);
                                    }
                                }
                            }
                        }
                    }
                    scheduleCleanup();
                }

                @Override
                public void onGetValueError(@NotNull LocaleException error) {

                }
            });
        }

        private boolean shouldUpload(LogStatus status) {
            if (ConfigManager.getInstance().getConfigInfo().logMonitor != null &&
                    ConfigManager.getInstance().getConfigInfo().logMonitor.upload_all) {
                return true;
            } else {
                return status == LogStatus.FAILED;
            }
        }

        private boolean isUploadLogEnabled() {
            // The && short-circuit means logMonitor is known non-null before upload_log is read.
            return isMonitorEnabled() && ConfigManager.getInstance().getConfigInfo().logMonitor.upload_log;
        }

        /**
         * Synchronized per engine, so appends to one tag's file do not interleave; a null path (no
         * app context) writes nothing. A line looks like mm:ss/process/tag:content.
         */
        private synchronized void writeLocalLog(String content) {
            String logPath = getLogFilePath();
            if (!TextUtils.isEmpty(logPath)) {
                Date date = new Date();
                String time;
                synchronized (timeFormat) {
                    time = timeFormat.format(date);
                }
                writeLine(new File(logPath).getPath(), time + "/" + AppRuntime.getCurProcessName()
                        + "/" + tag + ":" + content);
            }
        }

        @Override
        public void log(String content) {
            LogUtil.monitor(this, LogStatus.NORMAL, tag, content);
        }

        @Override
        public void report(LogStatus status, String content) {
            sendLog(status, content);
        }

        @Override
        public void log(String title, LogStatus status) {
            LogUtil.monitor(this, status, tag, title);
        }

        /**
         * Every check must pass: config present, monitor_enable set, a non-empty receiver id, this
         * tag listed in tags, and the current user not being the receiver. Then all_catch admits
         * anyone; otherwise userId must be in sender_uids. Example: tags [pay], engine pay,
         * all_catch false, sender_uids [42] and userId 42 gives true.
         */
        public boolean isMonitorEnabled() {
            ConfigInfo.LogMonitorConfig config = ConfigManager.getInstance().getConfigInfo().logMonitor;
            if (config == null) {
                return false;
            }
            if (!config.monitor_enable) {
                return false;
            }
            if (TextUtils.isEmpty(config.receive_targetId)) {
                return false;
            }
            if (config.tags == null || config.tags.size() <= 0 || !config.tags.contains(tag)) {
                return false;
            }

            String ryId = UserManager.getInstance().getUserInfo().ryId;
            if (config.receive_targetId.equals(ryId)) {
                return false;
            }
            if (config.all_catch) {
                return true;
            }
            long uid = UserManager.getInstance().getUserInfo().userId;
            return config.sender_uids != null && config.sender_uids.contains(uid);
        }

        /**
         * Returns null when there is no app context; otherwise the file is tag_mlog_ plus the
         * yyyy-MM-dd date plus .log.
         */
        public String getLogFilePath() {
            Context context = KlCore.getAppContext();
            if (context != null) {
                File logDir = getLogDir(context);
                if (logDir != null) {
                    Date curDate = new Date();
                    String day;
                    synchronized (fileDateFormat) {
                        day = fileDateFormat.format(curDate);
                    }
                    return new File(logDir, tag + "_mlog_" + day + ".log").getPath();
                }
            }
            return null;
        }
    }

    /**
     * The zip is written beside monitorlog, not inside it; on failure the error is logged and the
     * same File is still returned.
     */
    public File zipLogs() {
        File logDir = getLogDir(KlCore.getAppContext());
        File zipFile = new File(logDir.getParentFile(), "monitorlog.zip");
        try {
            ZipUtil.zipFiles(logDir, zipFile, null);
        } catch (Exception e) {
            LogUtil.e("dev_log", "[cached]", e);
        }
        return zipFile;
    }

}
