/*
 * Builds the input bar of a chat screen: a text field plus buttons for emoji, gifts, pictures,
 * video and voice calls, voice recording, common phrases and a VIP action. Typing flows through a
 * TextWatcher that switches the send button on or off and posts EventBus events when the text
 * turns blank or non-blank. Soft-keyboard open and close callbacks collapse the bottom container
 * and reset the tab state. Actions go to two host listeners: IContralPanel for sending, calls,
 * charge info and scrolling, and IConversationPannel for keyboard, voice-record and gating checks.
 * The host must call setActivity and the listener setters before clicks, and setGiftContainer
 * before gifts are shown, because those paths use the fields without null checks.
 */
package vchat.faceme.message.widget;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import vchat.common.constant.CommonConstants;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.FreeChanceCheck;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.ConversationEditTextEvent;
import vchat.common.event.DraftMsgEvent;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.helper.PermissionHelper;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.UserManager;
import vchat.common.util.SoftKeyboardStateHelper;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.common.widget.VoiceRecordBarView;
import vchat.common.widget.dialog.ImagePickDialog;
import vchat.common.widget.dialog.PromoteAccostCountDialog;
import vchat.common.widget.dialog.TipsDialog;
import vchat.common.widget.dialog.VipActionDialog;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;
import vchat.faceme.message.utily.ReflectUtil;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.faceme.message.view.fragment.EmotionEmojiFragment;
import vchat.faceme.message.view.fragment.GiftFragment;
import vchat.faceme.message.view.iv.IContralPanel;

public class ConversationControlPanelView extends LinearLayout {

    private static final String TAG = "ConversationPanelView";
    public static final int REQUEST_CAMERA_CODE = 300;
    public static final int REQUEST_CODE_OPEN_ALBUM = 2000;

    public static final String MAX_IMAGE_COUNT = "max_image_count";
    public static final String TOOLBAR_COMPLETE_TEXT = "toolbar_complete_text";
    /**
     * True while the voice record bar replaces the text field; setVoiceRecordMode changes the UI
     * only when this flag actually flips.
     */
    boolean isRecordVoiceMode = false;
    /**
     * Host callbacks; picChooseDialog, startToSendMsg and setWidget(2) call it without a null
     * check, so it must be set before those paths run.
     */
    IContralPanel mContralPanelListener = null;
    private IConversationPannel conversationPannelListener;

    @BindView(R2.id.edit_input)
    AppCompatEditText mEditInput;
    @BindView(R2.id.bottom_container)
    FrameLayout mBottomContainer;
    @BindView(R2.id.btn_more)
    AppCompatImageView btnMore;
    @BindView(R2.id.btn_emoji)
    AppCompatImageView btnEmoji;
    @BindView(R2.id.bt_gift)
    AppCompatImageView btGift;
    @BindView(R2.id.bt_camera)
    AppCompatImageView btCamrea;
    @BindView(R2.id.bt_video_call)
    AppCompatTextView btVideoCall;
    @BindView(R2.id.bt_voice_call)
    AppCompatImageView btVoiceCall;
    @BindView(R2.id.edit_layout)
    RelativeLayout editLayout;
    @BindView(R2.id.voice_record_bar_view)
    VoiceRecordBarView voiceRecordBarView;
    @BindView(R2.id.bt_common_words)
    TextView mCommonWords;
    @BindView(R2.id.media_layout)
    ConstraintLayout mediaLayout;

    @BindView(R2.id.voice_record_btn)
    AppCompatImageView btnVoiceRecord;
    /**
     * -1 means no tab is selected; revertTab resets it to -1.
     */
    private int selectedViewId = -1;
    private FrameLayout mGiftContainer;
    private GiftFragment mGiftFragment;
    /**
     * Set by a long press on the text field and cleared by checkEditSelection once it dismisses
     * the text action mode.
     */
    private boolean isEditLongClick;
    /**
     * Reflective handle to the EditText's stopTextActionMode, looked up once and reused on later
     * calls.
     */
    private Method stopTextActionMode;
    /**
     * Text before the latest edit, captured in beforeTextChanged so checkTextContentChange can
     * compare old and new content.
     */
    String mLastText = "";
    @BindView(R2.id.iv_vip_tips)
    AppCompatImageView ivVipTips;

