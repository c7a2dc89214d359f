/*
 * Makes JPEG thumbnails for videos from their first frame. getThumbnailPath reserves a file named
 * by the MD5 of the key in the thumbnail folder, then fills it through saveFrameToFile, which
 * reads the frame with getVideoFrame. The synchronized static methods share the class lock, so two
 * calls to them never run at once.
 */
package vchat.common.im;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import vchat.common.util.FileUtils;
import vchat.common.util.SavePathUtils;

public class VideoThumbnailHandle {
    public static synchronized String getThumbnailPath(String key, String localVideoFilePath) throws Exception {
        // The path is returned even when no frame is written; if the video is missing or empty,
        // the file stays as createThumbnailPath left it.
        String targetPath = createThumbnailPath(key);
        //判断视频本地路径是否存在
        if (FileUtils.isFileExists(localVideoFilePath)) {
            long length = FileUtils.getFileLength(new File(localVideoFilePath));
            if (length > 0) {
                // 取出第一张图片作为封面，生成缩略图
                saveFrameToFile(localVideoFilePath, targetPath);
                LogUtil.d("alex_msghandle", "取到视频第一帧做缩略图:" + targetPath);
            }
        }
        return targetPath;
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频的路径
     * @param timeMs    指定第timeMs帧, 此处为毫秒,而不是帧数, 通常相差1000倍
     * @return 返回bitmap
     */
    public static Bitmap getVideoFrame(String videoPath, long timeMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(KlCore.getContext(), Uri.fromFile(new File(videoPath)));
            // getFrameAtTime takes microseconds, hence the factor 1000: timeMs 0 asks for the
            // frame at 0 µs, the first one. OPTION_CLOSEST picks the frame nearest that time
            // rather than the nearest sync frame.
            return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * @param inputPath  文件路径
     * @param outputPath :xxx.jpg路径   例如  /user/local/yourname.jpg
     */
    public static final synchronized boolean saveFrameToFile(String inputPath, String outputPath) throws FileNotFoundException {
        Bitmap bitmap = null;
        try {
            // Extraction errors are logged and leave a null bitmap, so no file is written.
            bitmap = getVideoFrame(inputPath, 0);
        } catch (Exception e) {
            LogUtil.d("alex_msghandle", "取视频帧失败:" + e);
        }
        if (bitmap == null) {
            return false;
        }
        if (!FileUtils.isFileExists(outputPath)) {
            //如果路径不存在,则创建路径
            FileUtils.createFile(outputPath);
        }
        FileOutputStream out = new FileOutputStream(outputPath);
        try {
            // Quality 100 keeps the most detail, and the stream closes in finally even if compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        bitmap.recycle();
        return false;
    }

    /**
     * 创建视频缩略图文件并返回其路径
     *
     * @param key 经过 MD5 后作为文件名
     */
    public static String createThumbnailPath(String key) throws IOException {
        File folder = new File(SavePathUtils.getThumbnailDir());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The same key always gives the same file name, so a later thumbnail for that key
        // overwrites it; createNewFile leaves an existing file untouched.
        File pic = new File(folder, MD5.encrypt(key) + ".jpg");
        pic.createNewFile();
        return pic.getAbsolutePath();
    }

}
