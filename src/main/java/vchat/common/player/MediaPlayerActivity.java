/*
 * Plays one video, whose URL comes from the "videourl" intent extra, full screen, with a
 * tap-toggled overlay that holds a play/pause button and a close button. init finds the views and
 * wires their clicks, attaches the player listener, then sets the URL, prepares the player, shows
 * a loader and starts playback. The loader is hidden by onPrepared or onError. While the video
 * plays, showing the overlay arms a countdown that hides it again, and pausing cancels that
 * countdown and shows the overlay. countdownSubscriber is the handle that startCountdown, pause
 * and onDestroy all unsubscribe.
 */
package vchat.common.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import rx.Subscriber;

import vchat.common.R;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.QttVideoView;

public class MediaPlayerActivity extends ForegroundActivity {

    String videoUrl;
    QttVideoView videoView;
    ImageView closeButton;
    ImageView playButton;
    ConstraintLayout coverLayout;
    /**
     * Handle of the most recent hide countdown. It is null until the first countdown is armed, and
     * it is not cleared after it completes or is cancelled.
     */
    Subscriber countdownSubscriber;
    /**
     * Tracks whether the overlay is showing. Only setControlsVisible writes it, and the cover
     * click handler reads it to decide which way to toggle.
     */
    boolean controlsVisible = false;

    /**
     * Changes the icon to the stop image, hides the overlay and only then arms the countdown.
     * startCountdown arms it only if startPlay has already made isPlaying true.
     */
    private void play() {
        playButton.setImageResource(R.mipmap.ic_video_stop);
        videoView.startPlay();
        setControlsVisible(false);
        startCountdown();
    }

    // hides the controls again after a 3 second countdown while playing
    private void startCountdown() {
        // Any earlier subscriber is unsubscribed before the field is overwritten, so its
        // reference is not lost while a new one is armed.
        if (countdownSubscriber != null) {
            countdownSubscriber.unsubscribe();
        }
        // With no playback nothing is armed, so an overlay shown while paused stays until it is
        // tapped away.
        if (videoView.isPlaying()) {
            countdownSubscriber = RxTools.countDown(3, new RxTools.IRxCountDown() {
                @Override
                public void onStart() {

                }

                @Override
                public void onRemaining(int remaining) {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onComplete() {
                    // Checked again because playback may have stopped during the 3 seconds, for
                    // example at completion. In that case the overlay stays up.
                    if (videoView.isPlaying()) {
                        setControlsVisible(false);
                    }
                }
            });
        }
    }

    private void togglePlayback() {
        if (videoView.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Shown means a half-transparent black cover, "#80000000", with both buttons VISIBLE. Hidden
     * means a transparent cover with both buttons GONE. The two buttons always change together.
     */
    private void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        if (visible) {
            coverLayout.setBackgroundColor(Color.parseColor("#80000000"));
        } else {
            coverLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.common_transparent));
        }
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void pause() {
        // The countdown is cancelled first so that it cannot hide the overlay that this method is
        // about to show.
        if (countdownSubscriber != null) {
            countdownSubscriber.unsubscribe();
        }
        playButton.setImageResource(R.mipmap.ic_video_start);
        setControlsVisible(true);
        videoView.pause();
    }

    private void setListener() {
        videoView.setVideoPlayerListener(new QttVideoView.IVideoPlayer() {
            @Override
            public void onRenderStart() {

            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onBufferingEnd() {

            }

            @Override
            public void onError(int error) {
                LogUtil.log("sample_player", "onError:" + error);
                KlLoader.hideLoading();
            }

            @Override
            public void onComplete() {
                LogUtil.log("sample_player", "onComplteion");
                // Rewinds to the start before pausing. The overlay then shows the start icon, and
                // a tap on it replays from the beginning.
                videoView.seekTo(0L);
                pause();
            }

            @Override
            public void onPrepared() {
                LogUtil.log("sample_player", "onPrepared");
                KlLoader.hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mediaplayer;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

        videoUrl = getIntent().getStringExtra("videourl");

        videoView = findViewById(R.id.media_player);
        closeButton = findViewById(R.id.iv_close);
        playButton = findViewById(R.id.start_play);
        coverLayout = findViewById(R.id.cover_layout);

        playButton.setOnClickListener(v -> togglePlayback());

        // A tap that shows the overlay also arms the auto-hide countdown, while a tap that hides
        // it does not.
        coverLayout.setOnClickListener(view -> {
            if (controlsVisible) {
                setControlsVisible(false);
            } else {
                setControlsVisible(true);
                startCountdown();
            }
        });

        closeButton.setOnClickListener(v -> finish());

        // The listener is attached before the URL is set and prepared and playback starts, so it
        // gets callbacks from the first one on (onPrepared hides the loader).
        setListener();
        videoView.setVideoUrl(videoUrl);
        videoView.prepare(false);
        // The overlay starts hidden and the loader stays until the player reports prepared or an
        // error.
        setControlsVisible(false);
        KlLoader.showLoading(this);
        play();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // videoView is null only if init never ran, and then there is nothing to stop.
        if (videoView != null) {
            videoView.stop();
        }

        if(countdownSubscriber != null){
            countdownSubscriber.unsubscribe();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes playback that onStop paused. play restarts the countdown as well.
        play();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here cancels any pending countdown and leaves the overlay showing for when the
        // user comes back.
        pause();
    }

    @Override
    protected boolean light() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }
}
