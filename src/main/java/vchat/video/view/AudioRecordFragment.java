/*
 * A record button toggles between starting and stopping the recorder, first asking for
 * RECORD_AUDIO when it is missing; the recorder's listener shows the elapsed seconds and, once a
 * non-empty file is finished, enables Send. Send runs the upload and review in RxTools2Kt.exec,
 * then sends the voice message over IM and posts the outcome on EventBus. The recording flag and
 * the recordedPath and recordedDuration pair are the state shared between the listener, the
 * buttons and onDestroyView.
 */
package vchat.video.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import org.apache.commons.lang3.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import vchat.common.audio.AudioRecorderUtils;
import vchat.common.constant.Values;
import vchat.common.entity.ImContentResponse;
import vchat.common.event.MessageSendSuccessEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.RongyunExtraManager;
import vchat.common.manager.UploadManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.web.NetUtil;
import vchat.common.widget.CommonToast;
import vchat.video.R;

/**
 * Records a voice message. In contact mode the recording goes to the contact the way the chat
 * sends voice: uploaded, passed through /msg/messageApi/MessageReview (which charges for it), then
 * sent over IM; the sent message is posted as MessageSendSuccessEvent.
 */
public class AudioRecordFragment extends Fragment {

    /**
     * Matched in onRequestPermissionsResult, so recording starts only when the answer is to this
     * request.
     */
    private static final int REQUEST_RECORD_AUDIO = 400;

    private UserBase contact;
    private boolean contactMode;
    private AudioRecorderUtils recorder;
    private boolean recording;
    private String recordedPath;
    private long recordedDuration;
    private TextView timeView;
    private TextView recordView;
    private TextView sendView;

