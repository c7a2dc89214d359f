/*
 * Backs the home screen with two separate jobs kept in SharedPreferences and in memory.
 * openAutoLaunch reads and bumps two stored counters: a lifetime call count and a count for the
 * current calendar day. It uses them to choose between a one-time permission prompt and a
 * rate-limited, random call-quality dialog. The video methods keep an in-memory list of recording
 * file paths. startRecordVideo resets the list to one fresh path, removeVideoFile takes paths out
 * by index, and clearVideoFiles empties the list and deletes the files.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.app.AppManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vchat.common.manager.ConfigManager;
import vchat.common.util.MobileInfoUtils;
import vchat.common.widget.dialog.CallQualityDialog;
import vchat.common.widget.dialog.CommonButtonDialog;
import vchat.common.widget.dialog.PermissionDialog;
import vchat.faceme.message.R;
import vchat.faceme.message.view.iv.IHomeView;

public class HomePresenterImpl extends BasePresenter<IHomeView>  implements IHomePresenter {
    private final List<String> mVideoRecordPaths = new ArrayList<>();


    public HomePresenterImpl() {

    }

    @Override
    public void startConfigService(Context context) {
    }

    private String getTodayDate() {
        // Yields a key such as "2000-01-31" in the device's default time zone, so the daily
        // counter under that key starts again at 0 on each new day.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * The first call ever (stored total 0) shows a permission prompt: Xiaomi devices get
     * PermissionDialog, others a dialog whose allow button opens settings. Later calls may show a
     * CallQualityDialog instead.
     */
    @Override
    public void openAutoLaunch(Context context, String message, boolean toStart) {
        // The per-day count uses the date string itself as the preference key, so each day has its
        // own entry that counts only the quality dialogs shown.
        int todayCount = SPUtils.getInstance().getInt(getTodayDate(), 0);
        int count = SPUtils.getInstance().getInt("sp_communication_counts", 0);

        if (count == 0) {
            if (Build.MANUFACTURER.equals("Xiaomi")) {
                PermissionDialog permissionDialog = new PermissionDialog(context);
                permissionDialog.show();
            } else {
                CommonButtonDialog dialog = new CommonButtonDialog(context);
                dialog.setTitle(context.getString(R.string.common_request_permission_use));
                String texts = context.getString(R.string.common_permission_notice_first_connect);

                dialog.setMessage(texts);
                dialog.setPositiveButton(context.getString(R.string.common_text_allow), () -> {
                    MobileInfoUtils.openSettings(context);
                });
                dialog.show(false, false);
            }
        } else {
            // All three must hold: toStart is true, today's count is below the configured max
            // times 100, and a roll from 0 to 99 is below percent. With percent 30, rolls 0
            // through 29 pass, so about 30 percent of eligible calls show the dialog.
            if (toStart && todayCount < ConfigManager.getInstance().getConfigInfo().commonConfig.max * 100 && (int) (Math.random() * 100) < ConfigManager.getInstance().getConfigInfo().commonConfig.percent) {
                if (AppManager.getInstance() == null || AppManager.getInstance().getCurrentActivity() == null) {
                } else {
                    CallQualityDialog dialog = new CallQualityDialog(AppManager.getInstance().getCurrentActivity());
                    dialog.setContent(message);
                    dialog.setCancelable(true, true);
                    dialog.show();
                    // The daily count goes up only when the dialog is actually shown, not on every
                    // eligible call.
                    SPUtils.getInstance().put(getTodayDate(), ++todayCount);
                }
            }
        }
        // The lifetime count goes up after every call, whichever branch ran, so only the very
        // first call sees a stored 0.
        SPUtils.getInstance().put("sp_communication_counts", ++count);
    }

    @Override
    public boolean isVideoEmpty() {
        return mVideoRecordPaths.isEmpty();
    }

    @Override
    public String startRecordVideo() {
        // Clearing first means the list only ever holds the path just made, which is how
        // isVideoEmpty reports whether a recording path is pending.
        mVideoRecordPaths.clear();
        String dirPath = getContext().getExternalCacheDir() + "/video/";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Names the file by current milliseconds, for example "<cache>/video/1234567890123.mp4";
        // the file itself is not created here, only its directory.
        String filePath = dirPath + System.currentTimeMillis() + ".mp4";
        mVideoRecordPaths.add(filePath);
        return filePath;
    }

    @Override
    public String removeVideoFile(int index) {
        // If index is not below the list size, nothing is removed and an empty string is returned
        // instead of a path.
        if (mVideoRecordPaths != null && mVideoRecordPaths.size() > 0 && mVideoRecordPaths.size() > index) {
            return mVideoRecordPaths.remove(index);
        }

        return "";
    }

    @Override
    public void clearVideoFiles() {
        // File deletion runs on a new thread, off the caller's thread; the list is copied and
        // cleared on the caller's thread first.
        final List<String> paths = new ArrayList<>(mVideoRecordPaths);
        mVideoRecordPaths.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path: paths) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }).start();

    }
}
