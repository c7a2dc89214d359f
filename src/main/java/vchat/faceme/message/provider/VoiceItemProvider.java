/*
 * Binds voice message rows of a conversation list and drives their playback. convert fills the
 * row, and bindContent sets up the bubble with its tap, long-press and resend handlers. Taps and
 * the earpiece menu action go through playVoice, which uses a local file or downloads the audio
 * before handing it to VoicePlayerUtil. Rows share playback state through lastAnimView,
 * lastPosition and playVoicePos. Each completion resets that state and then searches ahead for the
 * next unread received voice message to play. The audio routing methods use audioManager, which is
 * only set once convert has run.
 */
package vchat.faceme.message.provider;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.io.File;

import vchat.common.greendao.im.ImExtraBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.im.MessageFileDownloadManager;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.util.SavePathUtils;
import vchat.common.util.TimeFormatUtil;
import vchat.common.util.VoicePlayerUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * Binds voice message rows. At most one animation view is tracked as playing (lastAnimView).
 * lastPosition holds the data position last passed to playVoice, and any bind of that row restores
 * its animation.
 */
public class VoiceItemProvider extends BaseMessageItemProvider {

    /**
     * Whenever a different row starts animating, or playback stops or completes, this view is
     * rewound to frame 0, so two bubbles never animate together.
     */
    LottieAnimationView lastAnimView = null;
    /**
     * Fetched again on every convert and null before the first bind, so changeToSpeaker,
     * changeToReceiver and changeToHeadset need a row to have been bound first.
     */
    AudioManager               audioManager;
    /**
     * -1 means no position is pending. It is set to -1 when a playback completes or is stopped.
     */
    int lastPosition = -1;

    /**
     * The adapter is both the source of view lookups and item refreshes and, through
     * setDataGetListener, the listener told about long presses.
     */
    public VoiceItemProvider(ConversationAdapter adapter) {
        super();
        mAdapter = adapter;
        setDataGetListener(adapter);
    }


