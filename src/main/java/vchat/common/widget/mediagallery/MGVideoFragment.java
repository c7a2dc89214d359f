/*
 * Shows one video page of the gallery. In thumbnail mode only the preview image is shown, and
 * clicks go to the gallery callback once it has loaded. In full-screen mode the player is set up
 * muted and prepared, and every tap target toggles between play and pause. Playback follows the
 * fragment lifecycle and pager visibility: leaving the page or pausing the fragment pauses or
 * stops the player, and coming back resumes it. The paused flag and countDownSubscription are the
 * shared state. paused tells a first start from a resume, and countDownSubscription is the timer
 * each stop or pause must cancel.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.OnImageLoadedListener;
import com.kevin.core.rxtools.RxTools;

import rx.Subscriber;

import vchat.common.R;
import vchat.common.widget.QttVideoView;

public class MGVideoFragment extends BaseMgFragment {

    FaceImageView thumbnailView;

    ImageView playButton;

    GalleryVideoView videoView;

    View foregroundLayout;

    /**
     * Guards clicks in thumbnail mode. A failed load resets it, so clicks stay ignored.
     */
    boolean thumbnailLoaded = false;

    /**
     * True only between pausePlayback and the next tap-driven start. togglePlay reads it to choose
     * resume over first play, and stopPlayback clears it.
     */
    boolean paused = false;

    /**
     * 开始播放后的3秒倒计时，结束时隐藏播放按钮
     */
    Subscriber countDownSubscription = null;

    @Override
    protected void init(View view) {
        super.init(view);
        thumbnailView = (FaceImageView) view.findViewById(R.id.gallery_thumbnail);
        playButton = (ImageView) view.findViewById(R.id.gallery_video_play_btn);
        videoView = (GalleryVideoView) view.findViewById(R.id.video_view);
        foregroundLayout = view.findViewById(R.id.gallery_forground_layout);

        String thumb = mediaInfo.getThumbnail();
        if (thumbnailMode) {

            thumbnailView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnailView.setOverlayDrawable(new ColorDrawable(0xfff5f5f5));
            thumbnailView.setOnImageLoadedListener(new OnImageLoadedListener() {
                @Override
                public void onImageSet(int imageWidth, int imageHeight) {
                    thumbnailLoaded = true;
                }

                @Override
                public void onImageFail(Throwable ex) {
                    thumbnailLoaded = false;
                }
            });
            thumbnailView.setImageUrl(thumb);

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (thumbnailLoaded && callback != null) {
                        callback.onItemClick(currentPosition);
                    }
                }
            });

            thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (thumbnailLoaded && callback != null) {
                        callback.onItemClick(currentPosition);
                    }
                }
            });

        } else {

            // In full-screen mode the thumbnail still sits over the player until onRenderStart
            // hides it on the first rendered frame.
            thumbnailView.setImageUrl(thumb);

            // A thumbnail string starting with "res" skips all player setup, leaving only the
            // still image with no click handling. An empty or null thumbnail still gets the
            // player.
            if (TextUtils.isEmpty(thumb) || !thumb.startsWith("res")) {

                // Volume is set to zero and mute is turned on, so full-screen playback starts
                // silent.
                videoView.setAudioVolume(0f);

                videoView.mute(true);

                videoView.setVisibility(View.VISIBLE);
                foregroundLayout.setVisibility(View.VISIBLE);
                // The foreground layer is made transparent, so it acts as a large click target
                // without hiding the player.
                foregroundLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_transparent));

                setListener();

                // 播放按钮
                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay();
                    }
                });

                // 预览图按钮
                thumbnailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay();
                    }
                });

                // 视频View区域
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay();
                    }
                });

                // 大透明图层区域
                foregroundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay();
                    }
                });

                // The play button stays hidden while the player loads the URL and prepares.
                setPlayButtonVisible(false);
                videoView.setVideoUrl(mediaInfo.getVideoUrl());
                videoView.prepare(true);
            }
        }
    }

    /**
     * Chooses the tap action from player state. A playing video is paused. A video paused by the
     * user resumes with the hide timer. Otherwise this is a first start, which has no timer.
     */
    private void togglePlay() {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else if (paused) {
            resumeWithCountdown();
        } else {
            startFirstPlay();
        }
    }

    private void startFirstPlay() {
        paused = false;
        setPlayButtonVisible(false);
        thumbnailView.setVisibility(View.GONE);
        videoView.startPlay();
    }

    /**
     * Hides the button at once, as startFirstPlay does, and also starts the countdown, whose
     * completion hides the play button again.
     */
    private void resumeWithCountdown() {
        paused = false;
        setPlayButtonVisible(false);
        thumbnailView.setVisibility(View.GONE);
        videoView.startPlay();
        startCountDown();
    }

    /**
     * Used for lifecycle and visibility changes. Unlike resumeWithCountdown, it leaves the paused
     * flag and the thumbnail's visibility unchanged.
     */
    private void resumePlayback() {
        setPlayButtonVisible(false);
        videoView.startPlay();
        startCountDown();
    }

    /**
     * Does nothing unless the player is playing, so repeat calls from onPause, errors and
     * visibility changes have no effect. It cancels any pending countdown, so the play button it
     * just showed is not hidden again when the timer ends.
     */
    public void pausePlayback() {
        if (videoView.isPlaying()) {
            paused = true;
            if (countDownSubscription != null) {
                countDownSubscription.unsubscribe();
            }
            playButton.setImageResource(R.mipmap.media_gallery_video_btn);
            setPlayButtonVisible(true);
            videoView.pause();
        }
    }

    /**
     * Returns the page to its initial look. paused is cleared so the next tap counts as a first
     * play, the thumbnail and play button are shown again, and the player is stopped.
     */
    public void stopPlayback() {
        paused = false;
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        thumbnailView.setVisibility(View.VISIBLE);
        setPlayButtonVisible(true);
        videoView.stop();
    }

    private void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.fragment_mg_video);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Only full-screen mode sets up the player, so only then is it destroyed and any countdown
     * cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!thumbnailMode) {
            if (videoView != null) {
                videoView.destroy();
            }
            if (countDownSubscription != null) {
                countDownSubscription.unsubscribe();
            }
        }
    }

    /**
     * Pauses playback when the fragment is paused. pausePlayback ignores this if nothing is
     * playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!thumbnailMode) {
            pausePlayback();
        }
    }

    /**
     * Restarts playback on start only when the pager marks this page as visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!thumbnailMode && getUserVisibleHint()) {
            resumePlayback();
        }
    }

    /**
     * The pager calls this as pages change, and it can arrive before init has found the views,
     * hence the null check. A page leaving view while playing is paused, so its position is kept.
     * A page leaving view while not playing is stopped, which brings back its thumbnail and
     * button. A page coming into view resumes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!thumbnailMode) {
            if (videoView == null) {
                return;
            }

            if (!isVisibleToUser) {
                if (videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    stopPlayback();
                }
            } else {
                resumePlayback();
            }
        }
    }

    /**
     * Buffering end hides the play button, and an error pauses playback, which shows the button.
     * The first rendered frame hides the thumbnail so the video becomes visible.
     */
    private void setListener() {
        videoView.setVideoPlayerListener(new QttVideoView.IVideoPlayer() {

            @Override
            public void onPrepared() {
            }

            @Override
            public void onBufferingEnd() {
                setPlayButtonVisible(false);
            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onError(int code) {
                pausePlayback();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onRenderStart() {
                thumbnailView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Any earlier timer is unsubscribed first, so at most one countdown is live and an old one
     * cannot hide the button after a later pause.
     */
    private void startCountDown() {
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }

        countDownSubscription = RxTools.countDown(3, new RxTools.IRxCountDown() {

            @Override
            public void onStart() {

            }

            @Override
            public void onRemaining(int remaining) {

            }

            @Override
            public void onComplete() {
                setPlayButtonVisible(false);
            }

            @Override
            public void onError() {

            }
        });
    }
}
