/*
 * Base screen for a single chat, shared by subclasses that supply the target, the toolbar buttons
 * and the list hooks through abstract methods. onCreate inflates the layout and runs initView,
 * which reads the intent, binds the views, registers with EventBus and calls initData to build the
 * list and request the target's info. Bus events for sending, receiving, recalling, read receipts
 * and user changes go to the presenter or change mData, which is handed to the adapter when it is
 * built, and then notify the adapter. Pull-to-refresh pages older history through
 * onGetMessageListSuccess, using mLatestTime as the paging cursor. Lifecycle callbacks keep the
 * provider's current target and the read state in step with what is on screen.
 */
package vchat.faceme.message.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.constant.CommonConstants;
import vchat.common.constant.Values;
import vchat.common.event.AddEmojiEvent;
import vchat.common.event.ConversationPageFinishEvent;
import vchat.common.event.EmojiKeyEvent;
import vchat.common.event.EnterConverationEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.MessageIntimateDegreeEvent;
import vchat.common.event.MessageSendSuccessEvent;
import vchat.common.event.RecallMessageEvent;
import vchat.common.event.SendGifEvent;
import vchat.common.event.SendImagesEvent;
import vchat.common.event.TransmitOthersEvent;
import vchat.common.event.UpdateMessageReadStatusEvent;
import vchat.common.event.UserChangeEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.NotificationUtil;
import vchat.common.util.VoicePlayerUtil;
import vchat.common.widget.AccostVoiceRecordView;
import vchat.common.widget.IContralSayHiAccost;
import vchat.common.widget.SayHiAccostView;
import vchat.common.widget.room.GiftAnimationView;
import vchat.faceme.message.R;
import vchat.faceme.message.presenter.ConversationPresenterImpl;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;
import vchat.faceme.message.utily.SoftHideKeyBoardUtil;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IContralPanel;
import vchat.faceme.message.widget.ConversationControlPanelView;
import vchat.faceme.message.widget.ConversationToolBar;
import vchat.faceme.message.widget.ConverstionLayoutManager;
import vchat.faceme.message.widget.GiftGuideView;
import vchat.faceme.message.widget.PictureProgressBar;

/**
 * 会话界面
 */

public abstract class ConversationActivity<P extends ConversationPresenterImpl> extends ForegroundActivity<ConversationPresenterImpl> implements IContralPanel, IContralSayHiAccost, ConversationAdapter.IMessageHandler, ConversationControlPanelView.IConversationPannel {

    private static final String TAG = "ConversationActivity";

    protected ConversationAdapter mAdapter;
    protected AccostVoiceRecordView mAccostVoiceRecordView;
    ConversationToolBar mToolbar;
    ConversationControlPanelView mControlPanel;
    ConstraintLayout mProgressLayer;
    PictureProgressBar mPictureProgress;
    AppCompatTextView mProgressBarTime;
    AppCompatTextView mProgressBarContent2;
    SayHiAccostView mSayHiAccost;
    protected GiftAnimationView mGiftAnimationView;
    protected GiftGuideView mGiftView;
    protected AppCompatImageView ivAddFriend;
    protected AppCompatTextView mSayHello;
    protected ConstraintLayout mClSayHello;
    protected LinearLayoutManager mLayoutManager;
    RecyclerView mRv;
    SmartRefreshLayout srl;
    public static final String KEY_IMAGE_List = "key_image_list";
    RelativeLayout mConversationRootview;
    LinearLayout mPanelRoot;
    FrameLayout mGiftContainer;
    float mDownX;
    float mDownY;
    /**
     * Defaults to a private conversation; setRead only marks private and system types, so any
     * other value leaves the conversation unread on exit.
     */
    int mType = Values.PRIVATE_CONVERSATION_TYPE;
    /**
     * Starts empty rather than null so the equals checks in the event handlers can run before
     * getIntentData fills it.
     */
    String mTargetId = "";
    protected int tagId;
    protected List<DisplayMessage> mData = new ArrayList<>();
    /**
     * Paging cursor: the sent time of the oldest message shown, passed to the presenter to fetch
     * the page before it.
     */
    protected long mLatestTime = 0L;
    /**
     * True until the first list result arrives; that result alone triggers the full notify, the
     * scroll to bottom and afterFirstGetMessageList. onNewIntent sets it again.
     */
    protected boolean isFirstTime = true;

