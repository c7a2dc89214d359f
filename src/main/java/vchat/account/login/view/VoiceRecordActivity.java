/*
 * Records a spoken sample for a chat tag, lets the user play it back, and uploads it, then hands
 * the upload details back to the caller as the activity result. One integer, recordState, drives
 * the screen. Clicks branch on it, the recorder listener and the player callback change it, and
 * updateRecordState redraws the icon, label and progress ring from it. A take is stopped once it
 * passes 60 seconds, and a finished take shorter than 5 seconds is thrown away. The complete
 * button passes filePath to the presenter, and the presenter's onUploadComplete callback builds
 * the result intent and closes the screen.
 */
package vchat.account.login.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.LogUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import vchat.account.R;
import vchat.account.R2;
import vchat.common.audio.AudioRecorderUtils;
import vchat.common.entity.ChatTag;
import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.VoicePlayerUtil;
import vchat.common.video.NewUploadFilePresenter;
import vchat.common.video.UploadFileContract;
import vchat.common.widget.CircleProgressView;
import vchat.common.widget.CommonToast;
import vchat.common.widget.ContactTitleBar;

/**
 * 录音Activity
 */
@Route(path = "/account/login/record")
public class VoiceRecordActivity extends ForegroundActivity<NewUploadFilePresenter> implements UploadFileContract.View {

    /**
     * Supplies the presenter used as mPresenter, which OnClick calls to upload the recorded file.
     */
    @Override
    @Nullable
    protected NewUploadFilePresenter createPresenter() {
        return new NewUploadFilePresenter();
    }

    //当前标签
    private ChatTag chatTag;

    @BindView(R2.id.title_bar)
    ContactTitleBar titleBar;

    @BindView(R2.id.tv_desc)
    AppCompatTextView tvDesc;

    @BindView(R2.id.tv_content)
    AppCompatTextView tvContent;

    @BindView(R2.id.tv_complete)
    AppCompatTextView tv_complete;

    @BindView(R2.id.tv_repeat)
    AppCompatTextView tv_repeat;

    @BindView(R2.id.iv_record)
    AppCompatImageView ivRecord;

    @BindView(R2.id.circle_progress)
    CircleProgressView circleProgressView;

    @BindView(R2.id.tv_record)
    AppCompatTextView tvRecord;

    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond;

    //是否获得录音权限
    private boolean micPermissionGranted = false;
    //是否获得读写权限
    private boolean storagePermissionGranted = false;

    //开始录音
    private static final int RECORD_STATE_START = 0;
    //正在录制
    private static final int RECORD_STATE_RECORDING = 1;
    //录制完成
    private static final int RECORD_STATE_RECORDED = 2;
    //正在播放
    private static final int RECORD_STATE_PLAYING = 3;
    //当前录制状态
    private int recordState = RECORD_STATE_START;

    private CountDownTimer playTimer;
    //当前例句位置
    private int exampleIndex = 0;

    //录音完成后的文件路径
    private String filePath;


    //录音的秒数
    private int durationSeconds;

    private AudioRecorderUtils audioRecorder;

    /**
     * Both flags become true together, only in the permission success listener, so one false flag
     * means permission is requested again.
     */
    private boolean isReady(){
        return micPermissionGranted && storagePermissionGranted;
    }

    /**
     * Receives progress and completion from the recorder and turns them into state changes and
     * on-screen time.
     */
    private final AudioRecorderUtils.OnAudioStatusUpdateListener audioStatusListener = new AudioRecorderUtils.OnAudioStatusUpdateListener() {

        @Override
        public void onAmplitudeUpdate(double amplitude, long durationMills) {
            // Integer division truncates, so 4,999 ms shows as 4s and 59,999 ms as 59s.
            durationSeconds = (int) (durationMills / 1000);
            // The 60-second cap is checked here on each amplitude update, e.g. an update at 60,200
            // ms shows 60s and stops the recorder.
            if (durationMills > 60000) {
                tvSecond.setText(durationSeconds + "s");
                //超过1分钟 停止录制
                audioRecorder.stopRecording();
                recordState = RECORD_STATE_RECORDED;
                updateRecordState(recordState);
            } else {
                tvSecond.setText(durationSeconds + "s");
                recordState = RECORD_STATE_RECORDING;
                // The ring shows the fraction of one minute used, e.g. 30,000 ms gives 0.5.
                circleProgressView.setProgress(durationMills / 60000f);
            }
        }

        @Override
        public void onRecordFinished(String audioPath, long recordTime) {
            //录音完成
            if (recordTime < 5000) {
                tvSecond.setText("0s");
                CommonToast.showToast(getString(R.string.time_too_short));
                recordState = RECORD_STATE_START;
                updateRecordState(recordState);
            } else {
                //录音结束状态
                recordState = RECORD_STATE_RECORDED;
                updateRecordState(recordState);
                tv_repeat.setVisibility(View.VISIBLE);
                tv_complete.setVisibility(View.VISIBLE);
                LogUtil.log("stop voice");
                LogUtil.d("filePath==", audioPath);
                // The stored path is what the audition and the upload use later.
                filePath = audioPath;
            }
        }
    };

