/*
 * Turns log events into JSON lines and appends them to the file at filePath. It registers itself
 * with the LogUpload singleton when constructed. saveEvents builds one entry per event, with a
 * fixed status, a timestamp and, when the delegate chain provides it, app, device and user info.
 * It serializes the entry with Gson and appends it on an IO thread, then clears pendingEvents and
 * notifies the callback on the main thread. Nothing in this class changes filePath or enabled,
 * which start as "" and false.
 */
package vchat.common.log;

import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import vchat.common.log.bean.LogContent;
import vchat.common.log.bean.LogEvent;
import vchat.common.log.bean.LogInfo;
import vchat.common.log.upload.IUpload;
import vchat.common.log.upload.LogUpload;

public class LogImpl implements IUpload {
    String filePath = "";
    /**
     * While false, saveEvents returns at once and never calls the callback, so a caller waiting on
     * it is not notified.
     */
    boolean enabled = false;
    /**
     * Events awaiting saveAllEvents; emptied only when a save completes without error.
     */
    Vector<LogEvent> pendingEvents = new Vector<>();
    LogDelegate delegate;

    public LogImpl() {
        LogUpload.getInstance().setUpload(this);
        LogUpload.getInstance().addUpload(this);
    }

    public String getFilePath() {
        return filePath;
    }

    public void saveEvents(Vector<LogEvent> events, ISave callback) {
        if (!enabled) {
            return;
        }
        // Null or empty input still notifies the callback synchronously, so waiters proceed
        // without a file write.
        if (events == null || events.size() <= 0) {
            if (callback != null) {
                callback.onSaveFinished();
            }
            return;
        }

        // The map step writes to the file as a side effect, one append per event in list order;
        // subscribeOn moves that work to the IO scheduler and observeOn delivers results on the
        // main thread.
        Observable.from(events)
                .map(new Func1<LogEvent, String>() {
                    @Override
                    public String call(LogEvent logEvent) {
                        String info = buildLogContent(logEvent);
                        writeToFile(info + "\r\n");
                        return info;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.log("save event complete");
                        // Clears pendingEvents whatever list was passed in, not just the events
                        // just written.
                        pendingEvents.clear();
                        if (callback != null) {
                            callback.onSaveFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the callback is not called and pendingEvents keeps its
                        // contents.
                        LogUtil.log("save event error");
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.log("saved event:" + s);
                    }
                });
    }

    private String buildLogContent(LogEvent event) {
        LogContent logContent = new LogContent();
        LogInfo log = new LogInfo();
        log.setStatus("正常");
        log.setTime(currentTimeString());
        log.setEvent(event);
        logContent.setLogInfo(log);

        // Each link is checked, so with no delegate the entry carries only the log info.
        if(delegate != null && delegate.builder != null && delegate.builder.info != null) {
            logContent.setAppInfo(delegate.builder.info.getAppInfo());
            logContent.setDeviceInfo(delegate.builder.info.getDeviceInfo());
            logContent.setUserInfo(delegate.builder.info.getUserInfo());
        }

        String logJson = GsonUtil.toJson(logContent);

        LogUtil.log("log content:" + logJson);
        return logJson;
    }

    /**
     * A new SimpleDateFormat per call, since that class is not thread-safe and this runs on the IO
     * thread. The pattern always gives 19 characters in the default time zone.
     */
    public static String currentTimeString() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    public void writeToFile(String content) {
        // With the default empty filePath, opening the stream throws FileNotFoundException, which
        // is caught and printed.
        File file = new File(filePath);
        FileOutputStream fio = null;
        try {
            // Append mode; the stream is opened and closed again for each line.
            fio = new FileOutputStream(file, true);
            // getBytes() uses the platform default charset.
            fio.write(content.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fio != null) {
                try {
                    fio.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void saveAllEvents(ISave iSave) {
        saveEvents(pendingEvents, iSave);
    }

}
