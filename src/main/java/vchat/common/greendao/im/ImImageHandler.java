package vchat.common.greendao.im;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.Message;
import io.rong.message.MessageHandler;

import java.io.File;

/**
 * Reads a stored or received image message. The payload carries the sender's local path; on any
 * device where that file does not exist the path is dropped, so the image is loaded from its media URL.
 */
public class ImImageHandler extends MessageHandler<ImImageBean> {

    public ImImageHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeMessage(Message message, ImImageBean content) {
        Uri local = content.getLocalPath();
        if (local != null && content.getMediaUrl() != null) {
            String path = local.getScheme() == null ? local.toString() : local.getPath();
            if (path == null || !new File(path).isFile()) {
                content.setLocalPath(null);
            }
        }
    }
}
