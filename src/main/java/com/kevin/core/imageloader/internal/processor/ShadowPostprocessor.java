package com.kevin.core.imageloader.internal.processor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Darkens the image under a translucent black shade, so that text over it stays readable.
 */
public class ShadowPostprocessor extends BasePostprocessor {

    private static final int SHADE = Color.argb(0x66, 0, 0, 0);

    @Override
    public void process(Bitmap bitmap) {
        new Canvas(bitmap).drawColor(SHADE);
    }

    @Override
    public String getName() {
        return "ShadowPostprocessor";
    }
}
