/*
 * Gives other modules video call entry points through an ARouter route: it starts the call screen
 * and reads the current call's channel from CallManager.
 */
package vchat.video.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.LogUtil;

import vchat.common.provider.IVideoServiceProvider;
import vchat.common.call.CallManager;
import vchat.video.v2.FaceVideo2Activity;

@Route(path = "/video/service", name = "videoService")
@Keep
public class VideoServiceImpl implements IVideoServiceProvider {

    @Keep
    @Override
    public void init(Context context) {

    }

    public void startVideoActivity(Context context) {
        LogUtil.i("video_calltest", "开始启动");

        Intent intent = new Intent(context, FaceVideo2Activity.class);
        // The given context may not be an activity, so the call screen is started in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is launched by sending a PendingIntent. If sending fails, the error is
        // printed and logged, and the launch is not retried.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("video_calltest", "打开activity失败了");
        }
    }

    @Keep
    public String getChannelId() {
        // The channel of the call in progress, null when there is none.
        CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
        return operator == null ? null : operator.getChannelId();
    }

    @Keep
    public boolean getCallStatus() {
        return true;
    }

    public void setCallStatus(boolean b) {

    }
}
