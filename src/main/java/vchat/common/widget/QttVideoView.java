/*
 * Wraps a QttExtendVideoView player in a FrameLayout along with a cover image, a hidden play
 * button and a looping Lottie loading indicator. Playback is tracked with boolean flags for
 * preparing, prepared, paused, stopped and a pending start request. Callers set the URL and call
 * prepare, then use startPlay, pause, resume or stop. A startPlay that comes before preparation
 * finishes is remembered and carried out in the player's onPrepared callback. Player callbacks
 * update the flags, toggle the cover and loading indicator, and forward each event to an optional
 * IVideoPlayer listener and to protected hooks that subclasses can override.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;
import com.qukan.media.player.QkmPlayData;
import com.qukan.media.player.utils.IQkmPlayer;

import vchat.common.R;

public class QttVideoView extends FrameLayout
{
    private static final String TAG = "video_player";

    protected String                         mThumbnail;
    String                                   mVideoUrl;
    QttExtendVideoView mPlayer;
    public FaceImageView     mFaceImageView;
    AppCompatImageView       mPlayButton;
    LottieAnimationView      mLoadingView;
    /**
     * Set by pause and cleared by prepare, resume, startPlay and stop; while it is true,
     * onPrepared does not auto-start playback.
     */
    boolean                                  mIsPause = false;
    boolean                                  mIsStoped = false;
    boolean                                  mIsPrepared = false;
    protected boolean                                  mIsPrepareing = false;
    boolean                                  mAutoPlay = true;
    /**
     * Records a startPlay call made before preparation completed; onPrepared consumes it, and
     * pause, resume and stop cancel it.
     */
    boolean                                  mWaitingPreparedAndPlay = false;

    IVideoPlayer                       mVideoPlayerListener = null;

    public QttVideoView(@NonNull Context context) {
        this(context, null);
    }

    public QttVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public QttVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init() calls the overridable rendMode() during construction, so a subclass override runs
        // before that subclass's own field initializers.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_qttvideo, this);

        mFaceImageView  = (FaceImageView) view.findViewById(R.id.thumbnail);
        mPlayButton = (AppCompatImageView) view.findViewById(R.id.video_play_btn);
        mPlayer = view.findViewById(R.id.qtt_video_player);
        mLoadingView = (LottieAnimationView) view.findViewById(R.id.loading_view);

        mPlayer.setVisibility(VISIBLE);

        mLoadingView.setScale(0.5F);
        mLoadingView.setAnimation("pulltorefresh_animation.json");
        // A repeat count of -1 loops the loading animation until stopLoading cancels it.
        mLoadingView.setRepeatCount(-1);

        //初始化播放器
        mPlayer.QkmSetVerion(15)
                .QkmEnableMediaCodec(false)
                .QkmSetAspectRatio(rendMode())
                .QkmSetLoop(false)
                .QkmSetLogLevel(6)
                .QkmSetVolume(1.0f)
                .QkmInitPlayer();

        setListener();

        mPlayButton.setVisibility(View.GONE);
        mPlayer.setKeepScreenOn(true);
    }

    private void setListener() {
        mPlayer.setOnInfoListener(new IQkmPlayer.OnInfoListener() {
            @Override
            public void onBufferingStart(int i)
            {
                LogUtil.d(TAG, "onBufferingStart");
                // The external listener hears about buffering before the indicator is shown;
                // enableLoading() lets a subclass keep the indicator hidden for buffering,
                // preparing and first-frame events.
                if(mVideoPlayerListener != null)
                {
                    mVideoPlayerListener.onBufferingStart();
                }
                if(enableLoading())
                {
                    showLoading();
                }
            }

            @Override
            public void onBufferingUpdate(int i)
            {

            }

            @Override
            public void onBufferingEnd(int i)
            {
                LogUtil.d(TAG, "onBufferingEnd");
                if(mVideoPlayerListener != null)
                {
                    mVideoPlayerListener.onBufferingEnd();
                }
                if(enableLoading()) {
                    stopLoading();
                }

            }

            @Override
            public void onReplay(boolean b)
            {

            }

            @Override
            public void onPrepared()
            {
                LogUtil.d(TAG, "onPrepared:");
                // The subclass hook runs before the flags change, so isPrepared() still returns
                // false inside it.
                QttVideoView.this.onPrepared();

                mIsPrepareing = false;
                mIsPrepared = true;

                if(enableLoading()) {
                    stopLoading();
                }

                // startPlay() now sees mIsPrepared as true and starts playback. This happens
                // either because auto-play is on and no pause came while preparing, or because an
                // earlier request is pending.
                if((autoPlay() && !mIsPause) || mWaitingPreparedAndPlay) {
                    startPlay();
                }

                if(mVideoPlayerListener != null)
                {
                    mVideoPlayerListener.onPrepared();
                }

                // Cleared last, after startPlay has used it; if startPlay found the player already
                // playing, the pending request is simply dropped.
                mWaitingPreparedAndPlay = false;
            }

            @Override
            public void onCompletion(boolean b, int i)
            {
                LogUtil.d(TAG, "onCompletion");
                QttVideoView.this.onComplete();
                if(mVideoPlayerListener != null)
                {
                    mVideoPlayerListener.onComplete();
                }
            }

            @Override
            public void onSeekStart(int i)
            {

            }

            @Override
            public void onSeekLoadComplete(int i)
            {

            }

            @Override
            public void onReportPlayData(QkmPlayData qkmPlayData)
            {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen)
            {

            }

            @Override
            public void onRenderStart()
            {
                firstFrameShow();
                LogUtil.d(TAG, "firstFrameShow");
                // The cover stays visible until the first frame renders and is hidden here.
                mFaceImageView.setVisibility(GONE);
                if(enableLoading())
                {
                    stopLoading();
                }

                if(mVideoPlayerListener != null)
                {
                    mVideoPlayerListener.onRenderStart();
                }
            }

            @Override
            public void onInfo(int msgType)
            {
                // event 12: back to preparing, show loading until prepared again
                if (msgType == 12) {
                    mIsPrepareing = true;
                    mIsPrepared = false;
                    if(enableLoading())
                    {
                        showLoading();
                    }
                }
            }
        });

        mPlayer.setOnErrorListener(new IQkmPlayer.OnErrorListener() {
            @Override
            public void onError(int errorCode) {
                LogUtil.d(TAG, "错误 code:" + errorCode);

                // The listener is told first, then stop() resets the player and every flag, and
                // only then does the onError hook run, with its two extra arguments fixed at 0.
                if(mVideoPlayerListener != null)
                {
                    mVideoPlayerListener.onError(errorCode);
                }
                stop();
                QttVideoView.this.onError(errorCode, 0, 0);
            }
        });
    }

    private void showLoading() {
        mLoadingView.playAnimation();
        mLoadingView.setVisibility(VISIBLE);
    }

    private void stopLoading() {
        mLoadingView.cancelAnimation();
        mLoadingView.setVisibility(GONE);
    }

    /**
     * Subclasses may return false to keep the indicator hidden on buffering, info 12, prepared and
     * first-frame events; stop() still hides it unconditionally.
     */
    public boolean enableLoading() {
        return true;
    }

    /**
     * Defaults to mAutoPlay, which starts as true; onPrepared checks it together with mIsPause.
     */
    protected boolean autoPlay()
    {
        return mAutoPlay;
    }

    public void destroy() {

        LogUtil.d(TAG, "destroy");
        // Releases the player if one was found in the inflated layout; none of the state flags are
        // touched.
        if(mPlayer != null) {
            mPlayer.QkmRelease();
        }
    }

    public FaceImageView getCover() {
        return mFaceImageView;
    }

    public String getCurrentUrl() {
        return mVideoUrl;
    }

    public void hideCover() {
        mFaceImageView.setVisibility(GONE);
    }

    public boolean isPause() {
        return mIsPause;
    }

    public boolean isPlaying() {
        // Asks the player directly rather than a flag, so the answer reflects the player's own
        // state.
        return mPlayer.QkmIsPlaying();
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public void mute(boolean open) {
        LogUtil.d(TAG, "mute:" + open);
        if (open) {
            mPlayer.QkmMute();
        } else {
            mPlayer.QkmUnMute();
        }
    }

    protected void onError(int i, int j, int fd)
    {
        LogUtil.d(TAG, "onError");
    }

    protected void onComplete()
    {

    }

    public void pause() {
        LogUtil.d(TAG, "pause");
        // Only a view that is playing or still preparing becomes paused. Otherwise mIsPause stays
        // unchanged and resume() will not start playback.
        if (mPlayer.QkmIsPlaying()) {
            mIsPause = true;
            mIsStoped = false;
            mPlayer.QkmPause();

        } else if (mIsPrepareing) {
            mIsPause = true;
        }

        // Cancels any start that is waiting for preparation, so a pause between startPlay and
        // onPrepared keeps the video from starting.
        mWaitingPreparedAndPlay = false;
    }

    protected IQkmPlayer.AspectRatio rendMode() {
        return IQkmPlayer.AspectRatio.AR_ASPECT_FIT_PARENT;
    }

    public void prepare(boolean autoStart) {
        LogUtil.d(TAG, "prepare:" + mVideoUrl);

        // Expects setVideoUrl to have been called, since mVideoUrl is what gets preloaded; all
        // flags are reset, so the next change comes from onPrepared, info 12 or stop.
        mIsPause = false;
        mIsPrepareing = true;
        mIsPrepared = false;
        mIsStoped = false;

        mPlayer.QkmPrepareAsync();
        mPlayer.QkmSeekTo(0);
        // autoStart is passed to QkmSetLoop, so it sets looping; whether playback starts once
        // prepared is decided by autoPlay() and mIsPause in onPrepared.
        mPlayer.QkmSetLoop(autoStart);

        mPlayer.QkmPreload(mVideoUrl, 100);

    }

    public void resume() {
        LogUtil.d(TAG, "resume");
        // Acts only after a recorded pause. If pause() came while preparing, this clears mIsPause
        // and calls QkmStart without waiting for onPrepared.
        if (mIsPause) {
            mIsPause = false;
            mPlayer.QkmStart();
        }

        mWaitingPreparedAndPlay = false;
    }

    public void seekTo(long position) {
        mPlayer.QkmSeekTo(position);
    }

    public void setAudioVolume(float volume) {
        mPlayer.QkmSetVolume(volume);
    }

    public void setCoverDrawable(@DrawableRes int id) {
        FaceImageView cover = mFaceImageView;
        cover.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.loadImageResource(id);
    }

    public void setThumbnail(String url) {
        mThumbnail = url;
        FaceImageView cover = mFaceImageView;
        cover.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageUrl(mThumbnail);
    }

    public void setVideoPlayerListener(IVideoPlayer videoPlayerListener) {
        this.mVideoPlayerListener = videoPlayerListener;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    public void showThumbnail(String url) {
        setThumbnail(url);
        mFaceImageView.setVisibility(VISIBLE);
    }

    public void startPlay() {
        LogUtil.d(TAG, "startPlay => isPlaying:" + mPlayer.QkmIsPlaying() +
                " isPrepared:" + mIsPrepared +
                " mVideoUrl:" + mVideoUrl);
        // Three cases: if prepared and not playing, the player starts; if not yet prepared, a
        // pending start is left for onPrepared; if prepared and already playing, nothing happens.
        if(!mPlayer.QkmIsPlaying() && mIsPrepared)
        {
            mIsPause = false;
            mIsStoped = false;

            mPlayer.QkmStart();
        }
        else if(!mIsPrepared)
        {
            mWaitingPreparedAndPlay = true;
        }
    }

    protected void firstFrameShow()
    {

    }

    public void stop() {
        LogUtil.d(TAG, "stop");
                mIsPause = false;
                // Resets every flag, marks the view stopped, resets the player and hides the
                // indicator regardless of enableLoading(); after this, startPlay only records a
                // pending start until the player reports prepared again.
                mIsStoped = true;
                mIsPrepareing = false;
                mIsPrepared = false;
                mWaitingPreparedAndPlay = false;

                mPlayer.QkmReset();
                stopLoading();
    }

    protected void onPrepared()
    {

    }

    public SurfaceView getSurfaceView() {
        return null;
    }

    /**
     * Callbacks for player events; onPrepared fires after the prepared flags are set and any start
     * is triggered, while onError fires before stop() resets the view.
     */
    public interface IVideoPlayer {
        void onPrepared();

        void onComplete();

        void onError(int errorCode);

        void onRenderStart();

        void onBufferingStart();

        void onBufferingEnd();
    }

}