    /**
     * 切换到下一条例句
     *
     * @return 下一条例句的位置
     */
    private int nextExample() {
        // Wraps to 0 when there is no tag or example list, or at the last index; with three
        // examples the index goes 0, 1, 2, 0.
        if (chatTag == null || chatTag.getExample() == null
                || exampleIndex >= chatTag.getExample().size() - 1) {
            exampleIndex = 0;
        } else {
            exampleIndex += 1;
        }
        return exampleIndex;
    }

    //播放录音
    private void playRecording(String filePath) {
        recordState = RECORD_STATE_PLAYING;
        updateRecordState(recordState);
        // When playback completes, the progress timer is cancelled and the screen returns to the
        // recorded state so the take can be played again.
        VoicePlayerUtil.getInstance().playFile(new File(filePath), (player) -> {
            if (playTimer != null) {
                playTimer.cancel();
            }
            recordState = RECORD_STATE_RECORDED;
            updateRecordState(recordState);
        });
        // startPlayTimer sizes its countdown from the player's duration, which it reads after
        // playFile has been called here.
        startPlayTimer();
    }

    /**
     * Sets the icon and label for a state. Ring visibility is set only for recording, recorded and
     * start; the playing case leaves it as startPlayTimer set it.
     */
    private void updateRecordState(int recordState) {
        int img;
        String text;
        switch (recordState) {
            case RECORD_STATE_RECORDING:
                img = R.mipmap.ic_stop_record;
                circleProgressView.setVisibility(View.VISIBLE);
                text = getString(R.string.click_to_stop_recording);
                break;
            case RECORD_STATE_RECORDED:
                img = R.mipmap.ic_audition;
                text = getString(R.string.common_text_audition);
                circleProgressView.setVisibility(View.GONE);
                circleProgressView.setProgress(0);
                break;
            case RECORD_STATE_PLAYING:
                img = R.mipmap.ic_stop_record;
                text = getString(R.string.common_text_audition);
                break;
            case RECORD_STATE_START:
                img = R.mipmap.ic_record_voice;
                text = getString(R.string.click_record_and_no_less_than_five_second);
                circleProgressView.setVisibility(View.GONE);
                circleProgressView.setProgress(0);
                break;
            // An unknown state falls back to the record icon with an empty label.
            default:
                img = R.mipmap.ic_record_voice;
                text = "";
        }
        ivRecord.setImageResource(img);
        tvRecord.setText(text);
    }

    private void startPlayTimer() {
        circleProgressView.setVisibility(View.VISIBLE);
        LogUtil.i("xiaoming", "Duration==>" + VoicePlayerUtil.getInstance().getDuration());
        // Ticks every 200 ms for the length the player reports. onFinish does nothing, because the
        // playback completion callback resets the state.
        playTimer = new CountDownTimer(VoicePlayerUtil.getInstance().getDuration(), 200) {
            @Override
            public void onTick(long millisUntilFinished) {

                LogUtil.i("xiaoming", "current==>" + VoicePlayerUtil.getInstance().getCurrentPosition());
                // Playback progress uses the same one-minute scale as recording, so a 30-second
                // clip fills the ring to 0.5 when it ends.
                float currTime = ((float) VoicePlayerUtil.getInstance().getCurrentPosition()) / 60000f;
                circleProgressView.setProgress(currTime);
            }

            @Override
            public void onFinish() {

            }
        };
        playTimer.start();
    }

    //启动录音
    private void startRecording() {
        // The recorder is created once, on first use, and its listener is attached then; later
        // takes reuse it.
        if (null == audioRecorder) {
            audioRecorder = new AudioRecorderUtils();
            audioRecorder.setListener(audioStatusListener);
        }
        recordState = RECORD_STATE_RECORDING;
        audioRecorder.startRecording();
        updateRecordState(recordState);
    }

