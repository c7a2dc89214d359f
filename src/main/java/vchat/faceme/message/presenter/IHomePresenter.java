package vchat.faceme.message.presenter;

import android.content.Context;

/**
 * Home screen helpers: config service start, auto-launch prompt and recorded video files.
 */
public interface IHomePresenter {

    void startConfigService(Context context);

    void openAutoLaunch(Context context, String message, boolean toStart);

    boolean isVideoEmpty();

    String startRecordVideo();

    String removeVideoFile(int index);

    void clearVideoFiles();
}
