/*
 * Short-lived service that plays the raw push sound once when it is created and then stops itself.
 * onCreate reads the current music-stream volume and passes it to playResource. playResource sets
 * up one lazily created MediaPlayer on the voice-call stream, prepares it synchronously, starts it
 * and schedules stopService on the main thread 500 ms later. onDestroy then releases the player.
 * The service cannot be bound.
 */
package vchat.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import vchat.common.R;

public class PlayerService extends Service {
    Context context;
    MediaPlayer mediaPlayer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that concurrent callers end up sharing a single player.
     */
    public synchronized void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    public void playResource(final Context myContext, int resourceid, float volume) {
        Log.e("qchat", "ring");
        initPlayer();
        // While a sound is already playing, the request is dropped and no stop is scheduled.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            Uri uri = Uri.parse("android.resource://" + myContext.getPackageName() + "/" + resourceid);
            try {
                mediaPlayer.setDataSource(myContext, uri);
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setVolume(volume, volume);
                // 播放后延时停止本服务
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stopping through the context leads to onDestroy, which releases the
                        // player, so any sound longer than 500 ms is cut off at that point.
                        Intent intent = new Intent(myContext, PlayerService.class);
                        myContext.stopService(intent);
                    }
                }, 500);
            } catch (Exception e) {
                // If setup fails, no stop is scheduled and the service keeps running until
                // something else stops it.
                e.printStackTrace();
            }
        }
    }

    public void releasePlayer() {
        // initPlayer runs first, so a player always exists when the null check below is reached.
        initPlayer();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                // If stop or release throws, a fresh player is created and released in its place
                // before the field is cleared.
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null allows the service only to be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        playResource(context, R.raw.push, volume);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
