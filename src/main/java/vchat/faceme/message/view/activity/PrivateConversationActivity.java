/*
 * Runs a one-to-one chat screen. The activity reads the target id and any one-shot auto actions
 * from the intent, then asks the presenter for the contact's profile. When that profile arrives,
 * onGetContactInfoSuccess sets up the toolbar, loads messages, charge info, gifts and banners, and
 * fires the auto actions. Presenter callbacks and main-thread EventBus subscribers then keep the
 * toolbar, control panel, gift animations and reply countdown in step with payments, contact,
 * charge, VIP and call events. Fields such as mContact, mIntimateDegree, mAccostCount and
 * mIsSendMsgToday are written by these callbacks and read by the checks that decide which panels
 * and requests to show. Many handlers guard on mContact, which stays null until the first
 * successful profile load.
 */
package vchat.faceme.message.view.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.call.CallPresenter;
import vchat.common.call.OpenCallActivityEvent;
import vchat.common.constant.Values;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.FreeChanceCheck;
import vchat.common.entity.GiftBean;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.entity.KBanner;
import vchat.common.entity.ReplyReward;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.ContactsChangeEvent;
import vchat.common.event.ConversationMsgEvent;
import vchat.common.event.DeleteFriendEvent;
import vchat.common.event.ExitConversationEvent;
import vchat.common.event.FaceVideoFinishEvent;
import vchat.common.event.GetRewardEvent;
import vchat.common.event.PayResultEvent;
import vchat.common.event.RongyunDatabaseOpenedEvent;
import vchat.common.event.SendImagesEvent;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.event.UserChangeEvent;
import vchat.common.event.UserChargeInfoChangeEvent;
import vchat.common.greendao.im.ImAccostNotifyBean;
import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCommonStructBean;
import vchat.common.greendao.im.ImExtraBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.MessageDiamondManager;
import vchat.common.manager.SchemeManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.player.AnimPlayerContract;
import vchat.common.player.AnimPlayerFactory;
import vchat.common.player.SvgaPlayPresenter;
import vchat.common.player.SvgaPlayerContract;
import vchat.common.presenter.UserFreeChanceContract;
import vchat.common.presenter.UserFreeChancePresenter;
import vchat.common.util.ClickUtil;
import vchat.common.util.TimeUtil;
import vchat.common.web.WebUtil;
import vchat.common.widget.AccostVoiceRecordView;
import vchat.common.widget.CommonToast;
import vchat.common.widget.LuckyTurntableView;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.common.widget.customview.MarqueeTextView;
import vchat.common.widget.dialog.InterruptTipDialog;
import vchat.common.widget.dialog.IntimateDegreeNewDialog;
import vchat.common.widget.dialog.UpdateVersionDialog;
import vchat.common.widget.dialog.UserActionDialog;
import vchat.common.widget.mvp.AccostVoiceContract;
import vchat.common.widget.mvp.AccostVoicePresenter;
import vchat.faceme.message.R;
import vchat.faceme.message.model.MessageModleImpl;
import vchat.faceme.message.model.UserInfoBanner;
import vchat.faceme.message.presenter.IPrivateConversationPresenter;
import vchat.faceme.message.presenter.PrivateConversationPresenterImpl;
import vchat.faceme.message.view.fragment.ChatCommonWordsDialog;
import vchat.faceme.message.view.iv.IPrivateConView;
import vchat.faceme.message.view.iv.ISendGift;
import vchat.faceme.message.view.widget.UserInfoBannerView;
import vchat.faceme.message.widget.MsgReplyRewardView;
import vchat.faceme.message.widget.MsgReplyTaskView;

/**
 * ARouter opens this activity for the route path. The generic argument makes the base class's
 * getPresenter return PrivateConversationPresenterImpl, which is why many calls below use it
 * without a cast.
 */
@Route(path = "/message/conversation/detail")
public class PrivateConversationActivity extends ConversationActivity<PrivateConversationPresenterImpl> implements IPrivateConView, ISendGift, SvgaPlayerContract.View, UserFreeChanceContract.View, AccostVoiceContract.View {
    private static final String TAG = "PrivateConverActivity";
    /**
     * Null until onGetContactInfoSuccess runs, and replaced on every refetch; most handlers below
     * do nothing while it is null.
     */
    UserBase mContact;
    boolean mNeedAddFriend = false;
    /**
     * One-shot flag taken from the intent. onGetChargeInfoSuccess clears it after the first
     * auto-send, so later charge refreshes do not send the gift again.
     */
    boolean mNeedAutoSendGift = false;
    GiftBean mGiftBean;
    /**
     * Debounce flag for call(): it is false for 2000 ms after a call starts, so repeated taps in
     * that window are ignored.
     */
    boolean mCanCall = true;

    protected MarqueeTextView mChatRiskTip;
    protected RelativeLayout mRiskLayout;
    protected AppCompatButton mSecureBtn;
    /**
     * Text sent once, right after charge info first arrives; it is then set to null so it cannot
     * be sent twice.
     */
    private String mAutoSendMessage;
    /**
     * Read from the "key_auto_show_tools" extra; only the value 1 has an effect, opening the gift
     * layout in checkAutoShowTools.
     */
    private int mAutoToolsType;
    /**
     * Set only by onGetAccostChanceCount; needPromoteAccostCount reads it together with
     * mIsSendMsgToday and mIntimateDegree.
     */
    private int mAccostCount;
    /**
     * Set from the server in onGetAccostChanceCount and forced to true locally after any
     * successful send, which turns off both accost checks for the rest of the session.
     */
    private boolean mIsSendMsgToday;
    /**
     * Stays false until the first onResume completes, so the first resume skips the accost-chance
     * request that onGetMessageListSuccess already makes.
     */
    private boolean mIsResumed;
    /**
     * elapsedRealtime of the last successful contact load, used by canReFetchContactInfo to
     * throttle refetches triggered by UserChangeEvent.
     */
    private long mContactInfoUpdateTime;
    protected UserInfoBannerView mUserInfoBannerView;
    /**
     * Countdown for the reply progress bar; a non-null value means a countdown is running and
     * blocks a second one from starting.
     */
    private CountDownTimer timer;
    private MsgReplyTaskView mMsgReplyTaskView;
    private MsgReplyRewardView mMsgReplyRewardView;
    private LuckyTurntableView mLuckyTurntableView;
    /**
     * Last degree reported by showIntimateDegree; it keeps the field default of 0 until the server
     * answers, so the accost checks treat a contact with no reported degree as degree 0.
     */
    private float mIntimateDegree;

    /**
     * Empty implementations of base-class hooks; this screen adds no behaviour at these points.
     */
    @Override
    void userChangeAction(Set<Long> goodsEvents) {

    }

    @Override
    void beforNotifyAfterGetMessageList() {

    }

    /**
     * Answers the base class's needRemoteMessage query with false for private chats.
     */
    @Override
    boolean needRemoteMessage() {
        return false;
    }

    /**
     * Ids of conversations the user can step through with the next-unread arrow; mCurrentPageIndex
     * points at the one currently shown.
     */
    private List<String> mTargetIdList;
    private int mCurrentPageIndex;
    private ImageView mNextUnreadMsgView;
    /**
     * Ensures the id list is read from the intent on the first getIntentData call only; later
     * calls keep the list and the index already reached.
     */
    private boolean mNeedReadTargetIdListFromIntent = true;

