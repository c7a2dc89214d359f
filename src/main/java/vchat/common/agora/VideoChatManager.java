/*
 * Wraps one shared Agora RtcEngine for one-to-one audio and video calls, with camera capture
 * handled through CameraManager. init creates and configures the engine from the server's encoder
 * settings, or only registers another event handler if the engine already exists. joinChannel
 * fetches a channel token in a background task and joins once it arrives. Local and remote views
 * are cached in fields and reused until removeEventHandler clears them. Most methods do nothing,
 * or return -1 or null, while the engine is null, so init must run first; destroy returns the
 * manager to that state.
 */
package vchat.common.agora;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import io.agora.capture.video.camera.CameraManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.view.CameraTextureView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.SavePathUtils;

public class VideoChatManager {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same engine, views and config.
     */
    private static final VideoChatManager instance = new VideoChatManager();

    /**
     * Null before init and after destroy; the null checks throughout key off this field.
     */
    private RtcEngine rtcEngine;

    /**
     * Re-read from the server config on every init call, even when the engine already exists;
     * applyEngineConfig and startPreview read it.
     */
    private ConfigInfo.Encoder encoderConfig;

    /**
     * Set only when the engine is first created, to that day's log file path.
     */
    private String logFilePath;

    private View remoteView;
    private View localView;

    private VideoChatManager() {}

    public static VideoChatManager getInstance() {
        return instance;
    }

    /**
     * Only 1, 7, 10, 24 and 30 have their own case; every other value falls back to 15 fps, e.g.
     * 25, 60 or 0 all give FRAME_RATE_FPS_15.
     */
    private VideoEncoderConfiguration.FRAME_RATE toFrameRate(int fps) {
        switch (fps) {
            case 1:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
            case 7:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
            case 10:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
            case 24:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
            case 30:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
            default:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        }
    }

    private boolean isSpeakerphoneOn() {
        if (rtcEngine == null) {
            return false;
        }
        return rtcEngine.isSpeakerphoneEnabled();
    }

    /**
     * Runs only from init right after the engine is created, so a later init that finds an
     * existing engine does not reapply a changed encoderConfig.
     */
    private void applyEngineConfig() {
        if (rtcEngine == null) {
            return;
        }

        // live broadcasting profile
        rtcEngine.setChannelProfile(1);

        // Audio profile and scenario come straight from the server encoder settings.
        rtcEngine.setAudioProfile(encoderConfig.aprofile, encoderConfig.ascene);
        rtcEngine.enableVideo();
        // broadcaster role
        rtcEngine.setClientRole(1);

        BeautyOptions beautyOptions = new BeautyOptions();
        beautyOptions.lighteningContrastLevel = 1;
        beautyOptions.lighteningLevel = 0.7f;
        beautyOptions.smoothnessLevel = 0.5f;
        beautyOptions.rednessLevel = 0.1f;

        // Width, height, frame rate and bitrate come from encoderConfig; a server fps of 20, for
        // example, is encoded at 15. Fixed portrait keeps the encoded orientation portrait
        // whatever the device rotation.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                new VideoEncoderConfiguration.VideoDimensions(encoderConfig.width, encoderConfig.height),
                toFrameRate(encoderConfig.fps),
                encoderConfig.bitrate,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // Audio defaults to the speakerphone; disableSpeakerphone can switch it off later.
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
    }

    public boolean isRemoteViewEmpty(){
        return remoteView == null;
    }

    /**
     * Calls the engine only when the speaker is currently on, so a repeated call is a no-op.
     */
    public void disableSpeakerphone(){
        if (rtcEngine == null) {
            return;
        }
        if (isSpeakerphoneOn()){
            rtcEngine.setEnableSpeakerphone(false);
        }
    }

    /**
     * An id equal to the logged-in user's id gets the cached local camera view, created on first
     * use. Any other id is narrowed to int and passed to setupRemoteView, which returns null
     * without an engine.
     */
    public View getVideoView(Context context, long id) {
        if (id == UserManager.getInstance().getUserInfo().userId) {
            if (localView == null){
                localView = new CameraTextureView(context);
            }
            return localView;
        }else {
            return setupRemoteView(context, (int) id);
        }
    }

    public View getLocalView(){
        return localView;
    }

    @Nullable
    public View getRemoteView() {
        return remoteView;
    }

