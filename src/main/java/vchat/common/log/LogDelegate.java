package vchat.common.log;

import vchat.common.log.bean.IInfo;
import vchat.common.log.upload.IUpload;
import vchat.common.log.upload.LogUpload;

/**
 * Entry point of the log screen: the current writer's file, saving its pending events, and the
 * app/device/user details (builder.info) attached to each entry.
 */
public class LogDelegate {
    private static final LogDelegate INSTANCE = new LogDelegate();

    Builder builder = new Builder();

    public static LogDelegate getInstance() {
        return INSTANCE;
    }

    public Builder getBuilder() {
        return builder;
    }

    public String getLogFilePath() {
        IUpload upload = LogUpload.getInstance().getUpload();
        return upload == null ? "" : upload.getFilePath();
    }

    /**
     * Without a writer there is nothing pending, so the callback is called at once.
     */
    public void saveLogs(ISave callback) {
        IUpload upload = LogUpload.getInstance().getUpload();
        if (upload == null) {
            if (callback != null) {
                callback.onSaveFinished();
            }
            return;
        }
        upload.saveAllEvents(callback);
    }

    public static class Builder {
        IInfo info;

        public Builder info(IInfo info) {
            this.info = info;
            return this;
        }
    }
}