    /**
     * 录制按钮
     */
    private void onRecordButtonClick() {
        //检查权限
        if (isReady()) {
            LogUtil.d("alex_tagrecoed", "start record voice");
            //启动录音器
            switch (recordState) {
                case RECORD_STATE_START:
                    //开始录音
                    startRecording();
                    break;
                case RECORD_STATE_RECORDING:
                    //正在录制
                    audioRecorder.stopRecording();
                    break;
                case RECORD_STATE_RECORDED:
                    //已经录制完成
                    if (!TextUtils.isEmpty(filePath)) {
                        playRecording(filePath);
                    }
                    break;
                case RECORD_STATE_PLAYING:
                    //正在播放
                    recordState = RECORD_STATE_RECORDED;
                    if (playTimer != null) {
                        playTimer.cancel();
                    }
                    VoicePlayerUtil.getInstance().pausePlayback();
                    updateRecordState(recordState);
                    break;
            }
        } else {
            //没有权限  请求权限
            PermissionHelper permissionHelper = new PermissionHelper(this);
            // The listener ignores its granted argument, marks both flags true and starts
            // recording at once.
            permissionHelper.setSuccessListener((granted) -> {
                //这边直接设置 后面通知权限通知
                micPermissionGranted = true;
                storagePermissionGranted = true;
                LogUtil.d("alex_tagrecoed", "permission get");
                startRecording();
            });
            // Asks for the microphone and storage permission groups together, matching the two
            // flags that isReady checks.
            permissionHelper.requestPermissions(Manifest.permission_group.MICROPHONE, Manifest.permission_group.STORAGE);
        }
    }

    /**
     * One handler serves four views; it is bound through R2 ids but compares against R ids.
     */
    @OnClick({R2.id.iv_record, R2.id.tv_repeat, R2.id.tv_complete, R2.id.refresh})
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_record) {
            //开始录音
            //检查权限
            onRecordButtonClick();
        } else if (view.getId() == R.id.tv_repeat) {
            //重录

            recordState = RECORD_STATE_RECORDING;
            updateRecordState(recordState);
            tv_repeat.setVisibility(View.GONE);
            tv_complete.setVisibility(View.GONE);
            audioRecorder.startRecording();
            VoicePlayerUtil.getInstance().pausePlayback();
            if (playTimer != null) {
                playTimer.cancel();
            }
        } else if (view.getId() == R.id.tv_complete) {
            //录音已完成
            if (playTimer != null) {
                playTimer.cancel();
            }
            VoicePlayerUtil.getInstance().pausePlayback();
            //上传录音文件
            mPresenter.uploadFile(filePath);
            LogUtil.i("xiaoming", "开始上传--path==" + filePath);
        } else if (view.getId() == R.id.refresh) {
            //换一条例句
            int position = nextExample();
            if (chatTag != null && chatTag.getExample() != null &&
                    chatTag.getExample().size() > position) {
                tvContent.setText(chatTag.getExample().get(position));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The tag comes from the "chat_tag" extra; when it is absent, the title, description and
        // example keep their layout defaults.
        chatTag = (ChatTag) getIntent().getSerializableExtra("chat_tag");
        if (chatTag != null) {
            titleBar.getToolbar().setLeftTitle(chatTag.getName());
            tvDesc.setText(chatTag.getDescription());
            // Shows the first example, since exampleIndex starts at 0.
            if (chatTag.getExample() != null && chatTag.getExample().size() > exampleIndex) {
                tvContent.setText(chatTag.getExample().get(exampleIndex));
            }
        }
    }


    @Override
    public void onError() {
    }

    /**
     * Returns the local path, remote URL, tag id, duration in seconds and file size. The
     * chatTag.getId() call requires a tag to have been passed in.
     */
    @Override
    public void onUploadComplete(@NotNull String localPath, @NotNull String remoteUrl) {
        LogUtil.i("xiaoming", "localpath:+" + localPath + " url:" + remoteUrl);
        CommonToast.showToast(getString(R.string.common_text_upload_success));
        Intent intent = new Intent();
        intent.putExtra("local_file_path", localPath);
        intent.putExtra("remote_url", remoteUrl);
        intent.putExtra("tag_id", chatTag.getId());
        intent.putExtra("audio_duration", durationSeconds);
        // Uses getFileSize, so a missing file is reported as size 0.
        int audioSize = getFileSize(new File(localPath));
        intent.putExtra("audio_size", audioSize);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUploadProgress(@NotNull UploadFileContract.Item item) {

    }

    /**
     * 获取文件大小（字节），文件不存在时返回0
     */
    public int getFileSize(File f) {
        // Files that are missing or not regular files give 0; the long length is cast to int.
        if (f.exists() && f.isFile()) {
            return (int) f.length();
        }
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback, any recording in progress and the progress timer.
        VoicePlayerUtil.getInstance().pausePlayback();
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
        if (playTimer != null) {
            playTimer.cancel();
        }

        // Playback, recording and the timer are all stopped, and the screen is forced into the
        // recorded state when a recording exists, otherwise back to the start state.
        recordState = TextUtils.isEmpty(filePath) ? RECORD_STATE_START : RECORD_STATE_RECORDED;
        updateRecordState(recordState);
    }


}
