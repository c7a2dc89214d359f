package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.qukan.media.player.utils.IQkmPlayer;

/**
 * Stand-in for the Qukan media player view that QttVideoView drives (the player engine and its
 * renderer are not part of this build). It keeps the player's state: preloading a url reports
 * onPrepared, QkmStart plays (onRenderStart), pause/reset stop, and mute and volume are kept.
 * Nothing is decoded or drawn.
 */
public class QttExtendVideoView extends FrameLayout {
    private IQkmPlayer.OnInfoListener infoListener;
    private IQkmPlayer.OnErrorListener errorListener;
    private String url;
    private boolean playing;
    private boolean loop;
    private boolean muted;
    private float volume = 1f;
    private long position;

    public QttExtendVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QttExtendVideoView QkmSetVerion(int version) { return this; }
    public QttExtendVideoView QkmEnableMediaCodec(boolean enable) { return this; }
    public QttExtendVideoView QkmSetAspectRatio(IQkmPlayer.AspectRatio ratio) { return this; }
    public QttExtendVideoView QkmSetLogLevel(int level) { return this; }

    public QttExtendVideoView QkmSetLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public QttExtendVideoView QkmSetVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public void QkmInitPlayer() {
    }

    public void setOnInfoListener(IQkmPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnErrorListener(IQkmPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void QkmPrepareAsync() {
        playing = false;
    }

    /** Loads the url; an empty one reports an error, any other reports prepared. */
    public void QkmPreload(String url, int percent) {
        this.url = url;
        post(() -> {
            if (url == null || url.isEmpty()) {
                if (errorListener != null) errorListener.onError(-1);
            } else if (infoListener != null) {
                infoListener.onPrepared();
            }
        });
    }

    public void QkmStart() {
        playing = true;
        if (infoListener != null) infoListener.onRenderStart();
    }

    public void QkmPause() {
        playing = false;
    }

    public void QkmReset() {
        playing = false;
        position = 0;
    }

    public void QkmRelease() {
        playing = false;
        url = null;
    }

    public boolean QkmIsPlaying() {
        return playing;
    }

    public void QkmSeekTo(long position) {
        this.position = position;
    }

    public void QkmMute() {
        muted = true;
    }

    public void QkmUnMute() {
        muted = false;
    }
}
