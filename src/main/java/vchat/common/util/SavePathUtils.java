package vchat.common.util;

import android.content.Context;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.MD5;

import java.io.File;

/**
 * Where the app keeps its files, all under its own external files directory (internal storage
 * when there is none). Each directory is created on first use.
 */
public final class SavePathUtils {

    private static final String ROOT = root();
    public static final String SAVE_DIR = ROOT + "save/";
    public static final String H5_DIR = ROOT + "h5/";
    public static final String AGORA_LOG_DIR = ROOT + "agora_log/";
    public static final String videoDir = ROOT + "video/";

    private SavePathUtils() {
    }

    private static String root() {
        Context context = KlCore.getContext();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + "/";
    }

    private static String dir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getImageDir() {
        return dir(ROOT + "image");
    }

    public static String getImageCachePath() {
        return dir(KlCore.getContext().getCacheDir().getAbsolutePath() + "/image");
    }

    public static String getThumbnailDir() {
        return dir(ROOT + "thumbnail");
    }

    /** The local file for a URL or name: the same key always gives the same file. */
    public static String getFilePath(String key, String extension) {
        return dir(ROOT + "file") + MD5.encode(key) + extension;
    }
}
