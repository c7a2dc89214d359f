/*
 * Keeps process-wide image loading state: the first call to init or initWithConfig creates the
 * Fresco-backed ImageImp and sets a default thumbnail size of one third of the screen on each
 * side, which FaceImageView uses as its resize target. loadImage forwards to that implementation,
 * so init must run first. The interceptor is the fallback FaceImageView uses when a view has none
 * of its own.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 目前用的是fresco，参考{@link FaceImageView}
 */
public final class FaceImage {

    /**
     * 缩略图
     */
    static int thumbWidth;
    static int thumbHeight;

    private static ImageImp imageImpl;
    /**
     * A string with no scheme, such as /sdcard/a.jpg, is treated as a file path and becomes a file
     * URI; a string that has a scheme, such as https, is returned unchanged.
     */
    private static FaceUriInterceptor uriInterceptor = new FaceUriInterceptor() {
        @Override
        public String intercept(FaceImageView imageView, String originalUri) {
            Uri uri = Uri.parse(originalUri);
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                File file = new File(originalUri);
                return Uri.fromFile(file).toString();
            }
            return originalUri;
        }
    };

    public static FaceUriInterceptor getUriInterceptor() {
        return uriInterceptor;
    }

    /**
     * init FaceImage, must call before all APIs
     */
    public static void init(Context context) {
        initWithConfig(context, null);
    }

    /**
     * init FaceImage, must call before all APIs
     */
    public static void initWithConfig(Context context, Object config) {
        // Only the first call does any work; later calls are ignored, even when they pass a
        // different config.
        if (imageImpl == null) {
            imageImpl = new FrescoImp();
            imageImpl.init(context, config);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Integer division, so a 1080x1920 screen gives a 360x640 thumbnail.
            thumbWidth = dm.widthPixels / 3;
            thumbHeight = dm.heightPixels / 3;
        }
    }

    public static void loadImage(String path, FaceImageCallback callback) {
        imageImpl.loadImage(path, callback);
    }

    /**
     * set UriInterceptor
     */
    public static void setUriInterceptor(FaceUriInterceptor interceptor) {
        uriInterceptor = interceptor;
    }
}