    /**
     * Current full-screen gift animation player. Its view is added straight to the WindowManager,
     * so it must be removed from the window before the player is dropped.
     */
    private AnimPlayerContract.IPlayer mGiftAnimPlayer;

    @Override
    protected void onCreateExtendPresenters() {
        // These registrations back every later getExtendPresenter(X.class) cast in this class;
        // looking up a class that is not registered here would not find these presenters.
        registerExtendPresenter(new SvgaPlayPresenter());
        registerExtendPresenter(new CallPresenter());
        registerExtendPresenter(new UserFreeChancePresenter());
        registerExtendPresenter(new AccostVoicePresenter());
        super.onCreateExtendPresenters();
    }

    /**
     * This handler and faceVideoFinish both subscribe to FaceVideoFinishEvent, so each event
     * refreshes the intimate degree and, for Mcn or online-master users outside a system contact,
     * also requests the reply reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceVideoFinishEvent event) {
        if (!isXiaomishu() && (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()))
            getPresenter().getReplyReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceVideoFinish(FaceVideoFinishEvent event) {
        getIntimateDegree();
    }

    /**
     * Records the pay result in analytics for every event, whatever its outcome. Charge info is
     * refetched only when the result code is 0 and a contact is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        HashMap<String, String> eventValue = new HashMap<>();
        eventValue.put("page", "PrivateConversationActivity");
        eventValue.put("result_code", String.valueOf(event.resultCode));
        eventValue.put("pay_type", String.valueOf(event.payType));
        eventValue.put("error_msg", String.valueOf(event.errorMsg));
        Analytics.getInstance().trackClick("wx_pay_result", eventValue);

        if (event != null && event.resultCode == 0 && mContact != null) {
            Log.e("c", "--PayResultEvent--getChargeInfo");
            getPresenter().getChargeInfo(mContact.getUserId());
        }
    }

    /**
     * Covers the case where the screen opens before the IM database is ready: once the
     * database-opened flag is set, the message list is requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataBaseOpened(RongyunDatabaseOpenedEvent event) {
        LogUtil.d("chat_conversation", "rongyun data open to get data");
        if (RongyunUtily.databaseOpened) {
            getMessageList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((UserFreeChancePresenter) getExtendPresenter(UserFreeChancePresenter.class)).loadFreeChance();
        // From the second resume onward, the accost chance is rechecked, because counts may have
        // changed while the screen was in the background.
        if (mIsResumed && needCheckAccostChance() && mContact != null) {
            getPresenter().getAccostChance(mContact.getUserId());
        }
        mIsResumed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick from touching the progress views after the activity is
        // gone.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // Tells other subscribers which contact's chat was left; nothing is posted if the contact
        // never loaded.
        if (mContact != null) {
            ExitConversationEvent event = new ExitConversationEvent();
            event.setUserId(mContact.getUserId());
            EventBus.getDefault().post(event);
        }
        getPresenter().cancelGiftGuide();
        // The view is detached from the WindowManager first and the player released afterwards;
        // removeGiftAnimPlayer does nothing if the view is already detached.
        if (mGiftAnimPlayer != null) {
            removeGiftAnimPlayer();
            mGiftAnimPlayer.release();
        }
    }

    @Override
    @Nullable
    protected PrivateConversationPresenterImpl createPresenter() {
        // The model receives this activity, and the presenter receives both the activity and the
        // model.
        MessageModleImpl messageModle = new MessageModleImpl(this);
        return new PrivateConversationPresenterImpl(this, messageModle);
    }

    @Override
    void checkIntimateDegree(IntimateDegreeBean intimateDegree) {
        // Needs mContact for the avatar, so it relies on the contact having loaded before a degree
        // bean is checked.
        IntimateDegreeNewDialog.Companion.showFromBean(getSupportFragmentManager(), intimateDegree, mContact.getThumbnailAvatar());
    }

    @Override
    protected View getHeaderView() {
        // Inflated with mRv as its parent only for layout params and not attached (false). The
        // banner view reference is kept for checkShowUserInfoBannerView and showUserInfoBanner.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_conversation_header_layer, mRv, false);
        mUserInfoBannerView = view.findViewById(R.id.user_info_banner_view);
        return view;
    }

    @Override
    Object getTargetBean() {
        // May return null before the contact loads; the send paths below pass this value straight
        // to the presenter.
        return mContact;
    }

    @Override
    public void onGotoVideoRecord() {
        getPresenter().goVideoRecord(mType, mTargetId, -1L, mContact);
    }

    @Override
    public void onRecordVoiceFinish(String path, long duration, int scenes_type) {
        // checkPermission may pop the real-name dialog, in which case the recorded voice is not
        // sent.
        if (checkPermission()) {
            int type = mType;
            mPresenter.toSendVoice(type, scenes_type, mTargetId, getTargetBean(), path, duration, mAdapter, mLayoutManager, mData);
            // A sent voice counts as a first message, so the say-hello prompt is hidden.
            hideSayHello();
        }
    }

    @Override
    public void getIntentData(Intent intent) {
        // Starts as a private conversation; onGetContactInfoSuccess may switch it to the system
        // type once the contact turns out to be a system user.
        mType = Values.PRIVATE_CONVERSATION_TYPE;
        if (intent != null) {
            mTargetId = intent.getStringExtra("targetId");
            // Falls back to the "targetId" query parameter of a scheme URI when the extra is
            // missing or empty.
            if (TextUtils.isEmpty(mTargetId)) {
                Uri data = SchemeManager.getInstance().getDataFromIntent(intent);
                if (data != null) {
                    mTargetId = SchemeManager.getInstance().getQueryParam(data, "targetId");
                }
            }
            // Reads the remaining extras only when a user is logged in and the target is not their
            // own ryId; otherwise the screen closes itself.
            if (UserManager.getInstance().getUserInfo() != null && !mTargetId.equals(UserManager.getInstance().getUserInfo().ryId)) {
                mNeedAutoSendGift = intent.getBooleanExtra("need_auto_send_gift", false);
                if (mNeedAutoSendGift) {
                    mGiftBean = intent.getParcelableExtra("key_gift");
                }
                mNeedAddFriend = intent.getBooleanExtra("needautoaddfriend", false);
                mAutoSendMessage = intent.getStringExtra("conversation_message");
                sendEnterConversationEvent();
                mAutoToolsType = intent.getIntExtra("key_auto_show_tools", 0);
                // The id list is taken once only, so re-reading the intent cannot reset the
                // next-unread navigation.
                if (mNeedReadTargetIdListFromIntent) {
                    mTargetIdList = intent.getStringArrayListExtra("target_id_list");
                    mNeedReadTargetIdListFromIntent = false;
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void setViewId() {
        // super.setViewId must run first, because setListener and the lookups below use views the
        // base class binds, such as mSayHello and mControlPanel.
        super.setViewId();
        setListener();

        mChatRiskTip = findViewById(R.id.chat_risk_tip);
        mRiskLayout = findViewById(R.id.risk_layout);
        mSecureBtn = findViewById(R.id.secure_btn);
        mMsgReplyTaskView = findViewById(R.id.msg_reply_task_view);
        mMsgReplyRewardView = findViewById(R.id.msg_reply_reward_view);
        mLuckyTurntableView = findViewById(R.id.lucky_turntable_view);
        mNextUnreadMsgView = findViewById(R.id.msg_next_unread);

        // Opens the anti-fraud page in the app's web view, titled with the common anti-fraud
        // string.
        mSecureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebUtil.openUrl(PrivateConversationActivity.this, getString(R.string.common_text_anti_fraud), "https://h5.app.example/public/anti-cheat.html");
            }
        });

        mProgressBarContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebUtil.openUrl(PrivateConversationActivity.this, getString(R.string.common_text_get_more_integral), "https://h5.app.example/public/guide.html");
            }
        });
        // For Mcn or online-master users the normal control panel is hidden and the voice accost
        // recorder is used. A freshly recorded file goes through sendLocalAccostVoice, a chosen
        // preset goes through sendRemoteAccostVoice, and both need a loaded contact and
        // permission.
        if (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
            mControlPanel.setVisibility(View.GONE);
            mAccostVoiceRecordView.setListener(new AccostVoiceRecordView.IAccostVoice() {
                @Override
                public void onRecordFinish(@NonNull String path, @NonNull long duration) {
                    if (mContact != null && checkPermission()) {
                        ((AccostVoicePresenter) getExtendPresenter(AccostVoicePresenter.class)).sendLocalAccostVoice(path, duration, mContact.getUserId());
                    }
                }

                @Override
                public void onSendVoice(@NonNull VoiceContent voiceContent) {
                    if (mContact != null && checkPermission()) {
                        ((AccostVoicePresenter) getExtendPresenter(AccostVoicePresenter.class)).sendRemoteAccostVoice(voiceContent.getUrl(), voiceContent.getDuration(), mContact.getUserId());
                    }
                }
            });
        }

        // The arrow shows only when a later id exists. For example, with 3 ids and index 0, 0 + 1
        // < 3 so it is visible; at index 2, 3 >= 3 so it is hidden. A null list also hides it.
        if (mTargetIdList == null || mCurrentPageIndex + 1 >= mTargetIdList.size()) {
            mNextUnreadMsgView.setVisibility(View.GONE);
        } else {
            mNextUnreadMsgView.setVisibility(View.VISIBLE);
        }
        // jump to the next conversation with unread messages
        mNextUnreadMsgView.setOnClickListener(view -> {
            // Clicks within 1000 ms of the previous one, keyed by this view id, are dropped.
            if (ClickUtil.isFastClickFor(R.id.msg_next_unread, 1000L)) return;
            // Runs before mTargetId changes, so it acts on the conversation being left.
            setRead();
            mCurrentPageIndex += 1;
            // No bounds check is needed here because the arrow is hidden whenever the index has
            // reached the last id.
            mTargetId = mTargetIdList.get(mCurrentPageIndex);
            // Setting isFirstTime makes onGetContactInfoSuccess fetch charge info again for the
            // newly opened contact.
            isFirstTime = true;
            initData();
            if (mCurrentPageIndex + 1 >= mTargetIdList.size()) {
                mNextUnreadMsgView.setVisibility(View.GONE);
            }
        });
    }

    private void setListener() {
        // Applies the same real-name gate as checkPermission, then sends the presenter's hello
        // text with type 3.
        mSayHello.setOnClickListener(view -> {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null && userInfo.isMcnUser() && userInfo.isShowRealNameDialog()) {
                MasterVerify2Dialog.Companion.show(getSupportFragmentManager(), 3);
                return;
            }
            if (mPresenter instanceof IPrivateConversationPresenter)
                sendTextMessage(((IPrivateConversationPresenter) mPresenter).getHelloContent(), 3);
        });
    }

    /**
     * Returns false only for an Mcn user whose real-name dialog flag is set, and shows that dialog
     * (type 3) as a side effect; a missing user info returns true.
     */
    private boolean checkPermission() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.isMcnUser() && userInfo.isShowRealNameDialog()) {
            MasterVerify2Dialog.Companion.show(getSupportFragmentManager(), 3);
            return false;
        }
        return true;
    }

    @Override
    public void getTargetInfo() {
        // Only starts the request; the result arrives in onGetContactInfoSuccess or
        // onGetContactInfoFailed.
        getPresenter().getContactInfo(mTargetId);
        LogUtil.i("chat_conversation", "start get contactinfo");
    }

    @Override
    public void getHelloContent() {
        getPresenter().getHelloContent(UserManager.getInstance().getUserInfo().userId);
    }

    @Override
    public void setTagId(int tagId) {
        this.tagId = tagId;
        // The adapter gets the same tag id so that rows can use it.
        mAdapter.setTagId(this.tagId);
    }

    @Override
    void afterFirstGetMessageList() {
        // The say-hello prompt appears only when no gift has been received, the presenter says the
        // prompt should show, and the hello text is non-empty. isShowSayHello is cleared just
        // before showSayHello.
        boolean hasGift = ((PrivateConversationPresenterImpl) getPresenter()).checkHasReceiveGiftMsg(mType, mData);
        isShowSayHello = ((PrivateConversationPresenterImpl) getPresenter()).isShowSayHelloView(mData);
        if (!hasGift && isShowSayHello && mPresenter != null) {
            if (!((IPrivateConversationPresenter) mPresenter).getHelloContent().equals("")) {
                isShowSayHello = false;
                showSayHello();
            }
        }
        // isHeterosexual was set from the two users' sexes in onGetContactInfoSuccess. The flag
        // passed is true when the prompt was shown, because isShowSayHello was cleared; it is
        // false when the prompt was wanted but the hello text was empty.
        if (isHeterosexual) {
            ((PrivateConversationPresenterImpl) getPresenter()).checkIsHasOtherMsgAndHasGistMsg(mData, !isShowSayHello);
        }
        // Requests the reply reward for Mcn or online-master users; system contacts are skipped.
        if (!isXiaomishu() && (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()))
            getPresenter().getReplyReward();
    }

    @Override
    public void showIntimateDegree(IntimateDegreeDetail intimateDegree) {
        // A degree of 0 or less shows only the contact's avatar on the left. A positive degree
        // also builds a User from the current user's profile and binds it on the right, so both
        // avatars show.
        if (intimateDegree != null && mContact != null) {
            mToolbar.setIntimateDegree(intimateDegree.getDegree(), mContact);
            mIntimateDegree = intimateDegree.getDegree();
            if (intimateDegree.getDegree() <= 0) {
                mToolbar.getLeftTitleImage().setVisibility(View.VISIBLE);
                mToolbar.getRightTitleImage().setVisibility(View.GONE);
                mToolbar.getLeftTitleImage().bindUser((User) mContact, 1);
            } else {
                // Builds the User from the current UserInfo's fields so that the right-hand image
                // can be bound the same way as the contact's.
                User user = new User(UserManager.getInstance().getUserInfo().userId, "", UserManager.getInstance().getUserInfo().ryId, 0, UserManager.getInstance().getUserInfo().nickname, UserManager.getInstance().getUserInfo().avatar, UserManager.getInstance().getUserInfo().telephone, UserManager.getInstance().getUserInfo().sex, "", "", 0L, UserManager.getInstance().getUserInfo().region, UserManager.getInstance().getUserInfo().birthday, UserManager.getInstance().getUserInfo().countryCode
                        , UserManager.getInstance().getUserInfo().profile, UserManager.getInstance().getUserInfo().background_img, UserManager.getInstance().getUserInfo().nickId,
                        UserManager.getInstance().getUserInfo().multilingual, UserManager.getInstance().getUserInfo().nation, UserManager.getInstance().getUserInfo().userInterests, UserManager.getInstance().getUserInfo().userChatTags, UserManager.getInstance().getUserInfo().is_vip, UserManager.getInstance().getUserInfo().identity);
                mToolbar.getLeftTitleImage().setVisibility(View.VISIBLE);
                mToolbar.getRightTitleImage().setVisibility(View.VISIBLE);
                mToolbar.getLeftTitleImage().bindUser((User) mContact, 1);
                mToolbar.getRightTitleImage().bindUser(user, 1);
            }
        }
    }

    @Override
    void resetView() {
        // System contacts get no add-friend button and no toolbar actions. Others get a "more"
        // icon whose click opens UserActionDialog, and the click is ignored while the contact is
        // still loading.
        if (isXiaomishu()) {
            ivAddFriend.setVisibility(View.GONE);
            mToolbar.getRightImage2().setVisibility(View.GONE);
            mToolbar.getRightImage1().setVisibility(View.GONE);
        } else {
            resetAddFriendBtn();
            mToolbar.setRightImage1(R.mipmap.conversation_more_icon);
            mToolbar.getRightImage1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mContact == null) {
                        return;
                    }
                    UserActionDialog.Companion.show(getSupportFragmentManager(), mContact);
                }
            });
        }
    }

    private void resetAddFriendBtn() {
        // Any status other than 1 hides the add-friend button, so status 2 hides it; calls are
        // enabled in the same step.
        setButtonStatus(2);
        mControlPanel.enableCall(true);
    }

    @Override
    void setToolbarClickListener() {
        ivAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * There are three early exits: the 2000 ms debounce, a system contact, and a null target. For
     * example, a second tap 500 ms after the first returns at once because mCanCall is still
     * false.
     */
    private void call(ImCallMessageBean.CallType callType, UserBase targetUser) {
        if (!mCanCall) {
            return;
        }

        if (isXiaomishu()) {
            return;
        }

        if (targetUser != null) {
            // The flag is cleared before the call is launched, and the delayed runnable restores
            // it after 2000 ms whatever the call's outcome.
            mCanCall = false;
            if (callType == ImCallMessageBean.CallType.CALL_VIDEO) {
                ((CallPresenter) getExtendPresenter(CallPresenter.class)).callVideoSimple(targetUser, "3");
            } else {
                ((CallPresenter) getExtendPresenter(CallPresenter.class)).callVoiceSimple(targetUser, "3");
            }
            // block repeated calls for two seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCanCall = true;
                }
            }, 2000L);
        }
    }

    /**
     * Call messages are judged by who started the call rather than by direction. For example, a
     * call whose start_user_id is the contact's id is not the current user's id, so the result is
     * true (received). Other content uses the message direction.
     */
    public boolean checkIsReceive(DisplayMessage message) {
        if (message.getContent() instanceof ImCallMessageBean) {
            return ((ImCallMessageBean) message.getContent()).start_user_id != UserManager.getInstance().getUserInfo().userId;
        } else {
            return message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void contactChagedEvent(ContactsChangeEvent event) {
        // A contact change may alter the toolbar and the rows, so both are rebuilt.
        resetView();
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delFriendEvent(DeleteFriendEvent event) {
        // Only private conversations react; the screen closes when the deleted user is the open
        // contact.
        if (mType == Values.PRIVATE_CONVERSATION_TYPE) {
            long id = event.getUserId();
            if (mContact != null && id == mContact.getUserId()) {
                LogUtil.d("chat_conversation", "\u6211\u628a\u5bf9\u65b9\u5220\u4e86");
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSayMsg(ConversationMsgEvent event) {
        // Text arriving through this event is sent with type 1, while the hello and auto paths use
        // type 3.
        sendTextMessage(event.getContent(), 1);
    }

    @Override
    public void onUpdateChangeMessages() {
        super.onUpdateChangeMessages();
    }


    @Override
    public void onAddMsgToList() {
        super.onAddMsgToList();
    }

    @Override
    public void onUpdateUploadProgress(DisplayMessage msg, int progress) {
        super.onUpdateUploadProgress(msg, progress);
    }

    @Override
    public void onGetMessageListSuccess(List<DisplayMessage> messages) {
        super.onGetMessageListSuccess(messages);
        // After every successful list load, the accost chance is requested when
        // needCheckAccostChance allows and a contact is loaded.
        if (needCheckAccostChance() && mContact != null) {
            getPresenter().getAccostChance(mContact.getUserId());
        }
    }

    @Override
    public void onGetMessageListFailed() {
        super.onGetMessageListFailed();
    }

    @Override
    public void onUpdateMessage(int index) {
        super.onUpdateMessage(index);
    }

    @Override
    public void onSendMsgSuccess(boolean haveGift) {
        super.onSendMsgSuccess(haveGift);
    }

    @Override
    public void onSendSuccess() {
        // Refreshes the reply reward except in system chats. Marking the day as sent turns off
        // needCheckAccostChance and needPromoteAccostCount.
        if (!isXiaomishu()) getPresenter().getReplyReward();
        mIsSendMsgToday = true;
    }

    @Override
    public boolean onMessageSend(String message, int type) {
        // Returns sendTextMessage's own result to the caller.
        return sendTextMessage(message, type);
    }

    @Override
    public void onLikeUser() {
        ((IPrivateConversationPresenter) mPresenter).likeUser(mContact.getUserId(), Boolean.TRUE);
    }

    @Override
    public void onGetContactInfoFailed(String msg) {
        // Shows the error and closes the screen, since the steps that follow all need mContact.
        CommonToast.show(msg);
        finish();
    }

    @Override
    public void onGetContactInfoSuccess(UserBase contact) {
        LogUtil.i("chat_conversation", "get contactinfo success");
        mContact = contact;
        // Stored so that canReFetchContactInfo can throttle refetches triggered by
        // UserChangeEvent.
        mContactInfoUpdateTime = SystemClock.elapsedRealtime();
        isHeterosexual = mContact.getSex() != UserManager.getInstance().getUserInfo().getSex();
        // Charge info is fetched only while isFirstTime is set, which includes a switch made
        // through the next-unread arrow; plain refetches skip it.
        if (isFirstTime) {
            getPresenter().getChargeInfo(mContact.getUserId());
        }
        getPresenter().setUserBase(mContact);
        mSayHello.setText(StringUtils.getString(R.string.say_hello_to, mContact.getShowRemarkName()));
        if (mContact.isVip()) {
            mToolbar.getVipImage().setVisibility(View.VISIBLE);
        } else {
            mToolbar.getVipImage().setVisibility(View.GONE);
        }
        if (mContact.isBlock()) {
            mToolbar.getLeftTipImage().setVisibility(View.VISIBLE);
            mToolbar.getLeftTipImage().setImageResource(R.mipmap.block_icon);
        } else {
            mToolbar.getLeftTipImage().setVisibility(View.GONE);
        }
        if (mContact.isVerifiedUser()) {
            mToolbar.getVerifyImg().setVisibility(View.VISIBLE);
        } else {
            mToolbar.getVerifyImg().setVisibility(View.GONE);
        }
        // The listener reads mContact when clicked, so it opens the profile of whichever contact
        // is current at that moment.
        mToolbar.getLeftTitleImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", mContact.getUserId());
                postcard.navigation();
            }
        });
        // A system contact switches the screen to the system conversation type; the adapter and
        // the userChangeEvent filter both read mType.
        if (isXiaomishu()) {
            mType = Values.SYSTEM_CONVERSATION_TYPE;
        } else {
            mType = Values.PRIVATE_CONVERSATION_TYPE;
        }
        // resetView and adapter.setInfo run before getMessageList, so rows are bound with the
        // right contact and type.
        resetView();
        mAdapter.setInfo(mContact, mType);
        getMessageList();
        // The remaining calls request or show extras that depend on the loaded contact: daily hi,
        // accost view, banner, risk tip and hello text.
        autoSayHi(contact);
        checkShowMaleAccostView();
        checkShowUserInfoBannerView();
        checkShowChatRiskTip();
        getHelloContent();
        // The turntable is fetched only while the config flag is set; closing the turntable clears
        // that flag on the shared ConfigManager, so later chats skip the fetch.
        if (ConfigManager.getInstance().enabledFlag) {
            getPresenter().getLuckyTurntableData();
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The gift list is requested only for users who are neither Mcn nor online-master.
        if (userInfo != null && !userInfo.isMcnUser() && !userInfo.isOnLineMasterUser()) {
            getPresenter().getGifts();
        }
    }

    private void checkShowChatRiskTip() {
        // The risk tip and its button are hidden together for system contacts and shown together
        // for everyone else.
        if (isXiaomishu()) {
            mRiskLayout.setVisibility(View.GONE);
            mChatRiskTip.setVisibility(View.GONE);
            mSecureBtn.setVisibility(View.GONE);
        } else {
            mRiskLayout.setVisibility(View.VISIBLE);
            mChatRiskTip.setVisibility(View.VISIBLE);
            mSecureBtn.setVisibility(View.VISIBLE);
        }
    }

    private void checkShowUserInfoBannerView() {
        // Requests the banner only when UserInfoBannerView allows it for this user and the contact
        // is not a system user; the data comes back through showUserInfoBanner. Otherwise the
        // banner stays hidden.
        if (UserInfoBannerView.Companion.canShowUserInfoBanner(mContact.getUserId()) && !isXiaomishu()) {
            ((IPrivateConversationPresenter) mPresenter).getUserInfoBanner(mContact.getUserId());
            return;
        }
        mUserInfoBannerView.setVisibility(View.GONE);
    }

    @Override
    public void onGetGiftsSuccess(ArrayList<GiftBean> gifts) {
        // Each pick from the gift panel goes through sendGift with the contact's ryId and
        // fromGuide set to false.
        mGiftView.setListener(gift -> sendGift(mContact.getRyId(), gift, false));
        mGiftView.setData(gifts);
    }

    @Override
    public void sendGift(String targetId, GiftBean gift, boolean fromGuide) {
        // The request is dropped unless the id matches the conversation currently open, so a gift
        // meant for another target (for example after a next-unread switch) is not sent here.
        if (!TextUtils.isEmpty(targetId) && mTargetId.equals(targetId)) {
            ((PrivateConversationPresenterImpl) getPresenter()).toSendGift(mType, mTargetId, getTargetBean(), gift, mAdapter, mLayoutManager, mData, fromGuide);
        }
    }

    @Override
    public void onGetChargeInfoSuccess(ChargeInfo chargeInfo) {
        // Also reached through UserChargeInfoChange. The auto gift and auto message are one-shot:
        // each is cleared right after use, so only the first call sends them.
        getPresenter().getVipInfo();
        mControlPanel.setCharge(chargeInfo);

        if (mNeedAutoSendGift) {
            sendGift(mContact.getRyId(), mGiftBean, false);
            mNeedAutoSendGift = false;
        }

        if (!TextUtils.isEmpty(mAutoSendMessage)) {
            sendTextMessage(mAutoSendMessage, 3);
            mAutoSendMessage = null;
        }

        checkAutoShowTools();
    }

    @Override
    public ChargeInfo getChargeInfo() {
        // Reads the charge info the presenter holds; it does not start a request.
        return getPresenter().chargeInfo();
    }

    @Override
    public void setButtonStatus(int status) {
        // Only status 1 leaves the button untouched; this method never makes it visible.
        if (1 != status) {
            ivAddFriend.setVisibility(View.GONE);
        }
    }

    private void checkAutoShowTools() {
        LogUtil.d(TAG, "checkAutoShowTools() autoToolsType== " + mAutoToolsType);
        // Only the value 1 is handled; any other value leaves the tools closed.
        if (mAutoToolsType == 1) {
            if (mControlPanel != null) {
                mControlPanel.showGiftLayout();
            }
        }
    }

    private boolean canReFetchContactInfo() {
        // True when more than 1000 ms have passed since the last load. For example, a load at 5000
        // ms and an event at 5600 ms gives 600, which is not over 1000, so no refetch.
        return SystemClock.elapsedRealtime() - mContactInfoUpdateTime > 1000;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChargeInfoEvent(UpdateChargeInfoEvent event) {
        // Matched by ryId. This updates the presenter's copy and the panel, but unlike
        // UserChargeInfoChange it does not run the one-shot auto actions.
        if (mContact != null && mContact.getRyId().equals(event.getRyId())) {
            getPresenter().updateChargeInfo(event.getChargeInfo());
            mControlPanel.setCharge(event.getChargeInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userChangeEvent(UserChangeEvent event) {
        // A refetch reruns the whole of onGetContactInfoSuccess (messages, banners, hello text),
        // but charge info only while isFirstTime is set.
        if (mType == Values.PRIVATE_CONVERSATION_TYPE || mType == Values.SYSTEM_CONVERSATION_TYPE) {
            if (mContact != null && canReFetchContactInfo() && event.getUserIds().contains(mContact.getUserId())) {
                getTargetInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChargeInfoChange(UserChargeInfoChangeEvent event) {
        if (mContact != null && event.getUserId() == mContact.getUserId()) {
            // Matched by user id, and routed through onGetChargeInfoSuccess so any auto action
            // still pending is fired.
            onGetChargeInfoSuccess(event.getChargeInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipChange(VipChangeEvent event) {
        // VIP changes and rewards can change the price, so the charge info is fetched again.
        if (mContact != null) getPresenter().getChargeInfo(mContact.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRewardEvent(GetRewardEvent event) {
        if (mContact != null) getPresenter().getChargeInfo(mContact.getUserId());
    }

    private boolean isXiaomishu() {
        // Depends on mContact, so it stays false until the contact has loaded.
        return mContact != null && User.getSystemUserByUid(mContact.getUserId()) != null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVideoCallEvent(OpenCallActivityEvent event) {
        // An incoming video call updates the panel and stops any accost voice recording in
        // progress.
        mControlPanel.videoCallComing();
        mAccostVoiceRecordView.stopRecording();
    }

    @Override
    public void onGetCommonWords() {
        getPresenter().getCommonWords();
    }

    @Override
    public void showCommonWordsPanel(List<String> commonWordList, List<Integer> leftChanceList) {
        // The dialog registers this activity as its listener through reg.
        ChatCommonWordsDialog.Companion.show(getSupportFragmentManager(), commonWordList, leftChanceList)
                .reg(this);
    }

    @Override
    public void onVideoCall() {
        // The click is logged to analytics even when call() returns early because of its guards.
        // The type value is "1" for video and "2" for voice, and the uid is empty when no contact
        // is loaded.
        call(ImCallMessageBean.CallType.CALL_VIDEO, mContact);
        HashMap<String, String> eventValue = new HashMap<>();
        eventValue.put("uid", mContact == null ? "" : String.valueOf(mContact.getUserId()));
        eventValue.put("type", "1");
        Analytics.getInstance().trackClick("612", eventValue);
    }

    @Override
    public void onVoiceCall() {
        call(ImCallMessageBean.CallType.CALL_VOICE, mContact);
        HashMap<String, String> eventValue = new HashMap<>();
        eventValue.put("uid", mContact == null ? "" : String.valueOf(mContact.getUserId()));
        eventValue.put("type", "2");
        Analytics.getInstance().trackClick("612", eventValue);
    }

    @Override
    public void softKeyboardShow() {
    }

    @Override
    public void softKeyboardHide() {
    }

    @Override
    public void setRightButton() {
    }

    @Override
    public void doGiftAnimation(final String giftID) {
        ((SvgaPlayPresenter) getExtendPresenter(SvgaPlayPresenter.class)).loadAnimPlayer(giftID);
    }

    @Override
    public void dismissBottomBar() {
        if (mControlPanel != null) {
            mControlPanel.dismissBottomPanel();
        }
    }

    @Override
    public void showGiftGuide() {
        LogUtil.i("chat_message", "\u5bf9\u65b9\u6ca1\u6709\u56de\u6d88\u606f");
    }

    @Override
    public void hideGifeGuide() {
        getPresenter().cancelGiftGuide();
    }

    @Override
    public void sendMsgSuccss(DisplayMessage msg, UserBase contact) {
        LogUtil.i("chat_message", "\u53d1\u9001\u6d88\u606f\u4e86");
        isShowSayHello = false;
        mIsSendMsgToday = true;
        if (msg.getContent() instanceof ImGiftBean) {
            hideGifeGuide();
        } else {
            showGiftGuideView();
        }
        getIntimateDegree();

        // For Mcn or online-master users whose control panel is hidden,
        // showVoiceAccostPanel(false) brings the control panel back and hides the voice recorder.
        if ((UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) && mControlPanel.getVisibility() != View.VISIBLE) {
            showVoiceAccostPanel(false, null);
        }
    }

    @Override
    public UserBase getUserBase() {
        if (mContact != null) {
            return mContact;
        } else {
            return null;
        }
    }

    @Override
    public String getUserName() {
        // Returns an empty string rather than null before the contact loads.
        if (mContact != null) {
            return mContact.getShowRemarkName();
        } else {
            return "";
        }
    }

    private void getIntimateDegree() {
        if (mPresenter != null && mContact != null) {
            ((IPrivateConversationPresenter) mPresenter).getIntimateDegree(mContact.getUserId(), true, false);
        }
    }

    @Override
    public void handleCall(UserBase mTargetBean, ImCallMessageBean.CallType voiceType) {
        call(voiceType, mTargetBean);
    }

    @Override
    public void hideSayHiAccostView() {
        // The hidden state is saved in a preferences file named by mTargetId, so
        // checkShowMaleAccostView keeps the view hidden on later visits to this chat.
        if (mSayHiAccost.getVisibility() == View.VISIBLE) {
            SPUtils.getInstance(mTargetId)
                    .put("KEY_MALE_SAYHI_ACCOST", true);
            mSayHiAccost.setVisibility(View.GONE);
        }
    }

    private void checkShowMaleAccostView() {
        // Shown to non-Mcn users whose per-target flag is not yet set; the texts requested here
        // come back through showSayHiAccostView.
        if (UserManager.getInstance().getUserInfo() != null && !UserManager.getInstance().getUserInfo().isMcnUser() && !SPUtils.getInstance(mTargetId).getBoolean("KEY_MALE_SAYHI_ACCOST", false)) {
            mSayHiAccost.setVisibility(View.VISIBLE);
            ((IPrivateConversationPresenter) mPresenter).getMaleAccostTexts();
        } else {
            mSayHiAccost.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSayHiAccostView(VerifyInfoBean.MaleAccostInfo maleAccostInfo) {
        mSayHiAccost.setMaleAccostInfo(maleAccostInfo);
    }

    // says hi to a contact at most once a day
    private void autoSayHi(UserBase contact) {
        // Mcn users never send the daily hi.
        if (UserManager.getInstance().getUserInfo().isMcnUser())
            return;

        long myId = UserManager.getInstance().getUserInfo().userId;
        long contactId = contact.getUserId();
        String now = TimeUtil.getTodayDate();

        // The file is named "<myId>_hi", the key is the contact id, and the value is the last date
        // sent. For example, user 10 chatting with 20 reads key "20" from file "10_hi"; if it
        // equals today's date, nothing happens.
        String lastSendTime = SPUtils.getInstance(myId + "_hi").getString("" + contactId, "");
        if (now.equals(lastSendTime)) return;

        mPresenter.firstOpenChatSayHi(contactId);

        // The date is stored as soon as the request is issued, without waiting for its result.
        SPUtils.getInstance(myId + "_hi").put("" + contactId, now);
    }

    @Override
    public void onClickUpgradeVersion() {
        ((IPrivateConversationPresenter) mPresenter).checkNewVersion();
    }

    @Override
    public void showAppUpdateDialog(@NotNull AppUpdateInfo appUpdateInfo) {
        UpdateVersionDialog.Companion.show(getSupportFragmentManager(), appUpdateInfo);
    }

    @Override
    public void onClickTipItem() {
    }

    @Override
    public void onGetVipInfoSuccess(VipManager.VipInfo vipInfo, ChargeInfo chargeInfo) {
    }

    @Override
    public void showFreeChance(@Nullable FreeChanceCheck bean) {
        // A null bean leaves the panel unchanged.
        if (bean != null) {
            mControlPanel.showFreeChance(bean);
        }
    }

    @Override
    public void onShowGiftHorizontalAnimation(GiftBean gift) {
        // The current user is shown as the sender of the horizontal gift animation.
        mGiftAnimationView.enqueueGift(UserBase.fromUser(UserManager.getInstance().getUserInfo()), gift);
    }

    /**
     * initAnimPlayer builds a new player for every play and releases the previous one, so at most
     * one animation view is attached at a time.
     */
    @Override
    public void onPlayAnim(int type, @NotNull Object data) {
        LogUtil.d(TAG, "onPlayAnim()");
        initAnimPlayer(type);

        View giftAnimPlayerView = null;
        if (mGiftAnimPlayer != null) {
            giftAnimPlayerView = mGiftAnimPlayer.getView();
        }

        // Returns when the factory gave no player or no view, so play is never called without an
        // attached view.
        if (giftAnimPlayerView == null) return;
        if (giftAnimPlayerView.getParent() == null) {
            // The view covers the whole window and dims what lies behind it by 0.6. The
            // not-touchable and not-focusable flags let touches and focus pass through to the chat
            // below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
            params.dimAmount = 0.6f;
            getWindowManager().addView(giftAnimPlayerView, params);
        }

        // Playback starts only after the view is attached.
        mGiftAnimPlayer.play(data);
    }

    public void initAnimPlayer(int type) {
        LogUtil.d(TAG, "initAnimPlayer() type== " + type);
        // The previous player is released and then detached; this order is the reverse of
        // onDestroy's, and both end with the old view off the window.
        if (mGiftAnimPlayer != null) {
            mGiftAnimPlayer.release();
            removeGiftAnimPlayer();
        }

        AnimPlayerFactory factory = new AnimPlayerFactory();
        // The completion callback detaches the view and releases whichever player mGiftAnimPlayer
        // holds when playback ends.
        mGiftAnimPlayer = factory.create(type, this, this, () -> {
            LogUtil.d(TAG, "onPlayComplete()");
            removeGiftAnimPlayer();

            if (mGiftAnimPlayer != null) {
                mGiftAnimPlayer.release();
            }
        });
    }

    private void removeGiftAnimPlayer() {
        View giftAnimPlayerView = null;
        if (mGiftAnimPlayer != null) {
            giftAnimPlayerView = mGiftAnimPlayer.getView();
        }

        // Removes the view only while it has a parent, so repeated calls from completion and
        // onDestroy are harmless.
        if (giftAnimPlayerView != null && giftAnimPlayerView.getParent() != null) {
            getWindowManager().removeView(giftAnimPlayerView);
        }
    }

    @Override
    public void onSendFailed() {
    }

    @Override
    public void onUploadSuccess(@NonNull String url, long duration) {

    }

    @Override
    public void onGetAccostChanceCount(int accostCount, boolean isSendMsgToday) {
        // Overwrites both values with the server's view, including any local true set by a send
        // earlier in the session.
        mAccostCount = accostCount;
        mIsSendMsgToday = isSendMsgToday;
    }

    public void sendVipMessage(ImVipBean.VipType vipType, String vipCardId) {
        ((PrivateConversationPresenterImpl) getPresenter()).toSendVip(mType, mTargetId, vipType, vipCardId, mContact, mAdapter, mLayoutManager, mData);
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code OK on request 10001 may carry a flag asking for the insufficient-balance
        // dialog; "is_video" chooses between the video and voice versions.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            boolean showInsufficientDialog = data.getBooleanExtra("show_insufficitentdialog", false);
            if (showInsufficientDialog) {
                showInsufficientDialog(data.getBooleanExtra("is_video", false));
            }
        }
        LogUtil.d(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Request 300 returns one file path, and request 2000 returns a list of image paths; both
        // go to sendMessageInfo.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                String fileName = data.getStringExtra("filePath");
                LogUtil.d(TAG, "拍照返回:" + fileName);
                List<String> images = new ArrayList<>();
                // An empty or missing path leaves the list empty, and sendMessageInfo then does
                // nothing.
                if (fileName != null && !fileName.isEmpty()) {
                    images.add(fileName);
                }
                sendMessageInfo(images);
            } else if (requestCode == 2000) {
                ArrayList<String> path = data.getStringArrayListExtra("key_image_list");
                LogUtil.d(TAG, "相册返回:" + path.toString());
                sendMessageInfo(path);
            }
        }
    }

    private void showInsufficientDialog(boolean isVideo) {
        if (isVideo) {
            MessageDiamondManager.showCallInsufficientDialog(PrivateConversationActivity.this, vchat.common.R.string.videocall_insufficient_hint, "1");
        } else {
            MessageDiamondManager.showCallInsufficientDialogAlt(PrivateConversationActivity.this, vchat.common.R.string.voicecall_insufficient_hint, "1");
        }
    }

    private void sendMessageInfo(List<String> paths) {
        // A null or empty list sends nothing. Otherwise each path becomes one image media content,
        // and all of them travel in a single SendImagesEvent; for example, two paths give one
        // event with two contents.
        if (paths == null || paths.size() == 0) {
            return;
        }
        SendImagesEvent event = new SendImagesEvent();
        ArrayList<MessageMediaContent> selectedList = new ArrayList<>();
        for (String path : paths) {
            MessageMediaContent mediaContent = new MessageMediaContent();
            mediaContent.setMediaType(MessageMediaContent.MEDIA_TYPE_IMAGE);
            mediaContent.setMediaPath(path);
            selectedList.add(mediaContent);
        }
        event.setMediaContents(selectedList);
        EventBus.getDefault().post(event);
    }

    @Override
    void onGetMessage(DisplayMessage message) {
        LogUtil.i("chat_message", "content==" + message.getContent().toString());
        // Only messages of this conversation count: they hide the say-hello prompt and cancel the
        // gift guide.
        if (getPresenter().isConversationMsg(message)) {
            hideSayHello();
            getPresenter().cancelGiftGuide();
            // The control panel is restored only for a message the current user sent (not
            // received), of a type isNormalMessage accepts, for Mcn or online-master users, and
            // while the panel is hidden.
            if (!checkIsReceive(message) && isNormalMessage(message.getContent()) && (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) && mControlPanel.getVisibility() != View.VISIBLE) {
                showVoiceAccostPanel(false, null);
            }
        }
    }

    boolean isNormalMessage(MessageContent messageContent) {
        if (messageContent != null) {
            // Matches exactly the ten content classes listed; null content or any other type
            // returns false.
            if (messageContent instanceof ImCallMessageBean
                    || messageContent instanceof ImImageBean
                    || messageContent instanceof ImVideoBean
                    || messageContent instanceof ImVoiceBean
                    || messageContent instanceof ImAutoVoiceBean
                    || messageContent instanceof ImTextBean
                    || messageContent instanceof ImGiftBean
                    || messageContent instanceof ImAccostNotifyBean
                    || messageContent instanceof ImUserNtfBean
                    || messageContent instanceof ImTipBean) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGetMessageInfoSuccess(DisplayMessage message) {
        // The real message goes through the base handler first; an extra tip is only considered
        // afterwards.
        super.onGetMessageInfoSuccess(message);
        // Extra handling applies only to received messages of this conversation that have content.
        if (getPresenter().isConversationMsg(message)
                && checkIsReceive(message) && message.getContent() != null) {
            String extra = "";
            int msgType = 0;
            if (message.getContent() instanceof ImTextBean) {
                extra = ((ImTextBean) message.getContent()).extra;
                msgType = ((ImTextBean) message.getContent()).msg_type;
            } else if (message.getContent() instanceof ImImageBean) {
                extra = ((ImImageBean) message.getContent()).extra;
            } else if (message.getContent() instanceof ImVoiceBean) {
                extra = ((ImVoiceBean) message.getContent()).extra;
            }

            // The extra and type are read first, but anyone who is not an Mcn user, and any
            // message without an extra, stops here.
            if (!UserManager.getInstance().getUserInfo().isMcnUser() || TextUtils.isEmpty(extra)) {
                return;
            }

            ImExtraBean extraBean = new ImExtraBean(extra);
            // A positive type in the extra overrides the text bean's msg_type. For example, a text
            // with msg_type 0 and an extra type of 20 takes the 20 branch; types other than 2 and
            // 20 add nothing.
            if (extraBean.getMsg_type() > 0) msgType = extraBean.getMsg_type();

            if (msgType == 2) {
                // For type 2, a synthetic message carrying the extra's tip text is fed to the same
                // base handler as a real message.
                ImCommonStructBean contentBean = ImCommonStructBean.obtain(String.valueOf(extraBean.getTip_msg()));
                DisplayMessage replyMsg = new DisplayMessage();
                replyMsg.setContent(contentBean);
                super.onGetMessageInfoSuccess(replyMsg);
            } else if (msgType == 20) {
                ImCommonStructBean contentBean = ImCommonStructBean.obtain(StringUtils.getString(R.string.im_replay_timeout_no_award));
                DisplayMessage replyMsg = new DisplayMessage();
                replyMsg.setContent(contentBean);
                // For type 20, the presenter decides about the progress panel before the timeout
                // notice is added.
                getPresenter().checkIsShowPanelProcess(message);

                super.onGetMessageInfoSuccess(replyMsg);
            }
        }
    }

    @Override
    public void showPanelViewProgress(int elapsedSeconds) {
        // Starts only when no countdown is running and RongyunUtily has a received time stored for
        // this target; calls made while a countdown runs are ignored.
        if (this.timer == null && RongyunUtily.getInstance().targetReceivedTimes.get(mTargetId) != null) {
            mProgressLayer.setVisibility(View.VISIBLE);
            // The countdown runs for (60 - elapsedSeconds) seconds and ticks once a second. For
            // example, elapsedSeconds = 15 gives 45000 ms; the first tick has millisUntilFinished = 45000, so the bar
            // shows 60 - 45 = 15 and the label reads "45s". The bar moves toward 60 as time runs
            // out. An elapsedSeconds of 60 or more gives a duration of zero or less.
            this.timer = new CountDownTimer((60 - elapsedSeconds) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast applies to millisUntilFinished before the division, so the result is whole seconds,
                    // and the progress is the number of seconds already used out of 60.
                    mPictureProgress.setProgress(60 - (int) millisUntilFinished / 1000);
                    mProgressBarTime.setText(String.format("%ds", (int) millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    hidePanelViewProgress();
                }
            }.start();
        }
    }

    @Override
    public void hidePanelViewProgress() {
        // Removing the stored time stops showPanelViewProgress from restarting until a new entry
        // is recorded. Nulling the timer lets a later countdown start; this runs from onFinish as
        // well.
        RongyunUtily.getInstance().targetReceivedTimes.remove(mTargetId);
        mProgressLayer.setVisibility(View.GONE);
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    public Boolean isPanelViewProgressShow() {
        // Returns false when the layer view is absent.
        return mProgressLayer != null && mProgressLayer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showUserInfoBanner(UserInfoBanner info) {
        // A null or empty tag list hides the banner instead of showing an empty one.
        if (info.getTagList() == null || info.getTagList().size() == 0) {
            mUserInfoBannerView.setVisibility(View.GONE);
            return;
        }
        mUserInfoBannerView.setVisibility(View.VISIBLE);
        mUserInfoBannerView.setData(info, mContact);
        // Posted to the view's queue so the scroll runs after the visibility change has been
        // handled.
        mUserInfoBannerView.post(() -> scrollToBottom());
    }

    @Override
    public void showVoiceAccostPanel(boolean show, List<VoiceContent> voiceContents) {
        // true swaps the control panel for the voice recorder filled with the given voices, and
        // false swaps them back; either way the list then scrolls to the end.
        if (show) {
            mControlPanel.setVisibility(View.GONE);
            mAccostVoiceRecordView.setVisibility(View.VISIBLE);
            mAccostVoiceRecordView.setData(voiceContents);
        } else {
            mControlPanel.setVisibility(View.VISIBLE);
            mAccostVoiceRecordView.setVisibility(View.GONE);
        }
        if (mLayoutManager != null && mData != null)
            mLayoutManager.scrollToPosition(mData.size());
    }

    @Override
    public boolean needPromoteAccostCount() {
        // Example: an Mcn user who has not sent today, with degree 0 and 0 chances left, gets
        // true; with 3 chances left, the result is false.
        return isMcnUser() && !mIsSendMsgToday && mIntimateDegree == 0 && mAccostCount <= 0;
    }

    private boolean needCheckAccostChance() {
        // The same test as needPromoteAccostCount, without the chance count; it decides whether
        // the count is requested at all.
        return isMcnUser() && !mIsSendMsgToday && mIntimateDegree == 0;
    }

    private boolean isMcnUser() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        return userInfo != null && userInfo.isMcnUser();
    }

    private void showGiftGuideView() {
        // Runs once per screen: only on the first send, and only when the say-hello prompt is not
        // showing; clearing isFistSendMsg blocks later calls.
        if (!isShowSayHello && isFistSendMsg) {
            isFistSendMsg = false;
            if (isHeterosexual) {
                ((PrivateConversationPresenterImpl) getPresenter()).checkIsHasOtherMsgAndHasGistMsg(mData, true);
            }
        }
    }

    /**
     * A single-button dialog whose cancel callback closes the chat screen.
     */
    @Override
    public void showForbidDialog() {
        InterruptTipDialog.InterruptTipsDialogBuilder builder = InterruptTipDialog.builder();
        builder.setContent("\u8be5\u7528\u6237\u6d89\u5acc\u8fdd\u89c4\u5df2\u88ab\u5c01\u7981");
        builder.setConfirmText("\u77e5\u9053\u4e86");
        builder.setSingleButton(true);
        builder.setListener(new InterruptTipDialog.IInterrupt() {
            @Override
            public void onCancel() {
                finish();
            }
        });
        builder.build(this).show();
    }

    @Override
    public void onSendMessageError() {
        // The presenter's send error is answered with the verify dialog, using type 4 instead of
        // the type 3 used by the permission checks.
        MasterVerify2Dialog.Companion.show(getSupportFragmentManager(), 4);
    }

    @Override
    public void onGetTurntableData(List<KBanner> data) {
        mLuckyTurntableView.setVisibility(View.VISIBLE);
        mLuckyTurntableView.setData(data);
        // Closing hides the view and clears the shared ConfigManager flag, so
        // onGetContactInfoSuccess stops fetching turntable data.
        mLuckyTurntableView.registerCloseCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mLuckyTurntableView.setVisibility(View.GONE);
                ConfigManager.getInstance().enabledFlag = false;
                return null;
            }
        });
    }

    @Override
    public void showReplyReward(ReplyReward reward, boolean isShowReward) {
        // A null reward or a total of 0 or less changes nothing; otherwise the task view is
        // updated, and the reward popup appears only when isShowReward is true.
        if (reward == null || reward.getTotalNum() <= 0) return;
        mMsgReplyTaskView.setData(reward);
        if (isShowReward) {
            mMsgReplyRewardView.setReplyRewardNum(reward.getRewardNum());
            mMsgReplyRewardView.show();
        }
    }
}
