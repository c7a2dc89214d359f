/*
 * Lazily created singleton that hands image URLs to FaceImageView. One method loads a URL as it
 * is; the other first sets an overlay drawable and a circular shape.
 */
package vchat.common.util;

import android.graphics.drawable.Drawable;

import com.kevin.core.imageloader.FaceImageView;

public class ImageLoaderUtil {
    private static ImageLoaderUtil sInstance;

    private ImageLoaderUtil() {

    }

    public static ImageLoaderUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new ImageLoaderUtil();
                }
            }
        }

        return sInstance;
    }

    public void loadImage(String url, FaceImageView targetImageView) {
        targetImageView.setImageUrl(url);
    }

    public void loadImageWithPlaceholder(String url, FaceImageView targetImageView, Drawable placeholderId) {
        // The overlay and the circle shape are set before the URL, so they apply to the image that
        // loads.
        targetImageView.setOverlayDrawable(placeholderId);
        targetImageView.asCircle();
        targetImageView.setImageUrl(url);
    }


}
