/*
 * Lets the user pick a cover image and returns it as a JPEG file path. When the "image_paths"
 * extra is non-empty, init loads those files through FaceImage; otherwise it samples frames from
 * the video at "video_path" on an IO thread. Either way, bitmaps are added to the adapter's list
 * on the main thread, and the first one becomes the preview. Tapping a thumbnail replaces the
 * preview, and Done writes the previewed bitmap to the external cache and returns its path with
 * RESULT_OK. onDestroy stops frame extraction and recycles the frames it produced.
 */
package vchat.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.basemvp.IBaseView;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.imageloader.FaceImage;
import com.kevin.core.imageloader.FaceImageCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.video.R;
import vchat.video.adapter.SelectThumbnailAdapter;

@Route(path = "/video/SelectThumbnail")
public class SelectThumbnailActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private final List<Integer> frameTimes = new ArrayList<>();
    /**
     * Holds only frames extracted from the video, the bitmaps this activity creates itself, so
     * that onDestroy can recycle them; images loaded from image_paths are never added.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private SelectThumbnailAdapter adapter;
    private ImageView imageView;
    /**
     * The bitmap now shown in the preview; Done does nothing while it is null.
     */
    private Bitmap selectedBitmap;
    /**
     * Subscription for frame extraction, disposed in onDestroy so that no frames reach the adapter
     * after the activity is destroyed.
     */
    private Disposable disposable;

    // Extracts 7 evenly spaced, half-size frames from the video in the background
    @SuppressLint("CheckResult")
    private void loadThumbnails(String videoPath, long duration) {
        // One retriever per call, released in the finally block whether extraction completes or
        // throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    retriever.setDataSource(videoPath);
                    // The metadata duration is in milliseconds but getFrameAtTime takes
                    // microseconds, hence the multiply by 1000L before dividing into seven steps.
                    // Example: 14000 ms gives an interval of 2000000 µs and samples at 0, 2, 4 …
                    // 12 s. A missing value makes parseInt throw, which reaches the
                    // printStackTrace error consumer.
                    int videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    long interval = videoDuration * 1000L / 7;
                    for (int i = 0; i < 7; i++) {
                        long time = i * interval;
                        frameTimes.add((int) time);
                        // OPTION_CLOSEST_SYNC returns the nearest key frame, so two sample times
                        // can give the same picture; null frames are skipped, so fewer than seven
                        // thumbnails may appear.
                        Bitmap frameAtTime = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frameAtTime == null) {
                            continue;
                        }
                        // Halving width and height cuts thumbnail memory to a quarter, for example
                        // 1920x1080 becomes 960x540.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(frameAtTime, frameAtTime.getWidth() / 2, frameAtTime.getHeight() / 2, false);
                        emitter.onNext(scaledBitmap);
                    }
                } finally {
                    retriever.release();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        adapter.getBitmaps().add(bitmap); //invoked on main thread
                        // A size of one means this is the first frame to arrive, so it becomes the
                        // initial preview without a tap.
                        if (adapter.getBitmaps().size() == 1) {
                            showPreview(bitmap);
                        }
                        frames.add(bitmap);
                        adapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    private void showPreview(Bitmap bitmap) {
        selectedBitmap = bitmap;
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // The radius is in pixels, not dp, so the visible rounding varies with screen density.
        drawable.setCornerRadius(10);
        imageView.setImageDrawable(drawable);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_thumbnail;
    }

    @Override
    @Nullable
    protected BasePresenter<IBaseView> createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        long duration = getIntent().getLongExtra("duration", 1);
        String videoPath = getIntent().getStringExtra("video_path");
        findViewById(R.id.cancel).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.done).setOnClickListener(v -> {
            // There is nothing to save until some bitmap has been previewed.
            if (selectedBitmap == null) {
                return;
            }
            // Files go into an image subfolder of the external cache and are named by the current
            // time in milliseconds, so each Done tap writes a new file.
            String path = getExternalCacheDir().getAbsolutePath() + "/image/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = path + System.currentTimeMillis() + ".jpg";
            try {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    // Quality 100 is the JPEG maximum; an IOException is only logged, and the path
                    // is still returned as the result.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra("image_path", path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // An absent or empty list sends init to video frame extraction.
        List<String> imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("image_paths");
        imageView = findViewById(R.id.image_view);
        adapter = new SelectThumbnailAdapter(new SelectThumbnailAdapter.OnClickListener() {
            @Override
            public void onBitmapSelected(@NotNull Bitmap bitmap) {
                showPreview(bitmap);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        if (imagePaths != null && !imagePaths.isEmpty()) {
            for (String path : imagePaths) {
                FaceImage.loadImage("file://" + path, new FaceImageCallback() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        // FaceImage calls back on its loader's threads; views change on the main one.
                        runOnUiThread(() -> {
                            // Checking for an empty list before adding matches the size-equals-one
                            // check in the frame path: whichever image loads first becomes the
                            // preview. Loads can finish in any order, so thumbnail order may
                            // differ from image_paths.
                            if (adapter.getBitmaps().isEmpty()) {
                                showPreview(bitmap);
                            }
                            adapter.getBitmaps().add(bitmap);
                            adapter.notifyDataSetChanged();
                        });
                    }
                });
            }
        } else {
            loadThumbnails(videoPath, duration);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Disposing ends delivery to the main-thread consumer, so the adapter is not touched
            // after destruction.
            disposable.dispose();
        }
        // The adapter list and the preview hold these same bitmap objects, so nothing may draw
        // them after this point.
        for (Bitmap bitmap : frames) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected int setStatusBarColor() {
        // Light status bar mode, plus a top margin equal to the status bar height, keeps the
        // content below the bar; the returned black color resource is used as the bar color.
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.black;
    }
}
