/*
 * Collects the picture path, request code and aspect ratio through chained setters, then start
 * packs them into the extras CropImageActivity reads and launches it for a result. The setters may
 * be called in any order before start, and build returns the same object without changing
 * anything.
 */
package vchat.common.photoprocess.crop.view;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts CropImageActivity on a picture; the caller's onActivityResult gets, under the request
 * code, the cropped file's path in "cropimage_savepath".
 */
public class CropImageBuilder {

    private final Activity activity;
    private String resourcePath;
    private int requestCode;
    /**
     * Stays 1, a square crop, unless setAspectRatio is called; CropImageActivity cancels the crop
     * when the ratio is zero or less.
     */
    private float aspectRatio = 1f;

    private CropImageBuilder(Activity activity) {
        this.activity = activity;
    }

    public static CropImageBuilder create(Activity activity) {
        return new CropImageBuilder(activity);
    }

    public CropImageBuilder setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
        return this;
    }

    public CropImageBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Width over height of the crop. */
    public CropImageBuilder setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public CropImageBuilder build() {
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, CropImageActivity.class)
                .putExtra(CropImageActivity.EXTRA_PATH, resourcePath)
                .putExtra(CropImageActivity.EXTRA_RATIO, aspectRatio);
        activity.startActivityForResult(intent, requestCode);
    }
}
