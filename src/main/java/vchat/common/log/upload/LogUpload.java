package vchat.common.log.upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the registered log writers; the one set last is the current one whose file is shown.
 */
public class LogUpload {
    private static final LogUpload INSTANCE = new LogUpload();

    private IUpload upload;
    private final List<IUpload> uploads = new CopyOnWriteArrayList<>();

    public static LogUpload getInstance() {
        return INSTANCE;
    }

    public void setUpload(IUpload upload) {
        this.upload = upload;
    }

    public IUpload getUpload() {
        return upload;
    }

    public void addUpload(IUpload upload) {
        if (!uploads.contains(upload)) {
            uploads.add(upload);
        }
    }

    public List<IUpload> getUploads() {
        return uploads;
    }
}
