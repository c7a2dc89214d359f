/*
 * Plays one chat video inside a pager page: the cover image stays up until the first frame
 * renders, and the play button pauses, resumes or starts a fresh load. A fresh load tries a
 * non-empty local file first. Next it tries a cached file named after the remote address, then
 * downloads that file while the play button spins as a loading indicator. Any non-http address is
 * streamed directly. Controls hide two seconds after a touch or a load start, through one runnable
 * posted on a handler that every instance shares. initViews reads the arguments packed by
 * newInstance and must finish before the listeners are wired.
 */
package vchat.mediaplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.imageloader.FaceImageView;

import java.io.File;

import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.im.MessageFileDownloadManager;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.util.SavePathUtils;
import vchat.common.widget.CommonToast;
import vchat.common.widget.QttVideoView;

public class VideoFragment extends BaseFragmentOlder {

    /**
     * Created once per class, so it is bound to the looper of the thread that loads the class and
     * is shared by every page.
     */
    private static final Handler uiHandler = new Handler();
    private AppCompatImageView downloadButton;
    private AppCompatImageView muteButton;
    private AppCompatImageView closeButton;
    private FaceImageView coverImage;
    private QttVideoView videoView;
    private AppCompatImageView playButton;
    private DisplayMessage message;
    private VideoPlayerBean videoBean;
    /**
     * Index of this page's message in the activity's message list, not the pager page; it is
     * handed back to updateMediaUrl after a download.
     */
    private int position;
    /**
     * Read only in onComplete, so it can be set any time before playback ends; there it mutes the
     * player and shows the unmute button.
     */
    private boolean silent = false;
    /**
     * Built on the first showLoading call and reused afterwards.
     */
    private RotateAnimation loadingAnimation;

    /**
     * Kept in a field so the same instance is both posted and removed, since
     * Handler.removeCallbacks matches by identity.
     */
    private Runnable hideControlsTask = this::hideControlsWhenPlaying;

