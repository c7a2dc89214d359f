package com.kevin.core.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A FaceImageView for full-screen photos that reports taps.
 */
public class FacePhotoView extends FaceImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(FacePhotoView view);
    }

    public FacePhotoView(Context context) {
        this(context, null);
    }

    public FacePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onPhotoTap(this));
    }

    public void loadPhoto(String url) {
        setImageUrl(url);
    }

    /**
     * Shows the image at url, or the thumbnail when there is no url.
     */
    public void showImage(String url, String thumbnail) {
        setImageUrl(TextUtils.isEmpty(url) ? thumbnail : url);
    }
}