    protected boolean isShowSayHello = false;//是否显示打招呼提示

    protected boolean isFistSendMsg = true;//是否是首次发消息

    protected boolean isHeterosexual = false;//是否异性

    private boolean voicePermissioned = false;

    private boolean storagePermissioned = false;

    /**
     * Fifteen seconds, expressed in milliseconds.
     */
    protected final int COUNT_DOWN = 15*1000;

    /**
     * True only for a full reload started by getMessageList, which makes the next result replace
     * the list instead of prepending to it.
     */
    protected boolean isRefresh = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addEmoji(AddEmojiEvent event) {
        mControlPanel.addEmoji(event.getEmoji().toString());
    }

    /**
     * 进入其他会话时关闭当前会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addEmoji(EnterConverationEvent event) {
        String targetId = event.getTargetId();
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(mTargetId) && !targetId.equals(mTargetId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EmojiKeyEvent(EmojiKeyEvent event) {
        mControlPanel.execKeyEvent(event.getKey());
    }

    /**
     * 用户信息有变化，adapter也需要更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChanged(UserInfoChangeEvent event) {
        // Only the signed-in user's own id is checked, because this event concerns that user's
        // profile.
        Set<Long> userSet = new HashSet<>();
        userSet.add(UserManager.getInstance().getUserInfo().userId);
        mPresenter.checkChangedByUser(userSet, mAdapter, mData);
        userChangeAction(userSet);
    }


    /**
     * 用户信息刷新时，需要做的事情
     */
    abstract void userChangeAction(Set<Long> userSet);

