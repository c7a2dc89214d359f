/*
 * Full-screen image page that shows a cover thumbnail from VideoPlayerBean, then the image of an
 * IM message. It prefers a non-empty local file and otherwise downloads the media URL while a
 * loading icon spins. The downloaded flag, set when a local file exists or the download succeeds,
 * gates the save button; saving copies the local file to the save directory and asks the media
 * scanner to index it. A tap on the rest of the page finishes the host activity, and arguments
 * must come from newInstance because setupViews reads them in onCreateView.
 */
package vchat.mediaplayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.FileUtils;
import com.kevin.core.imageloader.FaceImageView;

import java.io.File;

import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.im.MessageFileDownloadManager;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.util.SavePathUtils;
import vchat.common.widget.CommonToast;

public class ImageFragment extends BaseFragmentOlder {
    private AppCompatImageView loadingView;
    private FaceImageView thumbView;
    private FaceImageView imageView;
    private DisplayMessage message;
    private VideoPlayerBean videoBean;
    /**
     * Becomes true when a non-empty local file exists at setup or the download succeeds; the save
     * button ignores taps until then, and nothing resets it.
     */
    private boolean downloaded = false;
    /**
     * Built once on first use and reused by each later startLoading call.
     */
    private RotateAnimation rotateAnimation;


    /**
     * Needs arguments holding a non-null video_bean and a message whose content is an ImImageBean;
     * otherwise the dereferences and the cast below throw.
     */
    private void setupViews(View view) {
        if (getArguments() != null) {
            message = getArguments().getParcelable("message");
            getArguments().getInt("current");
            videoBean = (VideoPlayerBean) getArguments().getSerializable("video_bean");
        }
        thumbView = view.findViewById(R.id.image_thumb);
        imageView = view.findViewById(R.id.image);
        loadingView = view.findViewById(R.id.loading);
        ImageLoaderUtil.getInstance().loadImage(videoBean.coverPath, thumbView);
        final File file = getLocalFile(message);
        final ImImageBean imageContent = (ImImageBean) message.getContent();
        if (file != null) {
            downloaded = true;
            ImageLoaderUtil.getInstance().loadImage(file.getAbsolutePath(), imageView);
        } else {
            // With no local file, the image view is first loaded from the content URI's path, and
            // a successful download replaces it.
            ImageLoaderUtil.getInstance().loadImage(imageContent.uri.getPath(), imageView);
            // A download starts only for a non-null media URL; without one no spinner shows and
            // downloaded stays false, so saving stays off.
            if (imageContent.getMediaUrl() != null) {
                loadingView.setVisibility(View.VISIBLE);
                startLoading(loadingView);
                String imageUrl = imageContent.getMediaUrl().toString();
                // The local target path is derived from the URL by SavePathUtils with a .jpg
                // extension.
                String localPath = SavePathUtils.getFilePath(imageUrl, ".jpg");
                MessageFileDownloadManager manager = new MessageFileDownloadManager();
                manager.downloadFile(imageUrl, localPath, new MessageFileDownloadManager.IMessageDownload() {
                    @Override
                    public void onProgress(int progress, int max) {

                    }

                    // A failed download only hides the spinner; downloaded stays false, so the
                    // save button keeps ignoring taps.
                    @Override
                    public void onError(Throwable t) {
                        hideLoading(loadingView);
                    }

                    @Override
                    public void onSuccess(String localPath) {
                        // The flag and the stored local path are updated even when the fragment is
                        // not visible, so getLocalFile finds the file on a later save tap; only
                        // the image reload is skipped.
                        downloaded = true;
                        imageContent.setLocalPath(Uri.parse(localPath));
                        hideLoading(loadingView);
                        if (!isVisible()) return;
                        ImageLoaderUtil.getInstance().loadImage(localPath, imageView);
                    }
                });
            }
        }
        view.findViewById(R.id.iv_down).setOnClickListener(v -> {
            if (!downloaded) {
                return;
            }
            // The file is looked up again at tap time; if it is no longer an existing non-empty
            // file, nothing is saved.
            File localFile = getLocalFile(message);
            if (localFile != null) {
                saveToGallery(localFile);
            }

        });
        // activity comes from BaseFragmentOlder and is cast to Activity to close the whole viewer.
        view.setOnClickListener(v -> {
            ((Activity) activity).finish();
        });
    }

    private void startLoading(AppCompatImageView loadingView) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            if (rotateAnimation == null) {
                // Spins 0 to 360 degrees around the view's centre (pivots at half width and half
                // height), one turn per 1500 ms at constant speed, repeating until hideLoading
                // clears it.
                rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1500);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
            }
            loadingView.startAnimation(rotateAnimation);
        }
    }

    /**
     * Stores the three values under the keys that setupViews reads back, so the fragment must be
     * created here for its arguments to exist.
     */
    public static ImageFragment newInstance(VideoPlayerBean videoBean, int current, DisplayMessage message) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_bean", videoBean);
        bundle.putInt("current", current);
        bundle.putParcelable("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the icon and stops its spin; used on both download success and download error.
     */
    private void hideLoading(AppCompatImageView loadingView) {
        loadingView.setVisibility(View.GONE);
        loadingView.clearAnimation();
    }

    /**
     * Returns a file only when the content has a non-empty local path naming an existing file
     * longer than zero bytes; otherwise returns null.
     */
    public File getLocalFile(DisplayMessage message) {
        ImImageBean imageContent = (ImImageBean) message.getContent();
        if (imageContent.getLocalPath() == null || TextUtils.isEmpty(imageContent.getLocalPath().toString())) {
            return null;
        }

        String url = imageContent.getLocalPath().toString();
        if (url.startsWith("file://")) {
            url = url.replace("file://", "");
        }
        File file = new File(url);
        if (file.exists() && file.length() > 0) {
            return file;
        }

        return null;
    }

    public void saveToGallery(File file) {
        // The copy is named from the current time in milliseconds, so a value of 123 gives
        // SAVE_DIR + "123.jpg"; if the copy fails, the method returns with no broadcast and no
        // toast.
        File file1 = new File(SavePathUtils.SAVE_DIR + System.currentTimeMillis() + ".jpg");
        if (!FileUtils.copy(file, file1)) {
            return;
        }
        //发送广播通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast is skipped when the fragment has no activity, but the toast is still
        // shown through the activity field.
        intent.setData(Uri.fromFile(file1));
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
        CommonToast.show(activity.getString(R.string.image_save_path));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, and setupViews runs before the view is
        // returned, so binding and any download start inside onCreateView.
        View view = inflater.inflate(R.layout.layout_video_player_image, null, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
