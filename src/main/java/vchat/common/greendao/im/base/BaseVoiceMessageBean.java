package vchat.common.greendao.im.base;

import android.net.Uri;

import java.io.File;

/**
 * Base of the voice message types: duration in seconds and the extra payload. A voice is played
 * from its local file while that file exists, else from its media URL.
 */
public abstract class BaseVoiceMessageBean extends BaseMediaMessageBean {
    public int duration;
    public String extra;

    public String getPlayPath() {
        Uri local = getLocalPath();
        if (local != null) {
            String path = local.getScheme() == null ? local.toString() : local.getPath();
            if (path != null && new File(path).isFile()) {
                return path;
            }
        }
        return getMediaUrl() == null ? null : getMediaUrl().toString();
    }
}