    /**
     * 其他用户信息有变化，adapter也需要更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherUserInfoChanged(UserChangeEvent event) {
        mPresenter.checkChangedByUser(event.getUserIds(), mAdapter, mData);
        userChangeAction(event.getUserIds());
    }

    /**
     * 发送gif消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGifMessage(SendGifEvent event) {
        // The GIF goes out through the presenter, which also updates the list. The greeting hint
        // is hidden after any send.
        mPresenter.toSendGif(mType, mTargetId, getTargetBean(), event, mAdapter, mLayoutManager, mData);
        hideSayHello();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendImagesMessage(TransmitOthersEvent event) {
        getTargetBean();
        event.getContent();
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMediasMessage(SendImagesEvent event) {
        mPresenter.toSendMedias(mType, mTargetId, getTargetBean(), event.getMediaContents(), mAdapter, mLayoutManager, mData);
        hideSayHello();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIntimateDagreeMessage(MessageIntimateDegreeEvent event) {
        // Events without a bean are ignored, so checkIntimateDegree never receives null.
        if (event.intimateDegreeBean != null)
            checkIntimateDegree(event.intimateDegreeBean);
    }

    abstract void checkIntimateDegree(IntimateDegreeBean intimateDegreeBean);

    /**
     * 接收撤回消息成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRecallMessage(RecallMessageEvent event) {
        Log.d("kevin_conversation", "chehui activity");
        if (event.message == null) return;
        // Recalls for other conversations are ignored. The matching entry is replaced in place by
        // the recalled form of the message, so its position is kept.
        if (event.message.getTargetId().equals(mTargetId)) {
            mAdapter.dismissPop();
            int index = -1;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getMessageId() == event.message.getMessageId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                mData.set(index, event.message);
            }
            // The whole list is refreshed even when no id matched.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 收到新消息的刷新接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void refreshMessageEvent(GetMessageEvent event) {
        Log.d("kevin_conversation", "GetMessageEvent => message:" + event.message.getObjectName());
        // Acts only for the open conversation and only when the event reports at least one
        // message.
        if (mTargetId.equals(event.getTargetId())&&event.getCount() > 0) {
            // Order: the subclass hook runs first, then the message is appended and shown, a read
            // receipt is sent, animation messages are checked, and the unread count is cleared.
            onGetMessage(event.message);
            onGetMessageInfoSuccess(event.message);
            RongyunUtily.getInstance().sendReadReceipt(mTargetId, event.message);
            mPresenter.checkAnimationMessage(mType, true, event.message);
            mPresenter.clearMessageRead(mType, mTargetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageReadStatus(UpdateMessageReadStatusEvent event) {
        // The event's id is compared with the current target id, so only this conversation's read
        // update marks the loaded messages as read.
        if (event.getMessageId() != null && mTargetId.equals(event.getMessageId())) {
            mPresenter.messageRead(mData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoImageMessage(MessageSendSuccessEvent event) {
        // Three cases: a sent message succeeded and the presenter updates its row; a received
        // message for this target with a positive id is appended; otherwise the presenter marks
        // the send as failed using the error code.
        if (event.success) {
            if (!event.received) {
                mPresenter.messageSuccess(event.message, mAdapter, mLayoutManager, mData);
            } else {
                DisplayMessage displayMessage = event.message;
                if (mTargetId.equals(displayMessage.getTargetId()) && displayMessage.getMessageId() > 0) {
                    getReceivedMessageSuccess(displayMessage);
                }
            }
        } else {
            mPresenter.messageError(event.message, event.errorCode, mAdapter, mLayoutManager, mData);
        }
    }

    abstract void onGetMessage(DisplayMessage mDisplayMessage);

    /**
     * 根据ID获取消息对象在集合中的位置
     */
    private int getMessagePositionById(int id) {
        // Searches from the newest end and returns the last index whose id matches, or -1 when the
        // list is null, empty or has no match. Example: ids [4, 7, 9] and id 7 gives 1.
        if (mData == null || mData.size() == 0) {
            return -1;
        }
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (id == mData.get(i).getMessageId()) {
                return i;
            }
        }
        return -1;
    }

    P getPresenter() {
        // Unchecked cast to the subclass's presenter type P; it is only valid when the presenter
        // created is of that type.
        return (P) mPresenter;
    }

    public void onGetMessageListSuccess(List<DisplayMessage> messages) {
        LogUtil.d("kevin_conversation", "get contactinfo success => message count:" + messages.size());
        if (srl != null) {
            // The spinner is stopped before any data handling so it never stays stuck.
            srl.finishRefresh();
        }
        // A full reload clears the current rows first, so the fetched page replaces them.
        if (isRefresh) mAdapter.getData().clear();
        // An empty page while paging means there is no older history, so pull-to-refresh is turned
        // off.
        if ((messages == null || messages.size() == 0)&&!isRefresh) {
            if (srl != null) {
                srl.setEnableRefresh(false);
            }
        }
        // Each message is inserted at position 0, so the list's order is reversed on screen and
        // the last one processed ends up on top. Example: [A, B, C] leaves C, B, A above the old
        // rows, with mLatestTime set to C's sent time.
        for (DisplayMessage displayMessage : messages) {
            mLatestTime = displayMessage.getSentTime();
            mAdapter.addData(0, displayMessage);
        }
        beforNotifyAfterGetMessageList();
        // Only the first result notifies and scrolls here; later pages depend on the
        // beforNotifyAfterGetMessageList hook to refresh the view.
        if (isFirstTime) {
            mAdapter.notifyDataSetChanged();
            // Scrolls using the data size as the target position, which puts the newest message in
            // view.
            mLayoutManager.scrollToPosition(mData.size());
            isFirstTime = false;
            afterFirstGetMessageList();
        }
    }





    abstract void afterFirstGetMessageList();

    abstract void beforNotifyAfterGetMessageList();



    public void onGetMessageListFailed() {
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    public void onGetMessageInfoSuccess(DisplayMessage mDisplayMessage) {
        getReceivedMessageSuccess(mDisplayMessage);
    }

    public void onGetMessageInfoFailed() {

    }

    public void getReceivedMessageSuccess(DisplayMessage displayMessage) {
        Log.d("kevin_conversation", "getReceivedMessageSuccess");
        // Null is ignored. A GIF is flagged as already sent successfully before it is added.
        if (displayMessage != null) {
            mAdapter.dismissPop();
            if (displayMessage.getContent() instanceof ImGifBean)
                displayMessage.setFirstSendSuccess(true);
            // Appends at the end, the newest position, then scrolls there and refreshes the whole
            // list.
            mAdapter.addData(displayMessage);
            mLayoutManager.scrollToPosition(mAdapter.getData().size());
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onAddMsgToList() {
        // Moves the paging cursor to the sent time of the row at position 0, the oldest one shown.
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0)
            mLatestTime = mAdapter.getData().get(0).getSentTime();
    }

    public void onSendMsgSuccess(boolean isShowGrade) {
        mControlPanel.clearEditText(isShowGrade);
    }


    @Override
    public void onVideoCall() {
    }

    @Override
    public void onVoiceCall() {
    }

    /**
     * +++++++++++++++++++++++++++++++++++++控制面板相关回调+++++++++++++++++++++++++++++++++++++
     */
    @Override
    public boolean onMessageSend(String content, int type) {
        return sendTextMessage(content, type);
    }

    @Override
    public boolean onAccostMessageSend(String content) {
        // The greeting view is hidden and a flag is stored in preferences keyed by the target id,
        // so it is recorded for this conversation only; the text then goes out as type 3.
        mSayHiAccost.setVisibility(View.GONE);
        SPUtils.getInstance(mTargetId).put("KEY_MALE_SAYHI_ACCOST", true);
        return sendTextMessage(content, 3);
    }

    public boolean sendTextMessage(String content, int type) {
        // Hides the greeting hint before the presenter sends; the presenter's result is returned
        // to the control panel.
        hideSayHello();
        return mPresenter.toSendText(mType, type, mTargetId, getTargetBean(), content, mAdapter, mLayoutManager, mData);
    }


    @Override
    public void scrollToBottom() {
        // Does nothing until initMessageList has created the layout manager.
        if (mLayoutManager != null)
            mLayoutManager.scrollToPosition(mData.size());
    }

    /**
     * +++++++++++++++++++++++++++++++++++++消息列表adapter相关回调+++++++++++++++++++++++++++++++++++++
     */
    @Override
    public void onResendMessage(DisplayMessage displayMessage) {
        mPresenter.onResendMessage(mType, mTargetId, getTargetBean(), displayMessage, mAdapter, mLayoutManager, mData);
    }


    @Override
    public void onClickGroupSharedCard(ImCardInfoBean imCardInfoBean) {
        mPresenter.goToCardGroup(imCardInfoBean);
    }

    public void onUpdateUploadProgress(DisplayMessage displayMessage, int progress) {
        // Searches from the newest end, because uploads are usually recent. It stops at the first
        // id match even when the content is neither an image nor a video.
        if (mData == null || mData.size() == 0) {
            return;
        }
        int uploadMessageId = displayMessage.getMessageId();
        for (int i = mData.size() - 1; i >= 0; i--) {
            DisplayMessage temp = mData.get(i);
            int oldMessageId = temp.getMessageId();
            if (uploadMessageId == oldMessageId) {
                // Only image and video contents carry an upload percentage; just that one row is
                // refreshed.
                if (temp.getContent() instanceof ImImageBean) {
                    ((ImImageBean) temp.getContent()).progressInt = progress;
                    mAdapter.notifyItemChanged(i);
                } else if (temp.getContent() instanceof ImVideoBean) {
                    ((ImVideoBean) temp.getContent()).progressInt = progress;
                    mAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    public void onUpdateMessage(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onUpdateChangeMessages() {
        mAdapter.notifyDataSetChanged();
    }

    protected void hideSayHello() {
        mSayHello.setVisibility(View.GONE);
        mClSayHello.setVisibility(View.GONE);
    }

    protected void showSayHello() {
        mSayHello.setVisibility(View.VISIBLE);
        mClSayHello.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before initView, which looks up every view by id.
        setContentView(R.layout.message_activity_conversation);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        initView();
    }

    /**
     * Also runs from onNewIntent, so it has to work both on a fresh screen and on one that is
     * already bound.
     */
    public void initData() {
        initMessageList();
        // Restores any unsent text that was saved for this target.
        String draft = CommonConstants.draftMap.get(mTargetId);
        if (!TextUtils.isEmpty(draft)){
            mControlPanel.setDraftContent(draft);
        }
        // Sets the cursor to a timestamp far in the future, so a request made with it before any
        // message is loaded covers all history.
        mLatestTime = new Date(2100, 12, 12).getTime();
        getTargetInfo();
        resetView();
    }

    abstract void resetView();

    private void initMessageList() {
        // The layout manager and adapter are built once and reused when a new intent arrives; the
        // adapter then only gets the new target and type.
        if (mLayoutManager == null) {
            mLayoutManager = new ConverstionLayoutManager(this);
            mRv.setLayoutManager(mLayoutManager);
        }
        if (mData != null) {
            // Cleared in place rather than replaced, because this same list object is the one
            // handed to the adapter.
            mData.clear();
        }
        if (mAdapter == null) {
            mAdapter = new ConversationAdapter(mData, getTargetBean(), mType, this);
            View headerView = getHeaderView();
            // A header is attached only when the adapter is first built.
            if (headerView != null) mAdapter.setHeaderView(headerView);
            mAdapter.bindToRecyclerView(mRv);
        } else{
            mAdapter.setInfo(getTargetBean(), mType);
        }
        mAdapter.setConversationTargetId(mTargetId);
        mAdapter.notifyDataSetChanged();
        // Only pulling down is enabled. Each pull sets isRefresh to false, so the result is
        // prepended, and asks for 20 messages older than the row at position 0.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> {
            isRefresh = false;
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                mLatestTime = mAdapter.getData().get(0).getSentTime();
            }
            mPresenter.getMessageList(mLatestTime, mType, mTargetId, 20, needRemoteMessage());
        });
    }

    abstract boolean needRemoteMessage();

    protected View getHeaderView() {
        return null;
    }

    /**
     * 初始化view
     */
    public void initView() {
        // getIntentData must run first, because the notification clearing, the list setup and
        // initData all rely on mTargetId.
        getIntentData(getIntent());
        if (!TextUtils.isEmpty(mTargetId)) {
            NotificationUtil.getInstance().clearNotification(mTargetId);
        }
        setViewId();
        setTopbarButton();
        setToolbarClickListener();
        mControlPanel.setContralPanelListener(this);
        mSayHiAccost.setContralSayHiAccostListener(this);
        // Keyboard-resize handling is skipped on one device model and applied everywhere else.
        if (!"vivo Y51A".equals(Build.MODEL)) {
            SoftHideKeyBoardUtil.assistActivity(this, mPanelRoot);
        }
        // Registration happens before initData so that events raised while loading are received.
        EventBus.getDefault().register(this);
        isFirstTime = true;
        initData();
    }

    protected void setViewId() {
        mToolbar = getToolbar();
        mControlPanel = findViewById(R.id.control_panel);
        mProgressLayer = findViewById(R.id.progress_layer);
        mPictureProgress = findViewById(R.id.picture_progress);
        mProgressBarTime = findViewById(R.id.progress_bar_time);
        mProgressBarContent2 = findViewById(R.id.progress_bar_content2);
        mSayHiAccost = findViewById(R.id.user_accost_view);
        mSayHello = findViewById(R.id.tv_say_hello);
        mClSayHello = findViewById(R.id.cl_say_hello);
        mGiftView = findViewById(R.id.gift_guide_view);
        mGiftAnimationView = findViewById(R.id.gift_horizontal_view);
        srl = findViewById(R.id.srl);
        mRv = findViewById(R.id.rv);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mConversationRootview = findViewById(R.id.conversation_rootview);
        // Top padding equal to the status bar height keeps the content below the transparent
        // status bar set in onCreate.
        mConversationRootview.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        mPanelRoot = findViewById(R.id.panel_root);
        mGiftContainer = findViewById(R.id.gifts_container);
        mAccostVoiceRecordView = findViewById(R.id.accost_voice_record_view);
        mControlPanel.setActivity(this);
        mControlPanel.setConversationPannelListener(this);
        mControlPanel.setGiftContainer(findViewById(R.id.gifts_container));
        mToolbar.leftClick((View v) -> {
            leftBack();
        });
    }

    public void leftBack() {
        LogUtil.d("wenbo", "left_finish");
        // finish only queues the close, so the draft check after it still runs while the views
        // exist.
        finish();
        if (!TextUtils.isEmpty(mTargetId)){
            mControlPanel.checkDraft(mTargetId);
        }
    }


    protected void getMessageList() {
        // Full reload: the cursor is reset and isRefresh makes the result replace the current
        // rows.
        isRefresh = true;
        mLatestTime = 0l;
        mPresenter.getMessageList(0L, mType, mTargetId, needRemoteMessage());
    }


    abstract void setToolbarClickListener();

    /**
     * 获取targetBean
     */
    abstract Object getTargetBean();

    /**
     * 设置顶部按钮
     */
    protected void setTopbarButton() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.common_color_primary));
        ivAddFriend = mToolbar.getRightImage2();
        // The top button starts in the forbidden state, and subclasses enable it once the target
        // is known.
        setButtonStatus(STATUS_FORBID);
        setRightButton();
    }

    /**
     * Status codes passed to setButtonStatus.
     */
    protected final int STATUS_CLICK = 1;
    protected final int STATUS_FORBID = 2;

    abstract void setButtonStatus(int status);

    abstract void setRightButton();

    /**
     * 获取目标用户信息
     */
    abstract void getTargetInfo();

    /**
     * 获取打招呼内容
     */
    abstract void getHelloContent();


    /**
     * True only for a tap: the release point lies strictly inside the view's window bounds and is
     * under 5 px from the press point on both axes. Example: a view at (0, 200) sized 1080×1500,
     * pressed at (542, 898) and released at (540, 900), gives true.
     */
    private boolean isInViewArea(View view, MotionEvent motionEvent) {
        boolean isInside = false;
        if (view != null) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];//左
            int top = location[1];//顶
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (motionEvent.getX() > left && motionEvent.getX() < right && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                if (Math.abs(mDownX - motionEvent.getX()) < 5 && Math.abs(mDownY - motionEvent.getY()) < 5) {
                    isInside = true;
                }
            }
        }
        return isInside;
    }

    /**
     * Same test as isInViewArea: inside the bounds and moved under 5 px.
     */
    private boolean isInGiftPannel(View view, MotionEvent motionEvent) {
        boolean isInside = false;
        if (view != null) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];//左
            int top = location[1];//顶
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (motionEvent.getX() > left && motionEvent.getX() < right && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                if (Math.abs(mDownX - motionEvent.getX()) < 5 && Math.abs(mDownY - motionEvent.getY()) < 5) {
                    isInside = true;
                }
            }
        }
        return isInside;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On press, the start point is stored for the tap test and the adapter's item-handled flag
        // is cleared.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            if (mAdapter != null) {
                mAdapter.setItemHandleEvent(false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A tap on the message list closes the keyboard and bottom panel, unless it lands
            // inside a visible gift container or a list item already handled it.
            if (isInViewArea(srl, ev)) { // ----- 点击listview 区域
                if (mGiftContainer.getVisibility() == View.VISIBLE) {
                    if (!isInViewArea(mGiftContainer, ev)) {
                        if (!mAdapter.isItemHandleEvent()) {
                            KeyboardUtils.hideSoftInput(this);
                            mControlPanel.checkEditSelection();
                            mControlPanel.dismissBottomPanel();
                            softKeyboardHide();
                        }
                    }
                } else {
                    if (!mAdapter.isItemHandleEvent()) {
                        KeyboardUtils.hideSoftInput(this);
                        mControlPanel.checkEditSelection();
                        mControlPanel.dismissBottomPanel();
                        softKeyboardHide();
                    }
                }
            }
            // The flag is reset after each release so the next gesture starts clean.
            mAdapter.setItemHandleEvent(false);
        }
        // Always passed on, so child views still receive every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int setStatusBarColor() {
        // Dark status-bar icons are used, with the primary color returned as the bar color.
        StatusBarUtil.setDarkMode(this);
        return R.color.common_color_primary;
    }

    private ConversationToolBar getToolbar() {
        return findViewById(R.id.conversation_toolbar);
    }

    abstract void getIntentData(Intent intent);

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then saves the draft for this target, the same as
        // leftBack.
        super.onBackPressed();
        if (!TextUtils.isEmpty(mTargetId)){
            mControlPanel.checkDraft(mTargetId);
        }
    }

    protected void sendEnterConversationEvent() {
        if (!TextUtils.isEmpty(mTargetId)) {
            EnterConverationEvent enterConverationEvent = new EnterConverationEvent();
            enterConverationEvent.setTargetId(mTargetId);
            // Other conversation screens that receive this with a different target finish
            // themselves in the EnterConverationEvent handler.
            EventBus.getDefault().post(enterConverationEvent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for a new target: the intent is read again and the first-load flag
        // is reset so the new list scrolls to the bottom. EventBus stays registered from initView.
        getIntentData(intent);
        isFirstTime = true;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission flags are refreshed on every resume, since the user may change them in
        // settings while away.
        storagePermissioned = PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        voicePermissioned = PermissionUtils.isGranted(android.Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(mTargetId)) {
            // Tells the provider which conversation is on screen; onStop clears it.
            ConversationProvider.getInstance().setCurrentTargetId(mTargetId);

        }
    }

    @Override
    protected void onStop() {
        ConversationProvider.getInstance().setCurrentTargetId(null);
        super.onStop();
        try {
            // Exceptions from releasing the voice player are ignored so that stopping always
            // completes.
            VoicePlayerUtil.getInstance().release();
        } catch (Exception e) {
        }
    }

    /**
     * 退出前设置会话已读
     */
    protected void setRead() {
        // Only private and system conversations are marked read; other types are left as they are.
        if (mType == Values.PRIVATE_CONVERSATION_TYPE) {
            mPresenter.markConversationRead(DisplayConversation.DisplayConversationType.PRIVATE, mTargetId);
        } else if (mType == Values.SYSTEM_CONVERSATION_TYPE) {
            mPresenter.markConversationRead(DisplayConversation.DisplayConversationType.SYSTEM, mTargetId);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first. setRead then still calls it to mark the conversation
        // read.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        setRead();
        // Unregistered before the finish event is posted, so this screen does not receive its own
        // ConversationPageFinishEvent.
        EventBus.getDefault().unregister(this);
        ConversationProvider.getInstance().setIsEmpty(true);
        EventBus.getDefault().post(new ConversationPageFinishEvent());
        super.onDestroy();
    }
}
