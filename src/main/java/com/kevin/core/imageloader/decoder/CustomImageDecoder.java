/*
 * Gives the image pipeline a decoder object; the factory takes a Context but doesn't use it. A
 * failed decode reaches the pipeline as a DecodeException. A successful decode hands the bitmap's
 * release to the closeable image it returns.
 */
package com.kevin.core.imageloader.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

/**
 * The image pipeline's decoder: decodes each encoded image with the platform's BitmapFactory, at
 * the sample size the pipeline chose, into a static bitmap (the first frame of an animation).
 */
public class CustomImageDecoder implements ImageDecoder {

    public static CustomImageDecoder create(Context context) {
        return new CustomImageDecoder();
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Sample sizes below 1 are raised to 1, i.e. full size; a sample size of 4 decodes at a
        // quarter of the width and height.
        bitmapOptions.inSampleSize = Math.max(1, encodedImage.getSampleSize());
        bitmapOptions.inPreferredConfig = options.bitmapConfig;
        // BitmapFactory returns null instead of throwing when it can't decode the data.
        Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, bitmapOptions);
        if (bitmap == null) {
            throw new DecodeException("could not decode " + encodedImage.getImageFormat(), encodedImage);
        }
        // Rotation and EXIF orientation are passed on untouched, so the bitmap itself is not
        // rotated here; the releaser frees it when the image is closed.
        return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo,
                encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
    }
}
