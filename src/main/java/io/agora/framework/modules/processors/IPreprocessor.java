/*
 * Contract for a video preprocessing stage: lifecycle calls (activityIn, stop, reset, release),
 * effect tuning through key-based setters and named beauty setters, an EGL context to share,
 * per-frame processing against a channel's context, and registration of face-count listeners.
 */
package io.agora.framework.modules.processors;

import android.opengl.EGLContext;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;

public interface IPreprocessor {
    /** Starts processing: the stage builds what it needs; frames pass through it afterwards. */
    void activityIn();

    void release();

    void setEffectParameter(String key, float value);

    void setEffectOption(String key, String value);

    void reset();

    void setFilterStrength(float intensity);

    void setMode(int type);

    void setSharedContext(android.opengl.EGLContext eglContext);

    void setBrightness(float brightness);

    void setContrast(float contrast);

    void setWhitening(float whitening);

    void setSmoothness(float smooth);

    void setSaturation(float saturation);

    void setFaceWidth(float width);

    void setChinWidth(float width);

    void setEyeEnlarge(float enlarge);

    void setFaceSlim(float slim);

    /**
     * Takes a captured frame and its channel's context, and returns a VideoCaptureFrame as the
     * result.
     */
    VideoCaptureFrame processFrame(VideoCaptureFrame outFrame, VideoChannel.ChannelContext context);

    void stop();

    /**
     * Registered listeners receive face counts through IFaceListener.onFaceDetected.
     */
    void addFaceListener(IFaceListener iFaceListener);

    void removeFaceListener(IFaceListener iFaceListener);
}
