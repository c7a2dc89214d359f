package com.kevin.core.imageloader;

/**
 * Told when a FaceImageView has shown its final image, or failed to load it.
 */
public interface OnImageLoadedListener {
    void onImageSet(int imageWidth, int imageHeight);

    default void onImageFail(Throwable throwable) {
    }
}
