package com.kevin.core.imageloader;

import android.graphics.Bitmap;

/**
 * Result of FaceImage.loadImage: the bitmap, or null when it could not be loaded.
 */
public interface FaceImageCallback {
    void onResult(Bitmap bitmap);
}
