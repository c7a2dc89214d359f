/*
 * A Fresco drawee view that turns strings, files, paths, resource ids and URIs into image
 * requests. The constructor reads XML attributes into fields, starts the resize target at
 * FaceImage's thumbnail size, and builds the drawee hierarchy once: scale type, placeholder,
 * failure image, rounding and border. Every setImage call ends in setImageUri, which builds a
 * request from the current resize, postprocessor and listener fields and swaps in a new
 * controller. Setters that affect the request must therefore be called before the image is set.
 * Static helpers prefetch a URL into the disk cache and look up its cached file.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kevin.core.R;
import com.kevin.core.imageloader.internal.processor.ShadowPostprocessor;
import com.kevin.core.utils.LogUtil;

import java.io.File;

/**
 * A View for loading image, be careful to call it's setImageXXX methods directly.
 */
public class FaceImageView extends SimpleDraweeView {

    /**
     * The integer read from a scale type attribute is used directly as an index into this array,
     * so 5 selects CENTER_CROP.
     */
    private static final ImageView.ScaleType[] SCALE_TYPES = {
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
    };
    /**
     * 显示图片下载的结果回调
     */
    public interface IImageDownloadListener {
        /**
         * Gets the absolute path of the cached file, or null when the disk cache lookup finds no
         * entry.
         */
        void onSuccess(String path);

        void onFailed();
    }

