/*
 * Contract behind FaceImage: setup once, then load bitmaps by path asynchronously.
 */
package com.kevin.core.imageloader;

import android.content.Context;

interface ImageImp {
    void init(Context context, Object config);
    void loadImage(String path, FaceImageCallback callback);
}