    private AppCompatActivity mActivity;

    public ConversationControlPanelView(Context context) {
        this(context, null);
    }

    public ConversationControlPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConversationControlPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init inflates the layout and binds views, so every @BindView field is non-null only
        // after this call returns.
        init();
    }

    /**
     * Updates the provider's shared empty flag with TextUtils.isEmpty, so whitespace-only text
     * counts as non-empty there. Events use the stricter isEmpty: type 0 when text goes from blank
     * to non-blank, type 1 for the reverse. Example: "" to "a" posts 0, "a" to "ab" posts nothing,
     * and " " to "" posts nothing because both are blank.
     */
    private void checkTextContentChange(String content) {
        ConversationProvider.getInstance().setIsEmpty(TextUtils.isEmpty(content));

        if ((isEmpty(mLastText)) && !isEmpty(content)) {
            ConversationEditTextEvent event = new ConversationEditTextEvent();
            event.setEventType(0);
            EventBus.getDefault().post(event);
        } else if (!(isEmpty(mLastText)) && isEmpty(content)) {
            ConversationEditTextEvent event = new ConversationEditTextEvent();
            event.setEventType(1);
            EventBus.getDefault().post(event);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.view_conversation_control_panel, this);
        // Binding must follow inflate, because the fields only exist once the layout's children
        // are attached to this view.
        ButterKnife.bind(this);
        mEditInput.setImeActionLabel(getContext().getString(R.string.common_text_send), EditorInfo.IME_ACTION_SEND);
        setListenerFotEditText(mEditInput);
        setEditLongClickListener();
        // At start the field is empty, so this leaves the send button disabled with its disabled
        // icon.
        revertTab();
        // Forwards the recorded file path and duration with a recordResult of 0; the lambda
        // returns null to satisfy the callback's return type.
        voiceRecordBarView.setFinishRecord((filePath, duration) -> {
            if (conversationPannelListener != null) {
                conversationPannelListener.onRecordVoiceFinish(filePath, duration, 0);
            }
            return null;
        });
        // The common-words button shows only for MCN or online master users and stays hidden when
        // no user info is loaded.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.isMcnUser() || userInfo.isOnLineMasterUser()) {
                mCommonWords.setVisibility(View.VISIBLE);
            } else {
                mCommonWords.setVisibility(View.GONE);
            }
        } else {
            mCommonWords.setVisibility(View.GONE);
        }
        // The VIP tip dot shows until KEY_MESSAGE_VIP_TIPS is stored as true, which happens on the
        // first VIP button click in onViewClicked.
        if (SPUtils.getInstance().getBoolean("KEY_MESSAGE_VIP_TIPS", false)) {
            ivVipTips.setVisibility(View.GONE);
        } else {
            ivVipTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true for null, "" or whitespace-only text such as "  \n", so the send button stays
     * disabled and no events fire for such input.
     */
    private boolean isEmpty(String content) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        if (TextUtils.isEmpty(content.trim())) {
            return true;
        }
        return TextUtils.isEmpty(content.replace("\n", ""));
    }

    /**
     * Hides the keyboard at once, then after 200 ms shows or hides the bottom container and
     * scrolls the list to the bottom.
     */
    private void keyboardHide(boolean showBottomContainer) {
        KeyboardUtils.hideSoftInput(mEditInput);
        mEditInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showBottomContainer) {
                    mBottomContainer.setVisibility(VISIBLE);
                } else {
                    mBottomContainer.setVisibility(View.GONE);
                }
                // Posting again lets the scroll run after the visibility change has been applied
                // to the layout.
                post(() -> {
                    if (mContralPanelListener != null) {
                        mContralPanelListener.scrollToBottom();
                    }
                });
            }
        }, 200);
    }

    /**
     * Checks run in order and each can stop the flow: the real-name dialog for MCN or online
     * master users who are flagged for it, then the accost-count promotion, then a finishing
     * activity, then missing charge info. Only after all pass does the picker open, and it asks
     * for permissions before the album or camera starts.
     */
    private void picChooseDialog() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.isMcnUser() || userInfo.isOnLineMasterUser()) {
                if (userInfo.isShowRealNameDialog()) {
                    MasterVerify2Dialog.Companion.show(mActivity.getSupportFragmentManager(), 3);
                    return;
                }
            }
        }
        if (conversationPannelListener != null && conversationPannelListener.needPromoteAccostCount()) {
            PromoteAccostCountDialog.showAccostCountDialog(mActivity.getSupportFragmentManager());
            return;
        }
        if (mActivity.isFinishing()) {
            return;
        }
        ChargeInfo chargeInfo = mContralPanelListener.getChargeInfo();
        if (chargeInfo == null) {
            return;
        }
        ImagePickDialog dialog = new ImagePickDialog(getContext());
        dialog.showWithOptions(true, true);
        // Shows the per-image charge from the host's ChargeInfo on the picker.
        dialog.setDiamondTip(chargeInfo.getImageChargeNum());
        dialog.setClickListener(new ImagePickDialog.ClickListener() {
            @Override
            public void startAlbum() {
                PermissionHelper permissionHelper = new PermissionHelper(mActivity);
                permissionHelper.setSuccessListener(permission -> selectPic());
                // The album opens only from the permission success callback; on denial nothing
                // happens here.
                permissionHelper.requestPermissions(Manifest.permission_group.STORAGE);
            }

            @Override
            public void startCamera() {
                PermissionHelper permissionHelper = new PermissionHelper(mActivity);
                permissionHelper.setSuccessListener(permission -> ConversationControlPanelView.this.startCamera());
                // The camera needs both the camera and storage groups granted before the capture
                // screen starts.
                permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
            }
        });
    }

    /**
     * Clears the tab selection, restores the default emoji icon, and sets the send button from the
     * current text using isEmpty.
     */
    private void revertTab() {
        selectedViewId = -1;
        boolean isEmpty = isEmpty(mEditInput.getText().toString());
        btnEmoji.setBackgroundResource(R.mipmap.message_emoji_icon);
        if (!isEmpty) {
            btnMore.setImageResource(R.mipmap.message_send_enable);
            btnMore.setEnabled(true);
        } else {
            btnMore.setImageResource(R.mipmap.message_send_disable_icon);
            btnMore.setEnabled(false);
        }
    }

    private void selectPic() {
        // Opens the album route limited to one image with a send-labelled finish button; the pick
        // returns to the activity under REQUEST_CODE_OPEN_ALBUM.
        Postcard postcard = ARouter.getInstance().build("/square/open_album");
        postcard.withInt(MAX_IMAGE_COUNT, 1);
        postcard.withString(TOOLBAR_COMPLETE_TEXT, mActivity.getString(R.string.common_text_send));
        postcard.navigation(mActivity, REQUEST_CODE_OPEN_ALBUM);
    }

    private void setEditLongClickListener() {
        // Returns false so the default long-press handling, such as text selection, still runs;
        // the flag only records that it happened.
        mEditInput.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isEditLongClick = true;
                return false;
            }
        });
    }

    /**
     * 设置键盘的状态监听。
     *
     * @param edit 输入框
     */
    private void setListenerFotEditText(EditText edit) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(edit);

        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override public void onSoftKeyboardClosed() {
                LogUtil.d(TAG, "键盘关闭");
                // 隐藏软键盘之后清除焦点。
                mEditInput.clearFocus();
                // When text remains, the field shrinks to one line with a leading ellipsis, unless
                // the close came from a toolbar click. The toolbar flag is reset only in this
                // branch, so after an empty-text close it carries over to the next one.
                if (!TextUtils.isEmpty(mEditInput.getText())) {
                    mEditInput.setEllipsize(TextUtils.TruncateAt.START);
                    if (!isClickedToolbar) {
                        mEditInput.setMaxLines(1);
                    }
                    isClickedToolbar = false;
                }
                // The tab is reset only when the bottom panel is still showing.
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    revertTab();
                }
                requestLayout();
            }

            // Scrolls the list first, lets the field grow to five lines, and hides the bottom
            // container so the keyboard and panel never show together.
            @Override public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if (mContralPanelListener != null) {
                    mContralPanelListener.scrollToBottom();
                }
                mEditInput.setMaxLines(5);
                mBottomContainer.setVisibility(View.GONE);
                revertTab();
                String content = mEditInput.getText().toString();
                requestLayout();
                if (conversationPannelListener != null) {
                    conversationPannelListener.softKeyboardShow();
                }
            }
        });

        // setFilters replaces any filters set in the layout, capping input at 2000 characters.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});

        mEditInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mLastText = s.toString();
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is updated before the blank or non-blank event is posted.
                tabStatusChangedByEdit();
                checkTextContentChange(s.toString());
            }

            @Override public void afterTextChanged(Editable s) {
                LogUtil.d("kevin_convpanel", "after :" + s.toString());
            }
        });
    }

    /**
     * Entering record mode hides the text field and the send and emoji buttons with INVISIBLE so
     * the row keeps its size. It also switches the icon to a keyboard and hides the keyboard and
     * bottom container. Leaving reverses this, except that it does not reopen the keyboard. A call
     * with the current mode does nothing.
     */
    private void setVoiceRecordMode(boolean isRecording) {
        if (isRecording && !isRecordVoiceMode) {
            isRecordVoiceMode = true;
            voiceRecordBarView.setVisibility(VISIBLE);
            editLayout.setVisibility(View.INVISIBLE);
            btnMore.setVisibility(View.INVISIBLE);
            btnEmoji.setVisibility(View.INVISIBLE);
            btnVoiceRecord.setImageResource(R.mipmap.message_keyboard_icon);
            keyboardHide(false);
        } else if (!isRecording && isRecordVoiceMode) {
            isRecordVoiceMode = false;
            voiceRecordBarView.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            btnMore.setVisibility(VISIBLE);
            btnEmoji.setVisibility(VISIBLE);
            btnVoiceRecord.setImageResource(R.mipmap.message_voice_record_icon);
        }
    }

    /**
     * @param type 1 表情 2礼物
     */
    private void setWidget(int type) {
        // Type 1 puts a new emoji fragment in bottom_container on every call. Type 2 builds a gift
        // fragment with the peer and charge info and places it in gifts_container, inside the
        // host-supplied mGiftContainer. Any other value does nothing.
        switch (type) {
            case 1:
                FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.bottom_container, new EmotionEmojiFragment());
                transaction.commit();
                break;
            case 2:
                FragmentManager manager = mActivity.getSupportFragmentManager();
                FragmentTransaction tx = manager.beginTransaction();
                mGiftFragment = new GiftFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_base", mContralPanelListener.getUserBase());
                bundle.putParcelable("charge_info", mContralPanelListener.getChargeInfo());
                mGiftFragment.setArguments(bundle);
                tx.replace(R.id.gifts_container, mGiftFragment);
                tx.commit();
                // commit runs asynchronously, so the container is made visible on the next loop
                // pass rather than inline.
                mGiftContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mGiftContainer.setVisibility(VISIBLE);
                    }
                });
                break;
        }
    }

    private void startCamera() {
        // Starts the camera route; its result reaches the activity under REQUEST_CAMERA_CODE.
        ARouter.getInstance().build("/camera/camera").navigation(mActivity, REQUEST_CAMERA_CODE);
    }

    /**
     * Gating differs from picChooseDialog: only MCN users, not online masters, get the real-name
     * dialog here. After the accost-count check, the text is trimmed, so "  hi " is sent as "hi".
     * The field is cleared only when onMessageSend returns true, so a refused send keeps the text;
     * blank text opens a tip dialog instead.
     */
    private void startToSendMsg() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.isMcnUser()) {
                if (userInfo.isShowRealNameDialog()) {
                    MasterVerify2Dialog.Companion.show(mActivity.getSupportFragmentManager(), 3);
                    return;
                }
            }
        }
        if (conversationPannelListener != null && conversationPannelListener.needPromoteAccostCount()) {
            PromoteAccostCountDialog.showAccostCountDialog(mActivity.getSupportFragmentManager());
            return;
        }
        String content = mEditInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (mContralPanelListener.onMessageSend(content, 0)) {
                mEditInput.setText("");
            }
        } else {
            TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
            builder.setContentRes(R.string.message_text_null);
            builder.setConfirmListener(null);
            builder.build(mActivity).show();
        }
    }

    /**
     * 编辑框改变导致Tab状态变化
     */
    private void tabStatusChangedByEdit() {
        // Same send-button rule as revertTab, but it leaves the tab selection and emoji icon
        // untouched.
        String content = mEditInput.getText().toString();
        boolean isContentNull = isEmpty(content);
        if (isContentNull) {
            btnMore.setImageResource(R.mipmap.message_send_disable_icon);
            btnMore.setEnabled(false);
        } else {
            btnMore.setImageResource(R.mipmap.message_send_enable);
            btnMore.setEnabled(true);
        }
    }

    /**
     * Always appends at the end, whatever the cursor position, then moves the cursor to the end.
     * setText also triggers the TextWatcher, which updates the same button.
     */
    public void addEmoji(String emojiString) {
        if (mEditInput != null) {
            String addString = mEditInput.getText().toString() + emojiString;
            mEditInput.setText(addString);
            mEditInput.setSelection(mEditInput.getText().length());
            btnMore.setImageResource(R.mipmap.message_send_enable);
            btnMore.setEnabled(true);
        }
    }

    /**
     * Saves the current text as this user's draft in the shared draftMap, storing "" when the
     * field is empty. DraftMsgEvent is posted only when the stored value changes. Example: a
     * missing entry counts as "", so an empty field posts nothing, while "hi" becoming empty posts
     * once.
     */
    public void checkDraft(String userId) {
        if (mEditInput != null) {
            String oldMessage = mEditInput.getText().toString();
            String oldData = "";
            if (CommonConstants.draftMap.get(userId) != null) {
                oldData = CommonConstants.draftMap.get(userId);
            }
            if (!TextUtils.isEmpty(oldMessage)) {
                CommonConstants.draftMap.put(userId, oldMessage);
            } else {
                CommonConstants.draftMap.put(userId, "");
            }
            if (!Objects.equals(oldData, oldMessage)) {
                EventBus.getDefault().post(new DraftMsgEvent(userId));
            }
        }
    }

    /**
     * After a long press or while text is selected, calls the EditText's non-public
     * stopTextActionMode by reflection to close the copy and paste bar. Any reflection failure is
     * printed and ignored, leaving the bar open.
     */
    public void checkEditSelection() {
        if (isEditLongClick || mEditInput.hasSelection()) {
            try {
                isEditLongClick = false;
                if (stopTextActionMode == null) {
                    stopTextActionMode = ReflectUtil.getDeclaredMethod(mEditInput, "stopTextActionMode");
                }
                stopTextActionMode.setAccessible(true);
                stopTextActionMode.invoke(mEditInput);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always empties the field; the keyboard, bottom panel and tab are reset only when
     * needClearFocus is true.
     */
    public void clearEditText(boolean needClearFocus) {
        mEditInput.setText("");
        if (needClearFocus) {
            KeyboardUtils.hideSoftInput(mEditInput);
            mBottomContainer.setVisibility(View.GONE);
            revertTab();
        }
    }

    /**
     * Collapses the emoji panel back to a one-line field, then also removes any gift fragment.
     */
    public void dismissBottomPanel() {
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.GONE);
            mEditInput.setMaxLines(1);
            revertTab();
        }
        hideGiftFragment();
    }

    /**
     * Both branches keep the buttons clickable and swap only the icons, so clicks still reach
     * onVideoCall and onVoiceCall for the host to decide.
     */
    public void enableCall(boolean isCanCall) {
        if (isCanCall) {
            btVideoCall.setClickable(true);
            btVoiceCall.setClickable(true);
            btVideoCall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.message_videocall, 0, 0, 0);
            btVoiceCall.setImageResource(R.mipmap.message_voicecall);
        } else {
            btVideoCall.setClickable(true);
            btVoiceCall.setClickable(true);
            btVideoCall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.message_videocall_disable, 0, 0, 0);
            btVoiceCall.setImageResource(R.mipmap.message_voicecall_disable);
        }
    }


    /**
     * The keyCode argument is not read; the method moves the cursor to the end and dispatches a
     * KEYCODE_DEL down event, removing the last character.
     */
    public void execKeyEvent(int keyCode) {
        mEditInput.setFocusable(true);
        String text = mEditInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            mEditInput.setSelection(text.length());
        }
        // Action 0 is ACTION_DOWN, and no matching up event is sent; the flags mark the event as
        // coming from a soft keyboard in touch mode.
        KeyEvent downEvent = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mEditInput.dispatchKeyEvent(downEvent);
    }

    /**
     * Uses commitAllowingStateLoss so removal still goes through after the activity state is
     * saved. The container is hidden even when no activity is set.
     */
    public void hideGiftFragment() {
        if (mGiftContainer != null) {
            if (mActivity != null) {
                FragmentManager manager = mActivity.getSupportFragmentManager();
                FragmentTransaction tx = manager.beginTransaction();
                if (mGiftFragment != null) {
                    tx.remove(mGiftFragment);
                }
                tx.commitAllowingStateLoss();
            }
            mGiftContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.btn_emoji, R2.id.bt_camera, R2.id.btn_more, R2.id.bt_gift, R2.id.bt_video_call, R2.id.bt_voice_call, R2.id.voice_record_btn, R2.id.bt_common_words, R2.id.bt_vip})
    public void onViewClicked(View view) {
        // Set before any branch, so a keyboard close caused by this click keeps the field
        // multi-line in onSoftKeyboardClosed.
        isClickedToolbar = true;
        if (view.getId() == R.id.btn_emoji) {
            if (selectedViewId == R.id.btn_emoji) {
                return;
            }
            // Hides the keyboard but shows the bottom container, leaves voice mode and loads
            // emoji; the host is told softKeyboardShow just as when the keyboard opens.
            keyboardHide(true);
            setVoiceRecordMode(false);
            setWidget(1);
            if (conversationPannelListener != null) {
                conversationPannelListener.softKeyboardShow();
            }
        } else if (view.getId() == R.id.btn_more) {
            startToSendMsg();
        } else if (view.getId() == R.id.bt_gift) {
            showGiftLayout();
        } else if (view.getId() == R.id.bt_camera) {
            picChooseDialog();
        } else if (view.getId() == R.id.bt_video_call) {
            if (mContralPanelListener != null) {
                mContralPanelListener.onVideoCall();
            }
        } else if (view.getId() == R.id.bt_voice_call) {
            if (mContralPanelListener != null) {
                mContralPanelListener.onVoiceCall();
            }
        } else if (view.getId() == R.id.voice_record_btn) {
            // Switching into or out of voice mode is blocked while the accost-count promotion is
            // required.
            if (conversationPannelListener != null && conversationPannelListener.needPromoteAccostCount()) {
                PromoteAccostCountDialog.showAccostCountDialog(mActivity.getSupportFragmentManager());
                return;
            }
            setVoiceRecordMode(!isRecordVoiceMode);
        } else if (view.getId() == R.id.bt_common_words) {
            if (conversationPannelListener != null && conversationPannelListener.needPromoteAccostCount()) {
                PromoteAccostCountDialog.showAccostCountDialog(mActivity.getSupportFragmentManager());
                return;
            }
            if (conversationPannelListener != null) {
                conversationPannelListener.onGetCommonWords();
            }
        } else if (view.getId() == R.id.bt_vip) {
            // Hides the tip dot and stores the flag so init keeps it hidden on later screens.
            if (ivVipTips.getVisibility() == View.VISIBLE) {
                ivVipTips.setVisibility(View.GONE);
            }
            SPUtils.getInstance().put("KEY_MESSAGE_VIP_TIPS", true);
            VipActionDialog.Companion.show(mActivity.getSupportFragmentManager(), new VipActionDialog.VipActionInterface() {
                @Override
                public void OnInviteClick() {
                    // The invite is sent only when the panel is hosted in
                    // PrivateConversationActivity; in other hosts the click does nothing.
                    if (mActivity instanceof PrivateConversationActivity) {
                        ((PrivateConversationActivity) mActivity).sendVipMessage(ImVipBean.VipType.VIP_INVITE, "");
                    }
                }

                @Override
                public void OnSendClick() {
                    // Opens the VIP recharge page with the peer's user id taken from the host's
                    // user info.
                    LocalH5Provider.getInstance().openVipRecharge(getContext(), "", "",
                            String.valueOf(mContralPanelListener.getUserBase().getUserId()));
                }
            });
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Forwards new charge info only if a gift fragment has been created; otherwise it is dropped,
     * and setWidget(2) reads the charge info again when gifts are opened.
     */
    public void setCharge(ChargeInfo chargeInfo) {
        if (mGiftFragment != null) {
            mGiftFragment.resetChargeInfo(chargeInfo);
        }
    }

    public void setContralPanelListener(IContralPanel contralPanelListener) {
        mContralPanelListener = contralPanelListener;
    }

    public void setConversationPannelListener(IConversationPannel conversationListener) {
        conversationPannelListener = conversationListener;
    }

    /**
     * content must be non-null, because its length places the cursor at the end.
     */
    public void setDraftContent(String content) {
        mEditInput.setText(content);
        mEditInput.setSelection(content.length());
    }

    public void setGiftContainer(FrameLayout giftContainer) {
        mGiftContainer = giftContainer;
    }

    /**
     * A null check is ignored; the video button shows the free label only when the flag equals 1
     * and is cleared for any other value.
     */
    public void showFreeChance(FreeChanceCheck freeChanceCheck) {
        if (freeChanceCheck == null) {
            return;
        }
        if (freeChanceCheck.getFree_chance_show() == 1) {
            btVideoCall.setText(R.string.free);
        } else {
            btVideoCall.setText("");
        }
    }

    /**
     * Marks that the last interaction was a toolbar click; onSoftKeyboardClosed reads it and
     * resets it.
     */
    boolean isClickedToolbar = false;

    /**
     * Hides the keyboard without showing the bottom container, because gifts render in the
     * separate host-supplied container.
     */
    public void showGiftLayout() {
        keyboardHide(false);
        setVoiceRecordMode(false);
        setWidget(2);
    }

    public void videoCallComing() {
        // Cancels any voice recording in progress when a video call arrives.
        voiceRecordBarView.onActionCancel();
    }

    /**
     * Host-side callbacks for keyboard visibility, finished voice recordings, the accost-count
     * gate and common-phrase requests.
     */
    public interface IConversationPannel {

        void softKeyboardShow();

        void softKeyboardHide();

        void onRecordVoiceFinish(String filePath, long duration, int recordResult);

        boolean needPromoteAccostCount();

        void onGetCommonWords();
    }
}