    /**
     * 初始化声网通话
     */
    public void init(Context context, IRtcEngineEventHandler handler) {
        try {
            // Refreshed before the engine check so the stored settings track the current server
            // config.
            encoderConfig = ConfigManager.getInstance().getConfigInfo().getServerConfig( context).encoder;
            // The engine is created once per lifetime; later calls only add the given handler, so
            // several handlers can be registered at the same time.
            if (rtcEngine == null) {
                rtcEngine = RtcEngine.create(context, context.getString(R.string.agora_app_id), handler);
                // mirror the local video
                rtcEngine.setLocalVideoMirrorMode(1);
                // 0x80F: all log levels
                rtcEngine.setLogFilter(2063);
                rtcEngine.setParameters("{\"che.video.android_codec_parameter_exynos\":1}");
                // The log file is named from today's date as yyyyMMdd plus .log under the Agora
                // log directory, giving one file per calendar day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                String date = sdf.format(new Date());
                String path = SavePathUtils.AGORA_LOG_DIR + date + ".log";

                LogUtil.d("jdoe", "" + path);
                LogUtil.i("jsmith_sdkversion", RtcEngine.getSdkVersion());

                rtcEngine.setLogFile(path);
                logFilePath = path;

                // Applied last, after logging is set up, so configuration calls are written to the
                // new log file.
                applyEngineConfig();
            } else {
                rtcEngine.addHandler(handler);
            }
        } catch (Exception e) {
            // Any failure during creation or configuration is logged, then rethrown as an
            // unchecked RuntimeException carrying the full stack trace text.
            LogUtil.e("VideoChatManager", "[catch]", e);
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 加入声网通话频道
     */
    public void joinChannel(String channelName, String optionalInfo, final int uid) {
        // fetchValueSync runs the blocking token request in the background. On success the engine
        // joins the channel; on error the only action is an analytics event, and no join is
        // attempted.
        RxTools2Kt.executeAsync(new IExec<GetAgoraTokenResponse>() {
            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", String.valueOf(uid));
                CallManager.CallOperator callOperator = CallManager.getInstance().getCallOperator();
                if (null != callOperator) {
                    // Flags are sent as "1" or "0"; is_video is the inverse of isVoiceCall.
                    hashMap.put("is_receiver", callOperator.isIncoming() ? "1" : "0");
                    hashMap.put("is_video", callOperator.isVoiceCall() ? "0" : "1");
                }

                Analytics.getInstance().trackAction("1150", "-100", hashMap);
            }
            @Override
            public GetAgoraTokenResponse fetchValueSync() {

                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/msg/messageApi/GetAgoraToken");
                builder.addParam("channel_id", channelName);
                builder.addParam("user_id", uid);
                return builder.toSyncClient(GetAgoraTokenResponse.class).executeSync();
            }

            @Override
            public void onGetValueSuccessful(GetAgoraTokenResponse body) {
                // A null response body leads to a join with a null token.
                String token = body == null ? null : body.getToken();
                // Checked again inside the callback because the engine may have been destroyed
                // while the token request was in flight.
                if (rtcEngine != null) {
                    rtcEngine.joinChannel(token, channelName, optionalInfo, uid);
                }
            }
        });
    }

    /**
     * 离开声网通话频道
     */
    public void leaveChannel() {
        if (rtcEngine == null) {
            return;
        }
        // remove from rtc channel
        rtcEngine.leaveChannel();
        // Also stops the camera capture that startPreview started.
        CameraManager.getInstance().stopCapture();
    }

    /**
     * 控制视频
     */
    public int muteLocalVideo(boolean enabled) {
        if (rtcEngine == null) {
            return -1;
        }
        // unable to video
        return rtcEngine.muteLocalVideoStream(enabled);
    }

    /**
     * 控制音频
     */
    public int muteLocalAudio(boolean enabled) {
        if (rtcEngine == null) {
            return -1;
        }
        // unable to voice
        return rtcEngine.muteLocalAudioStream(enabled);
    }

    /**
     * Clears both cached views even when the handler or the engine is null, so the next
     * getVideoView builds fresh views.
     */
    public void removeEventHandler(IRtcEngineEventHandler handler) {
        if (rtcEngine != null && handler != null) {
            rtcEngine.removeHandler(handler);
        }
        remoteView = null;
        localView = null;
    }

    /**
     * Releases the engine through the static destroy call; nulling the field makes later calls
     * no-ops until init creates a new engine.
     */
    public void destroy() {
        RtcEngine.destroy();
        rtcEngine = null;
    }

    /**
     * 设置远端视图
     */
    @Nullable
    public View setupRemoteView(@NonNull Context context, int uid) {
        if (rtcEngine == null) {
            return null;
        }
        if (remoteView == null) {
            remoteView = RtcEngine.CreateRendererView(context);
        }

        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        return remoteView;
    }

    public void setVideoSource(IVideoSource videoSource) {
        rtcEngine.setVideoSource(videoSource);
    }

    /**
     * Returns null without an engine. The camera gets the encoder's width, height and fps before
     * capture starts, so the captured frames match what is encoded; the engine's preview result is
     * returned.
     */
    public Integer startPreview() {
        if (rtcEngine == null) {
            return null;
        }
        CameraManager.getInstance().setPictureSize(encoderConfig.width, encoderConfig.height);
        CameraManager.getInstance().setFrameRate(encoderConfig.fps);
        CameraManager.getInstance().startCapture();
        return rtcEngine.startPreview();
    }

    /**
     * 开启背景音
     */
    public void startAudioMixing(String filePath){
        if (rtcEngine == null) {
            return;
        }
        try {
            // A cycle count of -1 loops the file indefinitely; exceptions from the engine are
            // caught here.
            rtcEngine.startAudioMixing(filePath, true, true, -1);
        } catch (Exception e) {
        }
    }

    public void stopAudioMixing(){
        if (rtcEngine == null) {
            return;
        }
        try {
            rtcEngine.stopAudioMixing();
        } catch (Exception e) {
        }
    }

    /**
     * Only releases the shared camera manager; the engine is left running.
     */
    public void stopPreview() {
        if (rtcEngine == null) {
            return;
        }
        CameraManager.getInstance().release();
    }

}
