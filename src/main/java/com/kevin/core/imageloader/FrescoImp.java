/*
 * Fresco-backed ImageImp. init builds a pipeline config when none is given and initializes Fresco
 * with it. A config supplied by the caller is cast to ImagePipelineConfig, so it must be one.
 * loadImage fetches a decoded bitmap for a path and passes it, or null, to the callback. The
 * callback runs on a lazily created thread pool, not on the UI thread.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kevin.core.imageloader.decoder.CustomImageDecoder;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

final class FrescoImp implements ImageImp {
    /**
     * Created by the first loadBitmap call and reused by every call after it.
     */
    private Executor executor;
    @Override
    public void loadImage(String path, FaceImageCallback callback) {
        loadBitmap(path, 0, 0, callback);
    }

    @Override
    public void init(Context context, Object config) {
        if (config == null) {
            // Network fetches go through OkHttp using a client with default settings.
            ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(context, new OkHttpClient());

            DiskCacheConfig.Builder diskBuilder = DiskCacheConfig.newBuilder(context);
            // 100 MB
            diskBuilder.setMaxCacheSize(104857600L);
            // 20 MB
            diskBuilder.setMaxCacheSizeOnLowDiskSpace(20971520L);

            builder.setMainDiskCacheConfig(diskBuilder.build());
            builder.setImageDecoder(CustomImageDecoder.create(context));
            // Downsampling lets ResizeOptions shrink the decode size for all formats, not only
            // JPEG.
            builder.setDownsampleEnabled(true);
            // Java heap buffers and Java transcoding, so that no native library is needed
            builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            builder.experiment().setNativeCodeDisabled(true);

            config = builder.build();
        }
        // Both paths end here, and a config of any other type throws ClassCastException on the
        // cast.
        Fresco.initialize(context, (ImagePipelineConfig) config);
    }

    public void loadBitmap(String path, int width, int height, final FaceImageCallback callback) {
        // loadImage passes 0x0, so its requests are never resized.
        final ImageRequestBuilder imgRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path));
        if (width > 0 && height > 0) {
            final ResizeOptions re = new ResizeOptions(width, height);
            imgRequestBuilder.setResizeOptions(re);
        }

        imgRequestBuilder.setRotationOptions(RotationOptions.autoRotate());
        final ImageRequest imgRequest = imgRequestBuilder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imgRequest, null);
        BaseBitmapDataSubscriber subscriber = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    // BaseBitmapDataSubscriber passes null when the result is not a bitmap, and
                    // the callback then gets null.
                    callback.onResult(null);
                } else {
                    try {
                        // The callback gets the result of Bitmap.createBitmap. Any Throwable
                        // there, such as OutOfMemoryError, gives null instead.
                        bitmap = Bitmap.createBitmap(bitmap);
                        callback.onResult(bitmap);
                    } catch (Throwable ex) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            protected void onFailureImpl(
                    DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Failures also give null, so callers only ever see either a bitmap or null.
                callback.onResult(null);
            }
        };

        if (executor == null) {
            // Zero core threads and a 60 second keep-alive let idle threads exit, so an idle pool
            // holds no threads.
            executor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        }
        // Results arrive on the pool's threads, so a callback that updates views must switch to
        // the UI thread.
        dataSource.subscribe(subscriber, executor);
    }
}