    /**
     * Binding order: base bind, audio manager, then time, bubble background, padding, avatar and
     * voice content, then the illegal-content check. The cast requires every bound message content
     * to be an ImVoiceBean; any other type throws ClassCastException, also for
     * VoiceRemindProvider, which calls this first.
     */
    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, final int position) {
        super.convert(helper, data, position);
        audioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));

        bindTime(helper, data, position);
        View sendView = helper.getView(R.id.ll_send);
        View recView = helper.getView(R.id.ll_receive);
        bindContentBg(helper, sendView, recView, data, position);
        bindPadding(helper, data, position);
        bindAvatar(helper, data, position);
        bindContent(helper, data, position);

        ImVoiceBean voiceMessage = (ImVoiceBean) data.getContent();
        LogUtil.log("alex_content_check", "illegal :" + voiceMessage.isIllegalMsg);
        // Only the value 1 marks the message as illegal; any other value binds it as normal.
        checkIllegal(helper, data, voiceMessage.isIllegalMsg == 1);
        // Reply profit is read from the message extra and shown only when the current user is an
        // MCN user.
        if (UserManager.getInstance().getUserInfo().isMcnUser()) {
            ImExtraBean imExtraBean = new ImExtraBean(voiceMessage.extra);
            checkProfitFromReply(helper, data, imExtraBean.getProfit_price());

        }
    }

    /**
     * 通知播放状态改变，修改动画状态
     */
    private void notifyVoicePlayingStateChanged(int position, DisplayMessage data, int status) {
        // The row's state icon is looked up by adapter position, which is the data position plus
        // the header count, so position 2 with one header looks at adapter row 3. Received
        // messages use iv_receive_state; any message whose receive icon is not a Lottie view falls
        // back to iv_send_state.
        LottieAnimationView lottieAnimationView= null;
        if (data.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE
                && mAdapter.getViewByPosition(position + mAdapter.getHeaderLayoutCount(),R.id.iv_receive_state) instanceof LottieAnimationView) {
            // 接受方消息
            lottieAnimationView = (LottieAnimationView)mAdapter.getViewByPosition(position + mAdapter.getHeaderLayoutCount(),R.id.iv_receive_state);
        } else if (mAdapter.getViewByPosition(position + mAdapter.getHeaderLayoutCount(),R.id.iv_send_state) instanceof LottieAnimationView){
            // 发送方消息
            lottieAnimationView = (LottieAnimationView)mAdapter.getViewByPosition(position + mAdapter.getHeaderLayoutCount(),R.id.iv_send_state);
        }
        // The previously playing bubble is stopped and rewound before another takes over;
        // re-notifying the same view skips this.
        if (lastAnimView !=null&&lottieAnimationView!=lastAnimView) {
            lastAnimView.cancelAnimation();
            lastAnimView.setProgress(0f);
        }
         // The row may be off screen. The old animation has still been reset, and lastAnimView keeps
         // pointing at it.
         if (lottieAnimationView == null) {

             return;
         }

        lastAnimView = lottieAnimationView;
        if (null != lottieAnimationView) {
            // Status 1 plays, 2 pauses, 3 resumes, 4 stops and rewinds, and any other value
            // cancels without rewinding. This class only ever passes 1 (start) and 4 (stop).
            switch (status) {
                case 1:// 正在播放
                    lottieAnimationView.playAnimation();
                    break;
                case 2:
                    lottieAnimationView.pauseAnimation();
                    break;
                case 3:
                    lottieAnimationView.resumeAnimation();
                    break;
                case 4:// 停止播放
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setProgress(0f);
                    break;
                default:
                    lottieAnimationView.cancelAnimation();
                    break;
            }
        }
    }

    /**
     * Shows the half of the layout that matches the message direction and wires the tap and
     * long-press handlers, plus the resend tap for sent messages. It writes the duration text
     * padded with spaces so the bubble grows with the length of the recording.
     */
    public void bindContent(BaseViewHolder helper, DisplayMessage data, final int position) {
        final BaseVoiceMessageBean content = (BaseVoiceMessageBean) data.getContent();
        String durationText = TimeFormatUtil.formatSeconds(content.duration);
        // A bind of the row last asked to play restores its animation. lastPosition is cleared on
        // completion or stop.
        if (lastPosition == position) {
            // The icon is chosen by direction here, with no fallback, unlike
            // notifyVoicePlayingStateChanged.
            View stateView = helper.getView(data.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE ? R.id.iv_receive_state : R.id.iv_send_state);
            if (stateView instanceof LottieAnimationView) {
                if (lastAnimView != null && lastAnimView != stateView) {
                    lastAnimView.cancelAnimation();
                    lastAnimView.setProgress(0f);
                }
                lastAnimView = (LottieAnimationView) stateView;
                lastAnimView.playAnimation();
            }
        }
        if (data.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            helper.setGone(R.id.layout_receiver, true);
            helper.setGone(R.id.layout_sender, false);
            // 如果是播放中，点击后进为停止播放状态
            // 如果是未播放状态，点击即播放
            helper.getView(R.id.ll_receive).setOnClickListener(new ReceiveClickListener(this, data, helper, content, position));
            helper.getView(R.id.ll_receive).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mDataGetListener != null) {
                        mDataGetListener.itemHandledClick();
                    }
                    // A long press stops any playback and clears the animation before the menu
                    // opens, so a menu action always starts from a stopped state.
                    VoicePlayerUtil.getInstance().release();
                    resetPlayingState();

                    // mActionNames is shared and refilled on each press, and the selection
                    // callback reads it by index, so index 0 is EARPHONE and index 1 is DELETE.
                    mActionNames.clear();
                    mActionNames.add(EARPHONE);
                    mActionNames.add(DELETE);
                    // The menu is anchored to the start of received bubbles and to the end of sent
                    // ones, with an offset of 10 dp converted to pixels.
                    mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START).show(
                            helper.getView(R.id.ll_receive), SizeUtils.dp2px(10),
                            which -> doPopAction(mActionNames.get(which), helper, data, position, 3));
                    // Clearing the field on dismiss lets dismissPop skip a window that is already
                    // closed.
                    mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                    return true;
                }
            });
            TextView tvReceive = ((TextView) helper.getView(R.id.tv_content_receive));
            StringBuilder receiverString = new StringBuilder();
            // Adds one space per second of duration, capped at 40, before the duration text. For
            // example, 7 seconds gives 7 spaces and 90 seconds gives 40.
            for (int i = 0; i < content.duration; i++) {
                if (i < 40) {

                    receiverString.append(" ");
                }
            }
            receiverString.append(durationText);
            tvReceive.setText(receiverString.toString());


        } else {// 发送方
            helper.setGone(R.id.layout_receiver, false);
            helper.setGone(R.id.layout_sender, true);
            helper.getView(R.id.ll_send).setOnClickListener(new SendClickListener(this, data, content, helper, position));
            helper.getView(R.id.ll_send).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mDataGetListener != null) {
                        mDataGetListener.itemHandledClick();
                    }
                    VoicePlayerUtil.getInstance().release();
                    resetPlayingState();

                    mActionNames.clear();
                    mActionNames.add(EARPHONE);
                    mActionNames.add(DELETE);
                    mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END).show(
                            helper.getView(R.id.ll_send), SizeUtils.dp2px(10),
                            which -> doPopAction(mActionNames.get(which), helper, data, position, 3));
                    mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                    return true;
                }
            });

            TextView tvSend = ((TextView) helper.getView(R.id.tv_content_send));
            // Sent bubbles put the padding after the duration text, with the same cap of 40
            // spaces.
            StringBuilder receiverString = new StringBuilder(durationText);
            for (int i = 0; i < content.duration; i++) {
                if (i < 40) {
                    receiverString.append(" ");
                }
            }
            helper.setOnClickListener(R.id.send_state, v -> {
                // While offline a tap on the send-state icon is ignored without feedback;
                // otherwise the message is sent again.
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                reSendMessage(helper, data, position, null);
            });

            tvSend.setText(receiverString.toString());
        }

    }

    /**
     * Only turns the speakerphone off and leaves the audio mode unchanged.
     */
    public void changeToHeadset() {
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Routes audio to the earpiece: speakerphone off plus communication mode, or call mode on
     * versions older than Honeycomb.
     */
    public void changeToReceiver() {
        audioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL); // MODE_IN_CALL
        }
    }

    /**
     * Returns to normal mode with the speakerphone on. Both tap handlers call this before playing.
     */
    public void changeToSpeaker() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Used by the long-press handlers and by playback completion. It rewinds the icon but leaves
     * lastAnimView pointing at it.
     */
    private void resetPlayingState() {
        if (lastAnimView != null) {
            lastAnimView.cancelAnimation();
            lastAnimView.setProgress(0f);
        }
        lastPosition = -1;
    }

    @Override
    public void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Marks the message read on the DisplayMessage and through RongyunUtily and hides the unread
     * dot. It then toggles playback: tapping the bubble whose file is playing stops and rewinds
     * it, and any other tap starts this message.
     */
    public void onReceiveVoiceClick(DisplayMessage data, BaseViewHolder helper, BaseVoiceMessageBean content, int position, View v) {
        changeToSpeaker();
        data.setReadTime(System.currentTimeMillis());
        data.getReceivedStatus().setRead();
        helper.setVisible(R.id.voice_unread, false);
        RongyunUtily.getInstance().setMessageReadTime(data,System.currentTimeMillis(),null);
        RongyunUtily.getInstance().setMessageReceivedStatus(data,null);
        // The match is by play path, so tapping a different message while one plays goes to
        // playVoice instead of stopping anything.
        if (VoicePlayerUtil.getInstance().getMediaPlayer() != null && VoicePlayerUtil.getInstance().getMediaPlayer().isPlaying() && VoicePlayerUtil.getInstance().getPlayingPath().equals(
                content.getPlayPath())) {
            VoicePlayerUtil.getInstance().release();
            notifyVoicePlayingStateChanged(position, data, 4);
            lastPosition = -1;
        } else {
            playVoice(data, position);
        }
    }

    @Override
    public boolean doPopAction(String actionName, BaseViewHolder helper, DisplayMessage data, int position, int layoutPosition) {
        if (!super.doPopAction(actionName, helper, data, position, layoutPosition)) {
            if (actionName.equals(EARPHONE)) {
                BaseVoiceMessageBean content = (BaseVoiceMessageBean) data.getContent();
                changeToReceiver();
                data.setReadTime(System.currentTimeMillis());
                data.getReceivedStatus().setRead();
                helper.setVisible(R.id.voice_unread, false);
                RongyunUtily.getInstance().setMessageReadTime(data,System.currentTimeMillis(),null);
                RongyunUtily.getInstance().setMessageReceivedStatus(data,null);

                if (VoicePlayerUtil.getInstance().getMediaPlayer() != null && VoicePlayerUtil.getInstance().getMediaPlayer().isPlaying() && VoicePlayerUtil.getInstance().getPlayingPath().equals(
                        content.getPlayPath())) {
                    VoicePlayerUtil.getInstance().release();
                    notifyVoicePlayingStateChanged(position, data, 4);
                    lastPosition = -1;
                } else {
                    if (data.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {

                        playVoice(data, position);
                    } else {

                        playVoice(data, position);
                    }

                }
            }
        }
        return true;
    }

    /**
     * Same toggle as a received tap, through the speaker. Sent rows have no unread dot to hide.
     */
    public void onSendVoiceClick(DisplayMessage data, BaseVoiceMessageBean content, BaseViewHolder helper, int position, View v) {
        changeToSpeaker();
        data.getReceivedStatus().setRead();
        data.setReadTime(System.currentTimeMillis());
        RongyunUtily.getInstance().setMessageReadTime(data,System.currentTimeMillis(),null);
        RongyunUtily.getInstance().setMessageReceivedStatus(data,null);

        if (VoicePlayerUtil.getInstance().getMediaPlayer() != null && VoicePlayerUtil.getInstance().getMediaPlayer().isPlaying() && VoicePlayerUtil.getInstance().getPlayingPath().equals(
                content.getPlayPath())) {
            VoicePlayerUtil.getInstance().release();
            notifyVoicePlayingStateChanged(position, data, 4);
            lastPosition = -1;
        } else {
            playVoice(data, position);
        }
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_voice;
    }

    public void playVoice(DisplayMessage data, final int position) {
        // lastPosition is set before any source is chosen, so a rebind of this row while the audio
        // downloads already shows the animation.
        lastPosition = position;
        final BaseVoiceMessageBean content = (BaseVoiceMessageBean) data.getContent();
        // Source order: the message's own uri if that file exists, then its local path if that
        // file exists, otherwise a download from the media URL.
        if (content.uri != null && new File(content.uri.getPath()).exists()) {

            playVoice(content.uri.getPath(), position);
            notifyVoicePlayingStateChanged(position, data, 1);
        } else if (content.getLocalPath() != null && (new File(content.getLocalPath().getPath())).exists()) {
            playVoice(content.getLocalPath().getPath(), position);
            notifyVoicePlayingStateChanged(position, data, 1);

        } else {

            // With no local file and no media URL nothing plays and no animation starts.
            if (null == content.getMediaUrl()) {
                return;
            }
            // The download target is derived from the media URL with an ".acc" suffix.
            String savePath = SavePathUtils.getFilePath(content.getMediaUrl().toString(), ".acc");
            MessageFileDownloadManager messageFileDownloadManager = new MessageFileDownloadManager();
            messageFileDownloadManager.downloadFile(content.getMediaUrl().toString(), savePath, new MessageFileDownloadManager.IMessageDownload() {
                @Override
                public void onSuccess(String filePath) {

                    // Saving the downloaded path makes later plays take the local-path branch with
                    // no new download.
                    content.setLocalPath(Uri.parse(filePath));

                    playVoice(content.getLocalPath().getPath(), position);
                    notifyVoicePlayingStateChanged(position, data, 1);
                }

                public void onFailed() {
                    // If the download fails or errors, the URL is streamed directly, and the
                    // animation starts in both cases.
                    playVoiceUrl(content.getMediaUrl().toString(), position);

                    notifyVoicePlayingStateChanged(position, data, 1);
                }

                @Override
                public void onError(Throwable throwable) {
                    playVoiceUrl(content.getMediaUrl().toString(), position);

                    notifyVoicePlayingStateChanged(position, data, 1);
                }

                @Override
                public void onProgress(int progress, int max) {

                }
            });
        }
    }

    /**
     * Position of the most recent playVoice(String) or playVoiceUrl call. Completion listeners
     * read this field, not their own captured position.
     */
    private int playVoicePos;

    public void playVoice(String path, final int position) {
        playVoicePos = position;
        // On completion, playback state is reset and the list is searched for the next message to
        // play.
        VoicePlayerUtil.getInstance().playFile(new File(path), new MediaPlayer.OnCompletionListener() {


            @Override
            public void onCompletion(MediaPlayer p) {
                resetPlayingState();
                // Skips the look-ahead when the stored position is past the end of a list that has
                // since shrunk.
                if (mData != null && mData.size() - 1 >= playVoicePos) {
                    int playPos = playVoicePos;
                    while (playPos + 1 < mData.size()) {

                        DisplayMessage message = mData.get(playPos + 1);
                        MessageContent content = message.getContent();
                        // Stops at the first later message that is received, has a read time of 0
                        // and holds voice content; sent messages, text and already-read voice
                        // messages are passed over.
                        if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE && message.getReadTime() == 0 && content instanceof BaseVoiceMessageBean) {
                            message.setReadTime(System.currentTimeMillis());
                            message.getReceivedStatus().setRead();
                            RongyunUtily.getInstance().setMessageReadTime(message,System.currentTimeMillis(),null);
                            //将未读消息置成已读
                            RongyunUtily.getInstance().setMessageReceivedStatus(message,null);
                            // Refreshes adapter row playPos + 2, one more than the next message's
                            // data index, so its unread dot redraws.
                            mAdapter.notifyItemChanged(playPos + 2);
                            // Chains playback. For example, finishing index 3 with a sent text at
                            // 4 and an unread received voice message at 5 marks index 5 read and
                            // plays it. Its own completion then continues the search from 5.
                            playVoice(message, playPos + 1);
                            return;
                        } else {
                            playPos++;
                        }
                    }
                }

            }
        });
    }


    /**
     * Streams from a URL through playUri. The completion logic matches playVoice(String): reset,
     * then play the next unread received voice message.
     */
    public void playVoiceUrl(String path, final int position) {
        playVoicePos = position;
        VoicePlayerUtil.getInstance().playUri(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                resetPlayingState();
                if (mData != null && mData.size() - 1 >= playVoicePos) {
                    int playPos = playVoicePos;
                    while (playPos + 1 < mData.size()) {

                        DisplayMessage message = mData.get(playPos + 1);
                        MessageContent content = message.getContent();
                        if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE && message.getReadTime() == 0 && content instanceof BaseVoiceMessageBean) {
                            message.setReadTime(System.currentTimeMillis());
                            message.getReceivedStatus().setRead();
                            RongyunUtily.getInstance().setMessageReadTime(message,System.currentTimeMillis(),null);
                            RongyunUtily.getInstance().setMessageReceivedStatus(message,null);
                            mAdapter.notifyItemChanged(playPos + 2);
                            playVoice(message, playPos + 1);
                            return;
                        } else {
                            playPos++;
                        }
                    }
                }

            }
        });
    }
}