    /**
     * The contact travels as the "contact_bean" argument and is read back in onViewCreated; a
     * fragment made without it leaves Send hidden.
     */
    public static AudioRecordFragment newInstance(UserBase contact) {
        AudioRecordFragment fragment = new AudioRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contact_bean", contact);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** In contact mode a finished recording can be sent to the contact. */
    public void setContactMode(boolean contactMode) {
        // Read only in onViewCreated, so it must be set before the view is created; a later change
        // doesn't show or hide Send.
        this.contactMode = contactMode;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_audio_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            contact = getArguments().getParcelable("contact_bean");
        }
        timeView = view.findViewById(R.id.tv_audio_record_time);
        recordView = view.findViewById(R.id.btn_audio_record);
        sendView = view.findViewById(R.id.btn_audio_send);
        // Send appears only when both contact mode is on and a contact came with the arguments.
        sendView.setVisibility(contactMode && contact != null ? View.VISIBLE : View.GONE);
        // Starts disabled; only onRecordFinished, with a non-empty file, turns it on.
        sendView.setEnabled(false);
        recorder = new AudioRecorderUtils(requireContext().getCacheDir().getAbsolutePath() + "/record/");
        recorder.setListener(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onAmplitudeUpdate(double db, long time) {
                // time is in milliseconds and integer division gives whole seconds: 2500 shows as
                // 2.
                timeView.setText(getString(R.string.video_audio_record_seconds, time / 1000));
            }

            @Override
            public void onRecordFinished(String filePath, long time) {
                recordedPath = filePath;
                recordedDuration = time;
                File file = new File(filePath);
                // A missing or zero-length file keeps Send disabled, so an empty recording can't
                // be sent.
                sendView.setEnabled(file.exists() && file.length() > 0);
            }
        });
        recordView.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                // A denial does nothing; a grant comes back through onRequestPermissionsResult,
                // which starts recording.
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
        });
        sendView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(recordedPath)) {
                // Disabled while a send is under way so one tap sends once; a refusal or error
                // enables it again.
                sendView.setEnabled(false);
                sendToContact(recordedPath, recordedDuration);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults is treated as not granted; only the first entry is checked because
        // only one permission is asked for.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    private void startRecording() {
        // Clearing the last path first means Send can't pick up the previous recording while a new
        // one runs.
        recordedPath = null;
        sendView.setEnabled(false);
        recording = true;
        recordView.setText(R.string.video_audio_record_stop);
        recorder.startRecording();
    }

    private void stopRecording() {
        recording = false;
        recordView.setText(R.string.video_audio_record_start);
        recorder.stopRecording();
    }

    private void sendToContact(String path, long duration) {
        // The contact and application context are captured before the request, so the work in
        // fetchValueSync doesn't reach back into the fragment.
        UserBase to = contact;
        android.content.Context appContext = requireContext().getApplicationContext();
        RxTools2Kt.exec(new IExec<ImContentResponse>() {
            @Override
            public ImContentResponse fetchValueSync() throws Exception {
                // The same review as a chat voice message (type 3): the server reviews the uploaded
                // url and charges the message.
                String url = UploadManager.INSTANCE.uploadFile(new File(path));
                // A random 20-character nonce that the reply must carry back unchanged.
                String nonce = RandomStringUtils.randomAlphanumeric(20);
                Map<String, Object> params = new HashMap<>();
                params.put("msg_type", 3);
                params.put("audio_url", url);
                params.put("source", 0);
                params.put("to_user_id", to.getUserId());
                params.put("ip", NetUtil.getIpAddress(appContext));
                params.put("nonce", nonce);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/msg/messageApi/MessageReview");
                builder.setParams(params);
                ImContentResponse response = builder.toSyncClient(ImContentResponse.class).execute();
                // A reply with no nonce, or one that differs from the one sent, is rejected by
                // throwing, so it never leads to a send.
                if (response.getNonce() == null || !nonce.equals(response.getNonce())) {
                    throw new IllegalStateException("nonce mismatch");
                }
                return response;
            }

            @Override
            public void onGetValueSuccessful(ImContentResponse response) {
                // Any code other than 1 is a refusal: the server's tip_msg is shown, or a fallback
                // string when it is empty, and Send is enabled again for a retry.
                if (response.getCode() != 1) {
                    CommonToast.show(TextUtils.isEmpty(response.getTip_msg()) ? getString(R.string.video_audio_record_refused) : response.getTip_msg());
                    sendView.setEnabled(true);
                    return;
                }
                // The IM extra is built from the recipient's id and the profit price that the
                // review returned.
                String extra = new RongyunExtraManager().buildRongyunExtra(String.valueOf(to.getUserId()), response.getProfitPrice());
                // The IM message carries the local file and the recorded duration, not the
                // uploaded url.
                ImMessageUtily.getInstance().sendVoiceMessageWithFollowUp(Values.PRIVATE_CONVERSATION_TYPE, to, to.getRyId(), path, duration, extra, null,
                        new RongyunUtily.RongMessageCallback<DisplayMessage>() {
                            @Override
                            public void onSuccess(DisplayMessage message) {
                                // Success is posted with errorCode 0.
                                postResult(message, true, 0);
                            }

                            @Override
                            public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUpBean) {
                            }

                            @Override
                            public void onError(DisplayMessage message, Object errorObject) {
                                // The IM error code's value is used when the error is a
                                // RongIMClient.ErrorCode, otherwise -1.
                                postResult(message, false, errorObject instanceof RongIMClient.ErrorCode ? ((RongIMClient.ErrorCode) errorObject).getValue() : -1);
                            }

                            @Override
                            public void onAttached(DisplayMessage message) {
                            }
                        });
            }

            @Override
            public void onGetValueError(LocaleException e) {
                // Covers upload, review and nonce failures alike, showing the exception's message
                // and enabling Send again.
                CommonToast.show(e.getMessage());
                if (sendView != null) {
                    sendView.setEnabled(true);
                }
            }
        });
    }

    /**
     * The same event type reports both outcomes, so listeners must check success before using
     * errorCode.
     */
    private void postResult(DisplayMessage message, boolean success, int errorCode) {
        MessageSendSuccessEvent event = new MessageSendSuccessEvent();
        event.message = message;
        event.success = success;
        event.errorCode = errorCode;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroyView() {
        // A recording still running when the view goes is discarded rather than stopped.
        if (recording) {
            recording = false;
            recorder.discardRecording();
        }
        super.onDestroyView();
    }
}
