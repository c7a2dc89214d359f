/*
 * Plays voice clips through one shared MediaPlayer held by a lazily created singleton, and short
 * sounds through a SoundPool. Each play method stops and releases the previous player, then
 * creates, synchronously prepares and starts a new one, so starting a clip cuts off the last one.
 * currentPath records the clip that playPath, playUri and playFile last started, for
 * getPlayingPath. release frees both the player and the pool and clears the fields, so later calls
 * build them again.
 */
package vchat.common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import java.io.File;

public class VoicePlayerUtil {

    private static VoicePlayerUtil instance;
    private MediaPlayer mediaPlayer;
    private SoundPool mSoundPool;
    private int soundId;
    private String currentPath;

    private VoicePlayerUtil() {
    }

    public static VoicePlayerUtil getInstance() {
        // The lock is taken on every call, not only the first, so concurrent first calls still
        // create a single instance.
        synchronized (VoicePlayerUtil.class) {
            if (instance == null) {
                instance = new VoicePlayerUtil();
            }
        }
        return instance;
    }

    /**
     * 播放指定文件
     *
     * @param filePath 文件路径
     */
    public void playPath(String filePath, MediaPlayer.OnCompletionListener onCompletion) {
        try {
            // A player that is still playing is stopped first; any previous player is
            // released before it is replaced.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // Set before setDataSource, so it holds the new path even if loading then fails.
            currentPath = filePath;
            mediaPlayer.setDataSource(filePath);
            if (null != onCompletion) {
                mediaPlayer.setOnCompletionListener(onCompletion);
            }
            // prepare blocks until the source is ready. On any failure the exception is printed,
            // and the new, unprepared player stays in mediaPlayer.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as playPath; the uri string goes straight to setDataSource(String).
     */
    public void playUri(String uri, MediaPlayer.OnCompletionListener listener) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            currentPath = uri;
            mediaPlayer.setDataSource(uri);
            if (listener != null) {
                mediaPlayer.setOnCompletionListener(listener);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pausePlayback() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // stop keeps the player in mediaPlayer, but it needs prepare before it can start
                // again. The next play call releases it.
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public String getPlayingPath() {
        return currentPath;
    }

    //当前播放时长
    public int getCurrentPosition() {
        // Returns 0 when no player exists, as before the first play call or after release.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    //播放总时长
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    //是否正在播放中.
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 播放指定文件
     *
     * @param file 要播放的文件
     */
    public void playFile(File file, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // A null file throws here, after the old player was already released, and the catch
            // prints the exception.
            currentPath = file.getPath();
            mediaPlayer.setDataSource(file.getPath());
            if (null != onCompletionListener) {
                mediaPlayer.setOnCompletionListener(onCompletionListener);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playLooping(File file) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // currentPath is not updated here, so getPlayingPath still reports the previously
            // started clip while this file loops.
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            // Looping is set after prepare and before start, so playback repeats until stop or
            // release.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载音频资源，加载完成后播放
     */
    public void preloadSound(Context context, int mediaId) {
        // The pool is built only when none exists; release()
        // clears the pool, so the next call rebuilds it.
        if (mSoundPool == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                //如果当前SDK是已Lollipop或更高版本
                SoundPool.Builder builder = new SoundPool.Builder();
                // With one stream, a new sound cuts off the one still playing. The pre-Lollipop
                // pool below allows 5 streams.
                builder.setMaxStreams(1);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
                builder.setAudioAttributes(attrBuilder.build());
                mSoundPool = builder.build();
            } else {
                mSoundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
            }
            // Every completed load is played once, and its id is stored.
            mSoundPool.setOnLoadCompleteListener((soundPool1, soundId, status) -> {
                VoicePlayerUtil.this.soundId = soundId;
                // Plays once at full left and right volume, with priority 1, loop 0 and rate 1.0.
                soundPool1.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            });
            // Loading is asynchronous, so playback happens in the listener, not here.
            mSoundPool.load(context, mediaId, 1);
        } else {
            mSoundPool.load(context, mediaId, 1);
        }
    }

    /**
     * 停止 释放资源
     */
    public void release() {
        try {
            if (null != mediaPlayer) {
                try {
                    // stop may throw IllegalStateException. Catching it here lets release still
                    // run on the player.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
            }
            if (null != mSoundPool) {
                mSoundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fields are cleared even when releasing threw, so the next calls start from a fresh
        // player and pool.
        mediaPlayer = null;
        mSoundPool = null;
    }

}