    /**
     * put the image to cached disk
     * @param url image url
     * @param downloadListener result callback
     */
    public static void downloadImage(Context context, final String url, final IImageDownloadListener downloadListener) {
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // FULL_FETCH lets the image come from the network, and prefetchToDiskCache stores the
        // encoded bytes without decoding them.
        imageRequestBuilder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        imageRequestBuilder.setProgressiveRenderingEnabled(false);
        ImageRequest imageRequest = imageRequestBuilder.build();
        DataSource dataSource = Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, context);
        DataSubscriber dataSubscriber = new DataSubscriber() {
            @Override
            public void onFailure(DataSource dataSource) {
                LogUtil.d("downloadImage failed");
                if (downloadListener != null) {
                    downloadListener.onFailed();
                }
            }

            @Override
            public void onNewResult(DataSource dataSource) {
                // A finished result leads to a lookup of the file in the main disk cache by URL. A
                // result that is not finished is reported as a failure.
                if (dataSource.isFinished()) {
                    LogUtil.d("downloadImage success");
                    String cachedPath = getCachedFilePath(url);
                    if (downloadListener != null) {
                        downloadListener.onSuccess(cachedPath);
                    }
                } else {
                    LogUtil.d("downloadImage failed");
                    if (downloadListener != null) {
                        downloadListener.onFailed();
                    }
                }

            }

            @Override
            public void onCancellation(DataSource dataSource) {
                if (downloadListener != null) {
                    downloadListener.onFailed();
                }
                LogUtil.d("downloadImage cancel");
            }

            @Override
            public void onProgressUpdate(DataSource dataSource) {

            }
        };
        // The callbacks run on the UI thread, so a listener can update views directly.
        dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Each supported Android scale type maps to the Fresco type of the same name. MATRIX, and any
     * other value, throws a RuntimeException.
     */
    private static ScalingUtils.ScaleType toFrescoScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case MATRIX:
                throw new RuntimeException("fresco doesn't support scale type 'MATRIX'");
            default:
                throw new RuntimeException("unsupported scale type: " + scaleType);
        }
    }

    /**
     * Type 1 gives a box blur with the given radius and type 2 gives a ShadowPostprocessor. Any
     * other value returns null, and setImageUri treats null as no postprocessing.
     */
    private static BasePostprocessor createPostprocessor(Context apiInterface, int postprocessType, int blurRadius) {
        switch (postprocessType) {
            case 1:
                return new IterativeBoxBlurPostProcessor(blurRadius);
            case 2:
                return new ShadowPostprocessor();
        }
        return null;
    }

    /**
     * 获取已缓存的图片文件路径
     */
    public static String getCachedFilePath(String url) {
        // The key is the URL after a Uri.parse and toString round trip. The result is cast to a
        // file-backed resource, and null is returned when the cache holds no entry.
        FileBinaryResource resource =
                (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                        .getResource(new SimpleCacheKey(Uri.parse(url).toString()));
        if (resource != null) {
            return resource.getFile().getAbsolutePath();
        }
        return null;
    }

    /**
     * Built once in the constructor. The rounding, fade, placeholder and scale type setters change
     * it in place instead of rebuilding it.
     */
    private final GenericDraweeHierarchy hierarchy;
    /**
     * The stored scale types take effect only when the hierarchy is built. setImageScaleType is
     * the one setter that also pushes its value into the live hierarchy.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int placeholderRes = 0;
    /**
     * Resource id 0 means none. failureRes also chooses the image shown for a null URI.
     */
    private int failureRes = 0;
    private ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.CENTER_CROP;
    private ImageView.ScaleType failureScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * A ratio of 0 or below is never applied to the view.
     */
    private float aspectRatio = 0f;
    private boolean asCircle = false;
    private boolean asRoundRect = false;
    private int roundRectRadius = 0;
    private int borderColor = 0;
    private int borderWidth = 0;
    /**
     * Gap in pixels between the rounded image and its border. It is used only when both this value
     * and borderWidth are positive.
     */
    private int roundingBorderPadding = 1;
    /**
     * Per-view interceptor. When it is null, setImageUrl falls back to the global one from
     * FaceImage.
     */
    private FaceUriInterceptor uriInterceptor;
    /**
     * Resize target in pixels. A request is resized only when both sides are positive, so 0 on
     * either side turns resizing off.
     */
    private int resizeWidth = 0;
    /**
     * 压缩高度
     */
    private int resizeHeight = 0;

    /**
     * 后期处理器类型
     */
    private int processorType = 0;

    // 模糊度
    private int blurRadius = 25;

    /**
     * 图片加载的结果回调
     */
    private OnImageLoadedListener imageLoadedListener;

    /**
     * Passed to setAutoPlayAnimations, so it decides whether animated images start playing on
     * their own. No setter changes it from true.
     */
    private boolean progressiveRendering = true;

    /**
     * A view created in code gets the same defaults as an XML view with no attributes, including
     * the thumbnail resize target.
     */
    public FaceImageView(Context context) {
        this(context, null);
    }

    /**
     * as circle view
     */
    public FaceImageView asCircle() {
        // The rounding takes effect at once through the shared hierarchy and replaces any earlier
        // rounding, including a border set from XML attributes.
        this.asCircle = true;
        RoundingParams rp = RoundingParams.asCircle();
        hierarchy.setRoundingParams(rp);
        return this;
    }

    /**
     * as round rect view
     */
    public FaceImageView asRoundRect(int radius) {
        this.asRoundRect = true;
        this.roundRectRadius = radius;
        // The radius is in pixels, the same unit the XML radius attribute yields through
        // getDimensionPixelSize.
        RoundingParams rp = RoundingParams.fromCornersRadius(radius);
        hierarchy.setRoundingParams(rp);
        return this;
    }

    /**
     * as round rect view
     */
    public FaceImageView asRoundRectCorners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.asRoundRect = true;
        // The radii run clockwise, starting at the top-left corner.
        RoundingParams rp = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        hierarchy.setRoundingParams(rp);
        return this;
    }

    public FaceImageView setFadeDuration(int durationMs) {
        hierarchy.setFadeDuration(durationMs);
        return this;
    }
    /**
     * A null file is ignored and the current image stays. It does not fall back to the failure
     * image the way a null URI does.
     */
    public void setImageFile(File file) {
        if (file == null)
            return;
        setImageUri(Uri.fromFile(file));
    }

    /**
     * 设置加载渲染的结果回调
     */
    public FaceImageView setOnImageLoadedListener(OnImageLoadedListener listener) {
        // Only requests built after this call get the listener, because setImageUri attaches it
        // when it builds the controller.
        this.imageLoadedListener = listener;
        return this;
    }

    public void setImageUrl(String uriString) {
        // A null or empty string goes to setImageUri(null), which shows the failure image or the
        // empty image.
        if (TextUtils.isEmpty(uriString)) {
            setImageUri(null);
        } else {
            // The view's own interceptor takes priority, and only one of the two interceptors
            // runs.
            if (uriInterceptor != null) {
                uriString = uriInterceptor.intercept(this, uriString);
            } else if (FaceImage.getUriInterceptor() != null) {
                uriString = FaceImage.getUriInterceptor().intercept(this, uriString);
            }
            setImageUri(Uri.parse(uriString));
        }
    }

    /**
     * 设置图片的资源
     */
    public void loadImageResource(int resId) {
        // Builds a URI with the res scheme and the resource id as its path. Resources therefore go
        // through the same pipeline, resize and postprocessing as remote images.
        setImageUri(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    public void setImagePath(String path) {
        // Null is ignored, as in setImageFile.
        if (path == null)
            return;

        setImageFile(new File(path));
    }

    public void setImageUri(Uri uri) {
        if (uri == null) {
            // Recursion ends after one step because the res URI built by loadImageResource is never
            // null.
            if (failureRes != 0) {
                loadImageResource(failureRes);
            } else {
                loadImageResource(R.drawable.core_image_empty);
            }

            return;
        }

        ImageRequestBuilder imgRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        // 支持图片重设大小
        if (resizeWidth > 0 && resizeHeight > 0) {
            ResizeOptions re = new ResizeOptions(resizeWidth, resizeHeight);
            imgRequestBuilder.setResizeOptions(re);
        }

        // processorType 0 skips postprocessing. A positive type that createPostprocessor does not
        // know returns null and is skipped too.
        if (this.processorType > 0) {
            final BasePostprocessor postPro = createPostprocessor(getContext(), processorType, blurRadius);
            if (postPro != null) {
                imgRequestBuilder.setPostprocessor(postPro);
            }
        }

        // Auto-rotate applies the orientation stored in the image's metadata.
        imgRequestBuilder.setRotationOptions(RotationOptions.autoRotate());

        final ImageRequest imgRequest = imgRequestBuilder.build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Passing the old controller lets Fresco reuse it instead of creating a new one on each
        // call.
        controllerBuilder
                .setOldController(getController())
                .setAutoPlayAnimations(progressiveRendering)
                .setImageRequest(imgRequest);
        // 侦听是否加载完成
        if (imageLoadedListener != null) {
            controllerBuilder
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            // The image info can be null, in which case the listener gets a size
                            // of 0x0.
                            int imageWidth = (imageInfo == null) ? 0 : imageInfo.getWidth();
                            int imageHeight = (imageInfo == null) ? 0 : imageInfo.getHeight();
                            imageLoadedListener.onImageSet(imageWidth, imageHeight);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            imageLoadedListener.onImageFail(throwable);
                        }
                    });
        }
        // Setting the controller starts the load. Each call replaces the previous request, so the
        // last setImage call decides what is shown.
        setController(controllerBuilder.build());
    }

    public FaceImageView setOverlayDrawable(Drawable drawable) {
        // Installs the drawable as the hierarchy's placeholder image.
        hierarchy.setPlaceholderImage(drawable);
        return this;
    }

    public FaceImageView setPlaceholderResource(int resId) {
        this.placeholderRes = resId;
        hierarchy.setPlaceholderImage(resId);
        return this;
    }

    public FaceImageView setFaceRatio(float ratio) {
        this.aspectRatio = ratio;
        // A ratio of 0 or below is stored but not applied, so any ratio set earlier stays in
        // effect on the view.
        if (ratio > 0f) {
            setAspectRatio(ratio);
        }
        return this;
    }

    public FaceImageView setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        // Unsupported types, such as MATRIX, throw from toFrescoScaleType.
        hierarchy.setActualImageScaleType(toFrescoScaleType(scaleType));
        return this;
    }


    /**
     * 模糊图片
     */
    public void setBlurredImage(String url, int iterations, int blurRadius) {
        try {
            // Builds its own request that carries only the blur postprocessor. No resize,
            // rotation, interceptor or load listener from this view is applied.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            builder.setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius));
            ImageRequest request = builder.build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            PipelineDraweeControllerBuilder controller = controllerBuilder
                    .setOldController(getController())
                    .setImageRequest(request);
            setController(controller.build());
        } catch (Exception e) {
            // Any exception here, such as the one Uri.parse throws for a null url, is caught and
            // printed, and the current image stays.
            e.printStackTrace();
        }
    }

    /**
     * Affects only requests built after this call. Pass 0 for either side to turn resizing off.
     */
    public FaceImageView setResizeSize(int width, int height) {
        this.resizeWidth = width;
        this.resizeHeight = height;
        return this;
    }

    public FaceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumbnail size stays 0x0 until FaceImage is initialized, so a view created before
        // that starts with resizing off.
        resizeWidth = FaceImage.thumbWidth;
        resizeHeight = FaceImage.thumbHeight;
        if (attrs != null) {
            // handle the scale type
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FaceImageView);
            if (a.hasValue(R.styleable.FaceImageView_FaceScaleType)) {
                int index = a.getInt(R.styleable.FaceImageView_FaceScaleType, 0);
                // The attribute's integer indexes SCALE_TYPES directly, for example 5 gives
                // CENTER_CROP.
                this.scaleType = SCALE_TYPES[index];
            }

            this.placeholderRes = a.getResourceId(R.styleable.FaceImageView_FacePlaceholder, placeholderRes);
            this.failureRes = a.getResourceId(R.styleable.FaceImageView_FaceFailure, failureRes);

            if (a.hasValue(R.styleable.FaceImageView_FacePlaceholderScaleType)) {
                int index = a.getInt(R.styleable.FaceImageView_FacePlaceholderScaleType, 0);
                this.placeholderScaleType = SCALE_TYPES[index];
            }

            if (a.hasValue(R.styleable.FaceImageView_FaceFailureScaleType)) {
                int index = a.getInt(R.styleable.FaceImageView_FaceFailureScaleType, 0);
                this.failureScaleType = SCALE_TYPES[index];
            }

            this.aspectRatio = a.getFloat(R.styleable.FaceImageView_FaceRatio, 0);
            // With the default of 0, setFaceRatio stores the value but sets no aspect ratio.
            setFaceRatio(this.aspectRatio);

            this.asCircle = a.getBoolean(R.styleable.FaceImageView_FaceAsCircle, asCircle);
            this.asRoundRect = a.getBoolean(R.styleable.FaceImageView_FaceAsRoundRect, asRoundRect);

            this.roundRectRadius = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceRoundRectRadius, roundRectRadius);
            this.borderColor = a.getColor(R.styleable.FaceImageView_FaceBorderColor, borderColor);
            this.borderWidth = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceBorderWidth, borderWidth);
            this.roundingBorderPadding = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceRoundingBorderPadding, roundingBorderPadding);

            this.resizeWidth = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceResizeWidth, resizeWidth);
            this.resizeHeight = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceResizeHeight, resizeHeight);

            this.processorType = a.getInt(R.styleable.FaceImageView_FaceProcessor, processorType);

            this.blurRadius = a.getInt(R.styleable.FaceImageView_FaceBlueRadus, blurRadius);

            // The TypedArray must be recycled after reading, and no attribute can be read after
            // this point.
            a.recycle();
        }

        // The hierarchy is built from the fields that now hold either XML values or the defaults.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setActualImageScaleType(toFrescoScaleType(scaleType));
        if (placeholderRes != 0) {
            builder.setPlaceholderImage(placeholderRes, toFrescoScaleType(placeholderScaleType));
        }

        if (asCircle || asRoundRect) {
            // The circle takes priority when both flags are set.
            RoundingParams rp = asCircle ? RoundingParams.asCircle() : RoundingParams.fromCornersRadius(roundRectRadius);
            if (borderWidth > 0) {
                rp.setBorder(borderColor, borderWidth);
            }
            // Padding is applied only together with a visible border.
            if (roundingBorderPadding > 0 && borderWidth > 0) {
                rp.setPadding(roundingBorderPadding);
            }
            builder.setRoundingParams(rp);
        }

        if (failureRes != 0) {
            builder.setFailureImage(failureRes, toFrescoScaleType(failureScaleType));
        }

        // match the bitmaps' density to the screen density
        Drawable drawable = builder.getPlaceholderImage();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bmDrawable = (BitmapDrawable) drawable;
            bmDrawable.getBitmap().setDensity(context.getResources().getDisplayMetrics().densityDpi);
        }
        // The same density matching is applied to the failure image.
        drawable = builder.getFailureImage();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bmDrawable = (BitmapDrawable) drawable;
            bmDrawable.getBitmap().setDensity(context.getResources().getDisplayMetrics().densityDpi);
        }

        // hierarchy is final, so it is assigned only here, and setHierarchy attaches it to the
        // view.
        hierarchy = builder.build();
        setHierarchy(hierarchy);
    }
}
