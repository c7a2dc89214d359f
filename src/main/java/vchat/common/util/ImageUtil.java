/*
 * Shrinks an image file for sending. compressImageFile picks a JPEG quality from the file size,
 * and getTargetSize fits the pixel size into a dp box while keeping the aspect ratio. saveBitmap
 * then writes the bitmap built by decodeScaledBitmap to the image cache. decodeScaledBitmap
 * decodes twice: first for bounds, to choose a power-of-two sample size, then for pixels. It
 * stretches the sample onto a canvas of the exact target size and turns it upright from the EXIF
 * orientation. An IOException anywhere on this path makes compressImageFile return the original
 * file.
 */
package vchat.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * Synchronized on the class, so only one compression runs at a time; each call writes a new
     * cache file named by the current time in milliseconds.
     */
    public static synchronized File compressImageFile(File originFile) {
        // Files under 50,000 bytes are returned unchanged, with no copy made.
        if( originFile.length() < 50 * 1000 ){
            return originFile;
        }
        File tempCompressDir = new File(SavePathUtils.getImageCachePath());
        File compressFile = new File(tempCompressDir, System.currentTimeMillis() + ".jpg");
        int rate = 0;
        // Bigger files get lower JPEG quality: over 2 MiB gives 10, over 1 MiB gives 15, over 512
        // KiB gives 30, and 50,000 bytes up to 512 KiB gives 40.
        if (originFile.length() > 2 * 1024 * 1024) {
            rate = 10;
        } else if (originFile.length() > 1024 * 1024) {
            rate = 15;
        } else if (originFile.length() > 1024 * 512) {
            rate = 30;
        } else {
            rate = 40;
        }
        try {
            int[] targetSize = getTargetSize(originFile.getPath());
            compressFile = saveBitmap(originFile, targetSize[0], targetSize[1], Bitmap.CompressFormat.JPEG, rate, compressFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            compressFile = originFile;
        }
        return compressFile;
    }

    /**
     * Creates the parent folder when it is missing; the stream is flushed and closed in the
     * finally block even when decoding throws, and the IOException then reaches the caller.
     */
    static File saveBitmap(File sourceFile, float width, float height, Bitmap.CompressFormat format, int quality, String savePath) throws IOException {
        File outFile = new File(savePath);
        File directory = outFile.getParentFile();
        if (!directory.exists()) {
            directory.mkdirs();
        }
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(savePath);
            Bitmap bmp = decodeScaledBitmap(sourceFile, width, height);
            bmp.compress(format, quality, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return new File(savePath);
    }

    static Bitmap decodeScaledBitmap(File inputFile, float maxWidth, float maxHeight) throws IOException {
        int outputWidth = (int) maxWidth;
        int outputHeight = (int) maxHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the sample
        // size is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, outputWidth, outputHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        Bitmap scaledBitmap = null;
        Bitmap sampledSrcBitmap = null;
        // An OutOfMemoryError from either allocation leaves its bitmap null, which the check below
        // turns into an IOException.
        try {
            sampledSrcBitmap = BitmapFactory.decodeFile(inputFile.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            scaledBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (sampledSrcBitmap == null || scaledBitmap == null) {
            throw new IOException("Unable to decode " + inputFile.getAbsolutePath());
        }
        // After the second decode outWidth and outHeight hold the sampled size, so these ratios
        // stretch the sample to exactly the target: a 1000x750 sample into 747x560 scales by 0.747
        // on both axes.
        float ratioFullX = maxWidth / options.outWidth;
        float ratioFullY = maxHeight / options.outHeight;
        float middleX = maxWidth / 2.0f;
        float middleY = maxHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioFullX, ratioFullY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The sample is drawn centred on the canvas middle, which is also the scale pivot, so
        // after scaling it covers the whole canvas.
        canvas.drawBitmap(sampledSrcBitmap, middleX - sampledSrcBitmap.getWidth() / 2, middleY - sampledSrcBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        sampledSrcBitmap.recycle();  // no longer needed
        // check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(inputFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    0);
            Matrix matrix = new Matrix();
            // EXIF values 6, 3 and 8 map to 90, 180 and 270 degrees; any other value keeps the
            // identity matrix, and a 90 or 270 turn swaps the output width and height.
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

/**
 * 按宽249dp、高300dp的限制等比缩放尺寸，宽或高小于限制则不缩放。
 */
public static int[] getTargetSize(String originPath) {
    int limitWidth = SizeUtils.dp2px(249);
    int limitHeight = SizeUtils.dp2px(300);   //高度限制

    int[] size;
    // A missing file is treated as 50x50, which stays 50x50 whenever the dp limits are larger.
    if (com.kevin.core.utils.FileUtils.isFileExists(originPath)) {
        size = ImageUtils.getSize(originPath);
    } else {
        size = new int[]{50, 50};
    }
    int height = size[1];
    int width = size[0];

    // With limits of 747x900 px, a 1000x500 image becomes 747x373 (integer division) and a
    // 600x1200 image becomes 450x900; a square image counts as wide.
    if (width >= height) { //宽图
        width = Math.min(limitWidth, width);
        height = width * size[1] /size[0];
        size[0] = width;
        size[1] = height;

    }else {
        //高图
        height = Math.min(limitHeight, height);
        width = height * size[0] / size[1];
        size[0] = width;
        size[1] = height;
    }
    return size;
}

    /**
     * Returns 1 when the image fits, otherwise the largest power of two, starting at 2, that still
     * leaves the halved dimensions at or above both requests. For 4000x3000 against 747x560, 2
     * passes (750 >= 560, 1000 >= 747) and 4 fails (375 < 560), so 4 is returned and the decode
     * yields 1000x750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 2;
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (( halfHeight / inSampleSize >= reqHeight) && (halfWidth / inSampleSize >= reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
