/*
 * Stand-in for the Google CameraView sample module, com.google.android.cameraview.AspectRatio
 * (published by no registry): a width:height ratio of the camera picture.
 */
package com.google.android.cameraview;

public final class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
