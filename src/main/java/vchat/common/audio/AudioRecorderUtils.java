/*
 * Records mono AAC audio from the microphone into a file, reports the loudness in decibels while
 * recording, and gives the file path and duration to a listener when recording stops.
 * startRecording sets up and starts a MediaRecorder, then starts a polling loop on the Handler
 * that reads the peak amplitude every interval milliseconds. The loop keeps rescheduling itself
 * until recorder becomes null. Either stopRecording or discardRecording should follow
 * startRecording, and each releases the recorder. stopRecording calls the listener without a null
 * check, so setListener should come first.
 */
package vchat.common.audio;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.kevin.core.utils.BuildTypeUtil;

import java.io.File;
import java.io.IOException;

import vchat.common.util.SavePathUtils;

public class AudioRecorderUtils {


    //文件存储
    private String directory;
    private String outputPath;

    //音频输入-麦克风
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    //采样率
    //44.1KHz是少数几个保证支持所有Android手机的采样率
    private static final int AUDIO_SAMPLE_RATE = 44100;
    //编码比特率
    private static final int AUDIO_ENCODING_BIT_RATE = 48 * 2000;

    private MediaRecorder recorder;

    private long startTime;

    private long stopTime;

    private OnAudioStatusUpdateListener listener;

    private final String TAG = "sam_tagrecoed";
    /**
     * 最长录音时间，单位秒
     */
    private static final int RECORD_TIME = 60 * 10;


    /**
     * A Handler made with no Looper argument uses the Looper of the thread that constructs this
     * object, so amplitude callbacks run on that thread.
     */
    private final Handler handler = new Handler();
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            updateAmplitude();
        }
    };

    //录音振幅监听
    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中....
         * db为采样分贝，周期性执行
         *
         * @param time 从开始录音到现在所录制的时间，单位毫秒
         */
        void onAmplitudeUpdate(double db, long time);

        /**
         * 录音结束，返回录音文件
         *
         * @param filePath -file path
         * @param time     -record time
         */
        void onRecordFinished(String filePath, long time);
    }

    /**
     * With a reference of 1, the decibel value is 20 * log10(peak amplitude); a peak of 1000 gives
     * 60 dB. The interval of 100 ms gives about ten updates per second.
     */
    private int referenceAmplitude = 1;
    private int interval = 100;

    private void updateAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude returns the highest amplitude since its previous call, so each poll
            // covers roughly the last interval.
            double ratio = (double) recorder.getMaxAmplitude() / referenceAmplitude;
            // A ratio of 1 or less, including silence at 0, is reported as 0 dB rather than taking
            // the log of 0.
            if (ratio > 1) {
                final double db = 20 * Math.log10(ratio);
                if (null != listener) {
                    listener.onAmplitudeUpdate(db, System.currentTimeMillis() - startTime);
                }
            } else {
                if (null != listener) {
                    listener.onAmplitudeUpdate(0, System.currentTimeMillis() - startTime);
                }
            }
            // Reschedules the same runnable, which keeps the loop going until recorder is set to
            // null.
            handler.postDelayed(timerRunnable, interval);
        }
    }

    public AudioRecorderUtils() {
        // Uses a folder under external storage whose name starts with a dot in debug builds.
        this(Environment.getExternalStorageDirectory() + (BuildTypeUtil.isDebug() ? "/.matche" : "/matche") + "/record/");
    }

    public AudioRecorderUtils(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            // Creates any missing parent folders as well.
            directory.mkdirs();
        }
        this.directory = path;
    }

    /**
     * Stops the recorder and deletes its file. It uses outputPath, so it must follow
     * startRecording. If stop throws, the recorder is still reset and released.
     */
    public void discardRecording() {
        try {
            recorder.stop();
            recorder.reset(); // You can reuse the object by going back to setAudioSource() step
            recorder.release(); // Now the object cannot be reused
            recorder = null;
        } catch (RuntimeException e) {
            if (null != recorder) {
                recorder.reset();
                recorder.release();// Now the object cannot be reused
                recorder = null;
            }
        }
        final File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        outputPath = "";

    }

    public void setListener(OnAudioStatusUpdateListener l) {
        listener = l;
    }

    /**
     * A recorder left from an earlier failed start is reused rather than replaced. MediaRecorder
     * needs the source set before the format, the encoder after the format, and prepare before
     * start.
     */
    public void startRecording() {
        if (null == recorder) {
            recorder = new MediaRecorder();
        }
        try {

            recorder.setAudioChannels(1);

            recorder.setAudioSource(AUDIO_INPUT);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            recorder.setAudioSamplingRate(AUDIO_SAMPLE_RATE);
            recorder.setAudioEncodingBitRate(AUDIO_ENCODING_BIT_RATE);
            // The name is the current time in milliseconds, so recordings started in different
            // milliseconds get different files.
            String filename = "" + TimeUtils.getNowMills();


            outputPath = SavePathUtils.getFilePath(filename, ".acc");


            recorder.setOutputFile(outputPath);
            recorder.setMaxDuration(RECORD_TIME * 1000);
            recorder.prepare();
            recorder.start();
            // The start time is taken after start returns, so elapsed times leave out preparation.
            startTime = System.currentTimeMillis();
            // Removing pending callbacks first stops a second start from running two polling
            // loops.
            handler.removeCallbacks(timerRunnable);
            updateAmplitude();
            Log.d(TAG, "startTime" + startTime);
        } catch (IllegalStateException e) {
            Log.d(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (Exception e) {
        }
    }


    /**
     * Returns the elapsed milliseconds, or 0 if no recorder exists; a start at 1000 and a stop at
     * 4500 return 3500.
     */
    public long stopRecording() {
        if (null == recorder) {
            return 0;
        }
        stopTime = System.currentTimeMillis();
        try {
            recorder.stop();
            recorder.reset(); // You can reuse the object by going back to setAudioSource() step
            recorder.release(); // Now the object cannot be reused
            recorder = null;
            // The listener gets the path before the field is cleared.
            listener.onRecordFinished(outputPath, stopTime - startTime);
            outputPath = "";
        } catch (RuntimeException e) {
            // If stop throws, the recorder is still released and the listener still gets the path
            // and time, and then that file is deleted.
            try {
                recorder.reset();
                recorder.release();// Now the object cannot be reused
                recorder = null;
                listener.onRecordFinished(outputPath, stopTime - startTime);
                final File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                }
                outputPath = "";
            } catch (Exception ex) {
            }
        }
        // Returns the elapsed time whether or not stop succeeded.
        return stopTime - startTime;
    }

}
