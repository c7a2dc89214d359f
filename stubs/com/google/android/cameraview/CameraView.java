/*
 * Stand-in for the Google CameraView sample module, com.google.android.cameraview.CameraView
 * (published by no registry). A camera is a device, which is not rebuilt: there is none on a
 * desktop JVM, so start() opens none and tells the callbacks so (onCameraClosed, never
 * onCameraOpened), and takePicture() fails as it does before the camera is open. Facing and aspect
 * ratio are kept.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private final List<Callback> callbacks = new ArrayList<>();
    private int facing = FACING_BACK;
    private final AspectRatio aspectRatio = AspectRatio.of(4, 3);

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the camera and starts the preview: there is none, which the callbacks hear as a closed camera. */
    public void start() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    /** Stops the preview and closes the camera (nothing is open here). */
    public void stop() {
    }

    /** Takes a picture, delivered to Callback.onPictureTaken; throws while the camera is not open. */
    public void takePicture() {
        throw new IllegalStateException("Camera is not ready. Call start() before takePicture().");
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
