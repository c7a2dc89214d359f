/*
 * Launches the camera's video capture with a timestamped .mp4 target in the given folder. It saves
 * that target's path in shared preferences first, so getOutputFile can find the file after the
 * result returns, even in a newly created activity. Only the most recently started recording is
 * remembered.
 */
package vchat.common.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Starts the system camera to record a video into a file of the app's and finds that file again
 * when the result comes back.
 */
public class IntentUtil {
    public static final int REQUEST_CODE = 10010;
    public static final int REQUEST_CODE_VIDEO = 10011;
    public static final int REQUEST_RECORD_VIDEO = 10012;

    private static final String PREFS = "intent_util";
    private static final String KEY_OUTPUT = "record_output";

    public static void startRecordVideo(Activity activity, String dir, int maxSeconds, int requestCode) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // Also creates any missing parent folders.
            folder.mkdirs();
        }
        File output = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
        // Saved before launch; apply writes to disk in the background, but getOutputFile in the
        // same process sees the new value at once.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_OUTPUT, output.getAbsolutePath()).apply();
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", output)
                : Uri.fromFile(output);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The capture limit is given in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSeconds);
        // Lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file of the last recording started; with mustExist, null unless the file is there.
     */
    public static File getOutputFile(Context context, boolean mustExist) {
        String path = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_OUTPUT, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // Without mustExist, the path comes back even when nothing was recorded, for example if
        // the user cancelled.
        return !mustExist || file.exists() ? file : null;
    }

    public static File getRecordedVideo(Context context, boolean mustExist) {
        return getOutputFile(context, mustExist);
    }
}