    /**
     * Packs every input into the arguments bundle under the keys initViews reads back, so the
     * values come back when the framework re-creates the fragment.
     */
    public static VideoFragment newInstance(VideoPlayerBean bean, boolean isCurrentFragment,
                                            int position,
                                            DisplayMessage displayMessages) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_bean", bean);
        bundle.putBoolean("current", isCurrentFragment);
        bundle.putInt("position", position);
        bundle.putParcelable("message", displayMessages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_video_player_video, null, false);
        initViews(root);
        return root;
    }

    /**
     * Loads the cover and wires the player and button callbacks; it dereferences videoBean and
     * every button, so initViews must have assigned them first.
     */
    private void setupListeners(View root) {
        ImageLoaderUtil.getInstance().loadImage(videoBean.coverPath, coverImage);
        videoView.setVideoPlayerListener(new QttVideoView.IVideoPlayer() {
            // The cover is removed only once frames are drawn, so it stays over the view during
            // preparing.
            @Override
            public void onRenderStart() {
                coverImage.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onBufferingEnd() {

            }

            @Override
            public void onError(int val) {

            }

            // Returns to the idle state: controls visible, start icon, and the unmute button shown
            // only for a silent page, whose volume is set to zero here.
            @Override
            public void onComplete() {
                playButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.mipmap.ic_video_start);
                if (silent) {
                    muteButton.setVisibility(View.VISIBLE);
                    videoView.setAudioVolume(0);
                } else {
                    muteButton.setVisibility(View.GONE);
                }
                videoView.stop();
            }

            @Override
            public void onPrepared() {
                videoView.setVisibility(View.VISIBLE);
            }
        });
        // Three cases by player state: playing pauses, paused resumes without reloading, and
        // anything else runs the full load in playVideo.
        playButton.setOnClickListener(v -> {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    playButton.setImageResource(R.mipmap.ic_video_start);
                    videoView.pause();
                } else if (videoView.isPause()) {
                    playButton.setImageResource(R.mipmap.ic_video_stop);
                    startPlayback();
                } else {
                    playButton.setImageResource(R.mipmap.ic_video_stop);
                    playVideo(videoBean);
                }
            }
        });
        closeButton.setOnClickListener(v -> {
            getActivity().finish();
        });
        muteButton.setOnClickListener(v -> {
            muteButton.setVisibility(View.GONE);
            videoView.setAudioVolume(1);
        });
        downloadButton.setOnClickListener(v -> {
            try {
                File from = new File(videoBean.localPath.replace("file:///", "/"));
                File to = new File(SavePathUtils.SAVE_DIR + System.currentTimeMillis() + ".mp4");
                if (!FileUtils.copy(from, to)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(to));
                context.sendBroadcast(intent);
                CommonToast.show(context.getString(R.string.video_save_path));
            } catch (Exception e) {

            }
        });
    }

    /**
     * Runs two seconds after the last touch or load start; controls stay up while paused or
     * stopped so the user can act on them.
     */
    private void hideControlsWhenPlaying() {
        try {
            if (videoView.isPlaying()) {
                playButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Views are found before the arguments are read, and setupListeners comes last. The touch
     * listener can be set before playButton is found because it reads the fields only when a touch
     * arrives.
     */
    private void initViews(View root) {
        coverImage = root.findViewById(R.id.image);
        videoView = root.findViewById(R.id.video_view);
        setupTouchListener();
        playButton = root.findViewById(R.id.start);
        downloadButton = root.findViewById(R.id.iv_down);
        muteButton = root.findViewById(R.id.iv_silence);
        closeButton = root.findViewById(R.id.iv_close);
        if (getArguments() != null) {
            message = getArguments().getParcelable("message");
            position = getArguments().getInt("position");
            getArguments().getBoolean("current");
            videoBean = (VideoPlayerBean) getArguments().getSerializable("video_bean");
        }
        // Pushes the close and mute buttons below the status bar; with 3x density and a 72 px bar,
        // the top margin is 24 + 72 = 96 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
            layoutParams.topMargin = SizeUtils.dp2px(8) + BarUtils.getStatusBarHeight();
            closeButton.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams layoutParams1 =
                    (ViewGroup.MarginLayoutParams) muteButton.getLayoutParams();
            layoutParams1.topMargin = SizeUtils.dp2px(8) + BarUtils.getStatusBarHeight();
            muteButton.setLayoutParams(layoutParams1);
        }
        setupListeners(root);
        // Starts the first auto-hide countdown for this page.
        uiHandler.postDelayed(hideControlsTask, 2000);
    }

    /**
     * Turns the given button into a spinner: it swaps in the loading icon and rotates it about its
     * centre, one turn per 1.5 s, until hideLoading clears the animation.
     */
    private void showLoading(AppCompatImageView loadingImage) {
        if (loadingImage != null) {
            loadingImage.setImageResource(R.mipmap.ic_video_loading);
            loadingImage.setVisibility(View.VISIBLE);
            if (loadingAnimation == null) {
                loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                loadingAnimation.setDuration(1500);
                loadingAnimation.setFillAfter(true);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                loadingAnimation.setRepeatMode(Animation.RESTART);
                loadingAnimation.setRepeatCount(Animation.INFINITE);
            }
            loadingImage.startAnimation(loadingAnimation);
        }
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    private void startPlayback() {
        videoView.startPlay();
    }

    /**
     * 设置触摸监听以显示控制界面
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        if (videoView == null) {
            return;
        }
        // Returns false so the touch is not consumed; each down event shows the controls and
        // restarts the two-second hide timer.
        videoView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                playButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                if (uiHandler != null) {
                    uiHandler.removeCallbacks(hideControlsTask);
                    uiHandler.postDelayed(hideControlsTask, 2000);
                }
            }
            return false;
        });
    }

    /**
     * 开始播放视频逻辑
     */
    private void playVideo(VideoPlayerBean videoPlayerBean) {
        // Without a bean, or with both sources empty, nothing is loaded and the button is left as
        // it is.
        if (videoPlayerBean == null) {
            return;
        }
        if (TextUtils.isEmpty(videoPlayerBean.mediaUrl) && TextUtils.isEmpty(videoPlayerBean.localPath)) {
            return;
        }
        // The button is hidden during loading and the hide timer is re-armed.
        playButton.setImageResource(R.mipmap.ic_video_stop);
        playButton.setVisibility(View.GONE);
        if (uiHandler != null) {
            uiHandler.removeCallbacks(hideControlsTask);
            uiHandler.postDelayed(hideControlsTask, 2000);
        }
        // A local file wins only when it exists and is non-empty; a missing or zero-length file
        // falls through to the remote address.
        if (TextUtils.isEmpty(videoPlayerBean.localPath) == false) {
            try {
                String localPath = videoPlayerBean.localPath;
                if (videoPlayerBean.localPath.startsWith("file://")) {
                    localPath = videoPlayerBean.localPath.replace("file://", "");
                }
                File file = new File(localPath);
                if (file.exists() && file.length() > 0) {
                    videoView.setVideoUrl(localPath);
                    playButton.setImageResource(R.mipmap.ic_video_stop);
                    prepareVideo();
                    return;
                }
            } catch (Exception e) {

            }
        }
        if (videoPlayerBean.mediaUrl != null) {
            // Remote files are cached at a path derived from the address, so opening the same
            // video again skips the download.
            if (videoPlayerBean.mediaUrl.startsWith("http")) {
                String filePath = SavePathUtils.getFilePath(videoPlayerBean.mediaUrl, ".mp4");
                File file = new File(filePath);
                if (file.exists()) {
                    // Recording the cached path sends later loads straight into the local branch.
                    videoPlayerBean.localPath = file.getAbsolutePath();
                    videoView.setVideoUrl(videoPlayerBean.localPath);
                    playButton.setImageResource(R.mipmap.ic_video_stop);
                    prepareVideo();
                } else {
                    // The play button becomes the spinner until the download ends.
                    showLoading(playButton);
                    new MessageFileDownloadManager().downloadFile(videoPlayerBean.mediaUrl, filePath,
                            new MessageFileDownloadManager.IMessageDownload() {
                                @Override
                                public void onSuccess(String path) {
                                    // If the page is no longer visible, the downloaded file stays
                                    // on disk but is not played; only the spinner is stopped, via
                                    // the shared handler.
                                    if (isVisible() == false) {
                                        uiHandler.post(() -> hideLoading(playButton));
                                        return;
                                    }
                                    ((Activity) context).runOnUiThread(() -> {
                                        if (videoView != null) {
                                            hideLoading(playButton);
                                            // Stores the path in the activity's bean for this
                                            // message, so its list matches what was downloaded.
                                            if (getActivity() != null) {
                                                ((VideoPlayerActivity) getActivity()).updateMediaUrl(
                                                        position, path);
                                            }
                                            videoPlayerBean.mediaUrl = path;
                                            videoPlayerBean.localPath = path;
                                            videoView.setVideoUrl(path);
                                            playButton.setImageResource(R.mipmap.ic_video_stop);
                                            prepareVideo();
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int total, int current) {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    hideLoading(playButton);
                                }
                            });
                }
            } else {
                // Any non-http address goes straight to the player.
                videoView.setVideoUrl(videoPlayerBean.mediaUrl);
                playButton.setImageResource(R.mipmap.ic_video_stop);
                prepareVideo();
            }
        }
    }


    private void prepareVideo() {
        videoView.prepare(true);
    }

    /**
     * Undoes showLoading: the start icon is restored, the button is hidden and the rotation stops.
     */
    private void hideLoading(AppCompatImageView stopImage) {
        stopImage.setImageResource(R.mipmap.ic_video_start);
        stopImage.setVisibility(View.GONE);
        stopImage.clearAnimation();
    }

    /**
     * cancelHideTask must run before the field is nulled, because removal needs the same runnable
     * instance.
     */
    @Override
    public void onDestroy() {
        pausePlayback();
        if (videoView != null) {
            videoView.stop();
        }
        cancelHideTask();
        hideControlsTask = null;
        super.onDestroy();
    }

    /**
     * Pauses only a playing video and shows the controls with the start icon, so the next tap
     * resumes; otherwise it does nothing. The activity calls it when a page is left and when it
     * stops.
     */
    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.mipmap.ic_video_start);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes only this page's hide task from the shared static handler, so other pages keep
     * theirs.
     */
    void cancelHideTask() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(hideControlsTask);
        }
    }
}
