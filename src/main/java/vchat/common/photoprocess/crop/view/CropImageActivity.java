package vchat.common.photoprocess.crop.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops a picture to the largest centred part of the asked aspect ratio, saves it as JPEG in the
 * cache and hands its path back in "cropimage_savepath"; a picture that can't be read is
 * cancelled.
 */
public class CropImageActivity extends Activity {

    static final String EXTRA_PATH = "path";
    static final String EXTRA_RATIO = "ratio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        float ratio = getIntent().getFloatExtra(EXTRA_RATIO, 1f);
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null || ratio <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            setResult(RESULT_OK, new Intent().putExtra("cropimage_savepath", out.getAbsolutePath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
