/* Stand-in for the Agora capture module's io.agora.capture.video.camera.CameraManager (Agora's
 * unpublished sample module; no camera is driven on this machine). It keeps the preprocessor the
 * app installs and the capture settings, and tracks whether capture runs; no frames are made. */
package io.agora.capture.video.camera;

import android.content.Context;

import io.agora.framework.modules.processors.IPreprocessor;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Context context;
    private IPreprocessor preprocessor;
    private int width;
    private int height;
    private int frameRate;
    private boolean capturing;
    private boolean frontFacing = true;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IPreprocessor preprocessor) {
        this.context = context.getApplicationContext();
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void startCapture() {
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    public void switchCamera() {
        frontFacing = !frontFacing;
    }

    /** Stops capture and lets the preprocessor free what it holds. */
    public void release() {
        capturing = false;
        if (preprocessor != null) {
            preprocessor.release();
        }
    }

    public boolean isCapturing() {
        return capturing;
    }
}
