/* Stand-in for Agora RTC 3.x io.agora.rtc.RtcEngine (the vendor SDK and its native media engine
 * are not served; no audio or video device is driven here). It keeps the settings it is given,
 * reports joinChannel through onJoinChannelSuccess and leaveChannel through onLeaveChannel to the
 * handlers, starts and stops a custom video source, and makes plain views for rendering. */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine engine;

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;
    private long joinedAt;
    private boolean speakerphone;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private IVideoSource videoSource;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas remoteCanvas;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("invalid app id");
        }
        if (engine == null) {
            engine = new RtcEngine();
        }
        engine.addHandler(handler);
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null && engine.videoSource != null) {
            engine.videoSource.onDispose();
        }
        engine = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static String getSdkVersion() {
        // A fixed string, whereas the Agora SDK gives the version it ships.
        return "3.x stand-in";
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * The token is not checked, and success goes to every handler at once on the calling thread
     * with elapsed 0, whereas the Agora SDK joins asynchronously and calls back later from its own
     * thread.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channelName, uid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        channel = null;
        if (videoSource != null) {
            videoSource.onStop();
        }
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLeaveChannel(stats);
        }
        return 0;
    }

    public int setVideoSource(IVideoSource source) {
        if (videoSource != null && videoSource != source) {
            videoSource.onDispose();
        }
        videoSource = source;
        if (source != null) {
            // Frames handed to this consumer are dropped, whereas the Agora SDK would encode and
            // send them.
            source.onInitialize(new IVideoFrameConsumer() {
                @Override
                public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation,
                                                long timestamp, float[] matrix) {
                }
            });
        }
        return 0;
    }

    public int startPreview() {
        if (videoSource != null) {
            videoSource.onStart();
        }
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    /**
     * This call, and the settings calls below that only return 0, change nothing here, whereas the
     * Agora SDK applies them to its media engine.
     */
    public int enableVideo() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setLocalVideoMirrorMode(int mode) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }
}
