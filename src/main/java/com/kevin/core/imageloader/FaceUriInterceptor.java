package com.kevin.core.imageloader;

/**
 * Rewrites the address a FaceImageView is given before it is loaded.
 */
public interface FaceUriInterceptor {
    String intercept(FaceImageView imageView, String originalUri);
}
