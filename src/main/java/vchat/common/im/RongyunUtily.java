/*
 * Wraps the RongIMClient SDK as a lazily created singleton. It connects the signed-in user, turns
 * SDK messages and conversations into DisplayMessage and DisplayConversation objects with user
 * info attached, and sends, inserts, recalls and deletes messages. Incoming messages enter through
 * the receive listener set in registerListeners, which routes each content type to an EventBus
 * event, a manager or a dialog. Chat content goes instead to handleNormalMessage and then to
 * dispatchPersonalMessage, which posts a GetMessageEvent and raises a notification. Outgoing
 * messages are usually inserted locally first and then sent through SendMessageCallBack or
 * SendMediaMessageCallBack, which report attach, progress, success and failure to the caller and
 * as events. The static connected, imConnected and databaseOpened flags hold shared connection
 * state, and init or initAfterLogin must run before connecting so the context and custom message
 * types are set.
 */
package vchat.common.im;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.ServerTimeManager;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.RandomUtils;
import com.kevin.core.utils.TimeUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.call.NotifyCallCacheManager;
import vchat.common.callback.IRequestCallBack;
import vchat.common.constant.Values;
import vchat.common.entity.response.GiftBroadCast;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.BecomeGoddessEvent;
import vchat.common.event.CallBusyMessageEvent;
import vchat.common.event.CoinNotEnoughEvent;
import vchat.common.event.DynamicNotifyEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.GiftBroadCastEvent;
import vchat.common.event.ImFemaleTaskCompleteEvent;
import vchat.common.event.ImRedPacketReceiveEvent;
import vchat.common.event.ImRedPointEvent;
import vchat.common.event.ImServiceConnectChangeEvent;
import vchat.common.event.ImVideoForbiddenEvent;
import vchat.common.event.ImVideoViolationsEvent;
import vchat.common.event.MessageIntimateDegreeEvent;
import vchat.common.event.MsnAccostTimesEvent;
import vchat.common.event.OnlineUserStatusEvent;
import vchat.common.event.ParallelMatchEvent;
import vchat.common.event.RecallMessageEvent;
import vchat.common.event.RongyunDatabaseOpenedEvent;
import vchat.common.event.SendMessageEvent;
import vchat.common.event.SexWarningEvent;
import vchat.common.event.UpdateMessageReadStatusEvent;
import vchat.common.event.VerifyChangEvent;
import vchat.common.greendao.im.ImAccostAssistBean;
import vchat.common.greendao.im.ImAccostNotifyBean;
import vchat.common.greendao.im.ImActiveBean;
import vchat.common.greendao.im.ImAddressUserRegisterNtfBean;
import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImBonusDiamondTipBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCoinNotEnoughBean;
import vchat.common.greendao.im.ImCommonStructBean;
import vchat.common.greendao.im.ImExtraBean;
import vchat.common.greendao.im.ImFemaleTaskCompleteBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImGiftBroadCastBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImInvisibleTipBean;
import vchat.common.greendao.im.ImInviteNtfVisitor;
import vchat.common.greendao.im.ImLogMonitorMessageBean;
import vchat.common.greendao.im.ImMasterMatchBean;
import vchat.common.greendao.im.ImMatchCallMessageBean;
import vchat.common.greendao.im.ImMatchLikeBean;
import vchat.common.greendao.im.ImMsgUidBean;
import vchat.common.greendao.im.ImNtfMagicFace;
import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.ImRecommendFriendBean;
import vchat.common.greendao.im.ImRedEnvelopesRewardBean;
import vchat.common.greendao.im.ImRedPacketFromVideo;
import vchat.common.greendao.im.ImRedPacketReceiveBean;
import vchat.common.greendao.im.ImRedPointBean;
import vchat.common.greendao.im.ImRewardCountNtf;
import vchat.common.greendao.im.ImSexWarningBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImToBeGoddessBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVerificationNtfMessage;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVideoForbiddenBean;
import vchat.common.greendao.im.ImVideoViolationsBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.ImWainingBean;
import vchat.common.greendao.im.ImZanNtfBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.MsnAccostTimesBean;
import vchat.common.greendao.im.PaySuccessMessageBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.im.room.ImOnlineUserBean;
import vchat.common.greendao.im.room.ImParallelMatchBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.ParallelMatchHelper;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.log.monitor.MonitorDataManager;
import vchat.common.manager.AccostAssistManager;
import vchat.common.manager.CallHangupEvent;
import vchat.common.manager.CallHistoryManager;
import vchat.common.manager.CmdMessageManager;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.manager.MasterActiveManager;
import vchat.common.manager.MasterMatchManager;
import vchat.common.manager.RewardManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VideoConflictManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RongyunException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.StorageProvider;
import vchat.common.util.FMUtil;
import vchat.common.util.MessageNotificationSender;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.RedPacketFromVideoDialog;
import vchat.common.widget.dialog.RedPacketReceiveDialog;
import vchat.common.widget.dialog.WarningDialog;

public class RongyunUtily {
    /**
     * Created by the first getInstance call under the class lock and reused afterwards.
     */
    private static RongyunUtily instance;
    /**
     * Application context stored by init; wakeUpScreen and startCallActivity use it when an
     * incoming call is handled, so init must have run before any call invite arrives.
     */
    private Context context;
    /**
     * Call beans collected by cacheCallMessage, only while imConnected is true; the list is
     * created on the first cached call.
     */
    private ArrayList<ImCallMessageBean> callMessages;

    /**
     * Tracks the live IM link: set true by connect success, by the CONNECTED status and by any
     * received message, and set false on connect failure, disconnect, a bad token or a kick.
     */
    public static boolean connected = false;
    /**
     * Set true only by connect's success callback and never reset in this class; it gates
     * cacheCallMessage.
     */
    public static boolean imConnected = false;

    /**
     * Set when the database opens and on connect success, and cleared by logout.
     */
    public static boolean databaseOpened = false;

    /**
     * Hang-up call beans kept by cacheHangUpMessage; the list is created on the first call even
     * when the bean passed in is not a hang-up.
     */
    private ArrayList<ImCallMessageBean> hangUpMessages;

    /**
     * Maps a conversation target id to the received time of its latest fresh type-20 message,
     * filled by dispatchPersonalMessage. The 30 is only an initial capacity and entries are never
     * removed here. Putting an existing target again updates its time without moving it in
     * iteration order.
     */
    public final LinkedHashMap<String, Long> targetReceivedTimes = new LinkedHashMap<>(30);

    /**
     * Shared no-op callback for deleting call invites and sent busy replies, whose outcome is
     * ignored.
     */
    private final RongIMClient.ResultCallback<Boolean> deleteCallback = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
        }
    };

    /**
     * True unless the message targets the user's own Rong id outside a SYSTEM conversation; the
     * receive listener deletes and consumes the messages for which this is false. Example: a
     * PRIVATE message whose target equals the own id gives false, while the same target in a
     * SYSTEM conversation gives true.
     */
    private boolean isMessageForOthers(Message message) {
        return !message.getTargetId().equals(User.getHelper().getRyId())
                || message.getConversationType() == Conversation.ConversationType.SYSTEM;
    }

    /**
     * Keeps conversations with other targets and SYSTEM conversations aimed at the own id. Case by
     * case: SYSTEM with another target returns false at the first check, SYSTEM with the own id
     * returns true, non-system with another target returns true, and non-system with the own id
     * returns false.
     */
    private boolean isConversationForOthers(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM
                && (!conversation.getTargetId().equals(User.getHelper().getRyId()))) {
            return false;
        }
        return !conversation.getTargetId().equals(User.getHelper().getRyId()) ||
                conversation.getConversationType() == Conversation.ConversationType.SYSTEM;
    }

    /**
     * For a conversation whose latest message is a tip or notification type, replaces that latest
     * message with the newest message from history, using the default object-name filter of
     * getHistoryMessagesSync. Returns false, so toDisplayConversations drops the conversation,
     * when history is empty or any exception is thrown, including the RongyunException from a
     * failed query.
     */
    private boolean refreshLatestMessage(Conversation conversation) {
        try {
            if (conversation.getLatestMessage() instanceof ImUserNtfBean
                    || conversation.getLatestMessage() instanceof ImTipBean
                    || conversation.getLatestMessage() instanceof ImBonusDiamondTipBean
                    || conversation.getLatestMessage() instanceof ImRedEnvelopesRewardBean
                    || conversation.getLatestMessage() instanceof ImCommonStructBean) {
                // A far-future timestamp as beforeTime starts the query from the newest stored
                // message, and count 1 asks only for that one.
                List<Message> latestMessages = getHistoryMessagesSync(new Date(2100, 12, 12).getTime(),
                        Values.PRIVATE_CONVERSATION_TYPE,
                        conversation.getTargetId(),
                        1, null);
                if (latestMessages != null && latestMessages.size() > 0) {
                    Message latestMessage = latestMessages.get(0);
                    // Every latest-message field is copied so the conversation row shows the
                    // replacement's content, id, statuses, object name and time together.
                    conversation.setLatestMessage(latestMessage.getContent());
                    conversation.setLatestMessageId(latestMessage.getMessageId());
                    conversation.setReceivedStatus(latestMessage.getReceivedStatus());
                    conversation.setSentStatus(latestMessage.getSentStatus());
                    conversation.setReceivedStatus(latestMessage.getReceivedStatus());
                    conversation.setObjectName(latestMessage.getObjectName());
                    conversation.setReceivedTime(latestMessage.getReceivedTime());
                } else {
                    LogUtil.i("kevin_rongyun", "verify message,no last message ,not display");
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LogUtil.i("kevin_rongyun", "error:" + e.getMessage());
            return false;
        }
    }

    private void cacheCallMessage(ImCallMessageBean messageBean) {
        // Does nothing before the first successful connect, because imConnected is still false
        // until then.
        if (imConnected) {
            if (callMessages == null) {
                callMessages = new ArrayList<>();
            }
            callMessages.add(messageBean);
        }
    }

    /**
     * Sends a message whose local row already exists, as a task started by
     * RxTools2Kt.executeWithTag and tagged with this class. With a pre-handler, sending waits for
     * its ActionResult: non-null content replaces the message content and is sent, while null
     * leaves the message unsent in its SENDING row. Without a pre-handler the message is sent at
     * once.
     */
    private void sendPreparedMessage(final Message message, final int fakeId,
                                     final MessageExtra messageExtra,
                                     final SendMessageFollowUpBean followUpBean,
                                     final RongMessageCallback callback,
                                     final RongMessagePreHandler actionResultListener) {
        RxTools2Kt.executeWithTag(new IExec<Object>() {
            @Override
            public Object fetchValueSync() {
                if (actionResultListener != null) {
                    // 预处理完成后可能替换消息内容,再发送
                    actionResultListener.onPreHandle(new RongMessagePreHandler.ActionResult() {
                        @Override
                        public void onResult(MessageContent messageContent) {
                            if (messageContent != null) {
                                message.setContent(messageContent);
                                send();
                            }
                        }
                    });
                    // Returns right after starting the pre-handler; send then runs later on
                    // whatever thread calls onResult.
                    return null;
                }
                send();
                return null;
            }

            private void send() {
                // The caller gets a display message authored by the current user that carries the
                // same fakeId and extra used for the local row, so the two can be matched.
                DisplayMessage displayMessage = toSelfDisplayMessage(message);
                if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
                    ((BaseMediaMessageBean) displayMessage.getContent()).fakeId = fakeId;
                }
                if (messageExtra != null) {
                    displayMessage.setMessageExtra(messageExtra);
                }
                // Only upload-aware callbacks get onInsertSuccess, and they get it before the SDK
                // send starts.
                if (callback instanceof RongPreMessageCallbackWithUpload) {
                    ((RongPreMessageCallbackWithUpload) callback).onInsertSuccess(displayMessage);
                }
                // SENDING is set on the in-memory message before it is handed to the SDK.
                message.setSentStatus(Message.SentStatus.SENDING);
                String pushContent = PushUtil.buildPushText(message.getContent());
                String pushData = PushUtil.buildPushExtra(message.getContent());
                // Content extending BaseMessageBean goes through sendMessage; all other content
                // goes through sendMediaMessage with upload progress callbacks. Both callbacks
                // carry the fakeId and followUpBean.
                if (message.getContent() instanceof BaseMessageBean) {
                    RongIMClient.getInstance().sendMessage(message, pushContent, pushData,
                            new SendMessageCallBack(callback, fakeId, followUpBean));
                } else {
                    RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData,
                            new SendMediaMessageCallBack(callback, fakeId, followUpBean));
                }
            }

            @Override
            public void onGetValueSuccessful(Object o) {
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }
        }, RongyunUtily.class);
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one
     * instance.
     */
    public static RongyunUtily getInstance() {
        if (instance == null) {
            synchronized (RongyunUtily.class) {
                if (instance == null) {
                    instance = new RongyunUtily();
                }
            }
        }

        return instance;
    }

    /**
     * Verification types 1 to 3 refresh the user profile and post VerifyChangEvent. Every
     * verification message, whatever its type, then goes through handleNormalMessage like chat
     * content. Example: type 2 syncs and posts, while type 4 only continues to
     * handleNormalMessage.
     */
    private void handleVerificationMessage(Message message, int left) {
        ImVerificationNtfMessage imVerificationNtfMessage = (ImVerificationNtfMessage) message.getContent();
        LogUtil.i("Rongyun_eddie", imVerificationNtfMessage + "");

        if (imVerificationNtfMessage.getVerification_type() >= 1
                && imVerificationNtfMessage.getVerification_type() <= 3) {

            UserManager.getInstance().syncUserInfo();
            EventBus.getDefault().post(new VerifyChangEvent());
        }
        handleNormalMessage(message, left);
    }

    /**
     * Attaches the peer to the call bean so the call screen has its profile, then lets CallManager
     * take the incoming call with the stored context.
     */
    private void startCallActivity(Context context, ImCallMessageBean callMessage, UserBase sendToContact, int messageId) {
        callMessage.sendToContact = sendToContact;
        CallManager.getInstance().receiveCall((callMessage), context);
    }

    /**
     * Updates reward counters in a task started by RxTools2Kt.exec. module_type 1 feeds the newbie
     * counter and 2 the nearby counter; other module types are skipped. The returned false is not
     * used.
     */
    private void handleRewardCount(final ImRewardCountNtf imRewardCountNtf) {
        RxTools2Kt.exec(new IExec<Boolean>() {
            @Override
            public void onGetValueSuccessful(Boolean aBoolean) {
            }

            @Override
            public Boolean fetchValueSync() {
                for (ImRewardCountNtf.Item item : imRewardCountNtf.getData()) {
                    if (item.getModule_type() == 1) {
                        RewardManager.getInstance().updateRewardCount("newbie",
                                item.getReward_count(), StorageProvider.getInstance().resolveContext(null), true);
                    } else if (item.getModule_type() == 2) {
                        RewardManager.getInstance().updateRewardCount("nearby",
                                item.getReward_count(), StorageProvider.getInstance().resolveContext(null), true);
                    }
                }
                return false;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }
        });
    }

    /**
     * Handles one call-signal message. Its age is the server time minus the sent time, in whole
     * seconds. Invites are acted on and then deleted, while hang-ups and busy replies are marked
     * read and continue to dispatchPersonalMessage.
     */
    private void handleCallMessage(Message message, int left, UserBase userBase) {
        long handle_time = System.currentTimeMillis();
        long current_time = ServerTimeManager.getInstance().getServerTime();
        // Integer division truncates to whole seconds. A message sent 75,000 ms before the server
        // time gives 75 and counts as over time, while 60,999 ms gives 60 and is still accepted.
        long intervalTime = (current_time - message.getSentTime()) / 1000;
        ImCallMessageBean imCallMessageBean = (ImCallMessageBean) message.getContent();
        LogUtil.d("Rongyun_eddie", "收到了电话消息 uid" + imCallMessageBean.toString() + " leftCount:" + left + " senttime:" + message.getSentTime() + " server time:" + current_time + " intervalTime:" + intervalTime);
        // isOverTime does not stop this method. handleOnlineCallMessage ignores over-time invites
        // but still applies hang-up and busy signals.
        boolean isOverTime = false;
        if (intervalTime > 60L) {//超过了一分钟,不处理这个来电
            LogUtil.d("Rongyun_eddie", "  来电时间超过一分钟了,不处理");
            Map<String, String> param = new HashMap<String, String>();
            param.put("desc", "来电时间超过一分钟了,不处理");
            Analytics.getInstance().trackClick("911119", param);
            isOverTime = true;
        }
        //有未读消息的时候也处理,并缓存下
        if (left > 0) {
            // While more messages of the current batch are still pending, the call is cached and
            // handled as well; stale invites are dropped by the age check.
            cacheCallMessage(imCallMessageBean);
            handleOnlineCallMessage(imCallMessageBean, userBase, message.getTargetId(), message.getMessageId(), isOverTime);
            // cacheHangUpMessage keeps only hang-up beans; invites and busy replies passed to it
            // are not stored.
            cacheHangUpMessage(imCallMessageBean);
        } else {
            // With no backlog, this elapsed-time check chooses between only caching the bean and
            // acting on it at once.
            if ((handle_time - 0) < 3000) {//启动没三秒的,缓存下
                cacheCallMessage(imCallMessageBean);
            } else {
                handleOnlineCallMessage(imCallMessageBean, userBase, message.getTargetId(), message.getMessageId(), isOverTime);
                cacheHangUpMessage(imCallMessageBean);
            }
        }
        ImCallMessageBean.CallType callType = imCallMessageBean.callType;
        // Video and voice invites are deleted from local storage and return here, so they produce
        // no message event and no notification.
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO || callType == ImCallMessageBean.CallType.CALL_VOICE) {
            //来电消息不保存到本地,这里删除
            RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, deleteCallback);
            return;
        } else if (callType == ImCallMessageBean.CallType.CALL_HANG_UP) {
            // A hang-up clears any pending call notification cached under this peer's Rong id.
            NotifyCallCacheManager.getInstance().removeCache(userBase.getRyId());
            ImCallMessageBean callMessageBean = (ImCallMessageBean) message.getContent();
            // Only hang-ups with is_bridge above 0 post CallHangupEvent and are marked read.
            if (callMessageBean.is_bridge > 0) {
                EventBus.getDefault().post(new CallHangupEvent());
                // setRead changes the flag on the message itself, so the ReceivedStatus copied
                // from it and stored through the SDK carries the read flag.
                message.getReceivedStatus().setRead();
                RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(),
                        new Message.ReceivedStatus(message.getReceivedStatus().getFlag()), null);
            }
        } else if (callType == ImCallMessageBean.CallType.CALL_BUSY) {
            message.getReceivedStatus().setRead();
            RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(),
                    new Message.ReceivedStatus(message.getReceivedStatus().getFlag()), null);
        }
        dispatchPersonalMessage(message, userBase, left);
    }

    /**
     * Converts fetched messages for a callback. With no callback nothing happens, and a null list
     * answers at once with an empty list on the calling thread. Otherwise toDisplayMessages runs
     * through RxTools2Kt.execute and its result is delivered only when non-null.
     */
    private void convertAndCallback(final List<Message> messages, final int type, final String targetId, final IRequestCallBack callback) {
        if (callback != null) {
            if (messages == null) {
                callback.onSuccess(new ArrayList<DisplayMessage>());
                return;
            }
            RxTools2Kt.execute(new IExec<List<DisplayMessage>>() {
                @Override
                public void onGetValueSuccessful(List<DisplayMessage> displayMessages) {
                    if (displayMessages != null) {
                        callback.onSuccess(displayMessages);
                    }
                }

                @Override
                public List<DisplayMessage> fetchValueSync() {
                    return toDisplayMessages(messages, type, targetId);
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                }
            });
        }
    }

    /**
     * Looks up the peer's UserBase on a worker, else fetches it, then dispatches.
     */
    private void handleNormalMessage(Message message, int left) {
        Log.e("eddie_vv", "handlerNormalMessage: 处理普通的消息--->" + message.getContent().getClass().getSimpleName() + ",leftCount--->" + left);
        if (message.getContent() instanceof ImUserNtfBean) {
            LogUtil.i("kevin_rongyun", "USER_NTF message :" + ((ImUserNtfBean) message.getContent()).data
                    + " senderUserId:" + message.getSenderUserId());
        }
        if (message.getContent() instanceof ImTextBean) {
            if (((ImTextBean) message.getContent()).msg_type == 2) {
                LogUtil.i("kevin_rongyun", "RED_ENVELOPES message :" + ((ImTextBean) message.getContent()).extra
                        + " senderUserId:" + message.getSenderUserId());
            }
        }
        Log.e("eddie_vv", "handlerNormalMessage: targetId: " + message.getTargetId() + " senderUserId:" + message.getSenderUserId());
        // The peer is the conversation target when the signed-in user sent the message, otherwise
        // the sender. Example: own id A sending to B resolves B, and a message from B also
        // resolves B.
        String targetId = message.getSenderUserId().equals(UserManager.getInstance().getUserInfo().ryId) ? message.getTargetId() : message.getSenderUserId();
        // The sender lookup runs as a tagged RxTools2Kt task, so the accost hand-off below runs on
        // the calling thread without waiting for it.
        RxTools2Kt.executeWithTag(new ResolveSenderExec(this, targetId, message, left), RongyunUtily.class);
        if (message.getContent() instanceof ImAccostNotifyBean) {
            ParallelMatchHelper.Companion.getInstance().onAccostNotify((ImAccostNotifyBean) message.getContent());
        }
    }

    /**
     * Hands an invite notification to the relation provider in a tagged RxTools2Kt task; results
     * and errors are ignored.
     */
    private void handleInviteNotify(final ImInviteNtfVisitor ntfBean) {
        LogUtil.i("Rongyun_eddie", ntfBean + "");

        RxTools2Kt.executeWithTag(new IExec<Void>() {
            @Override
            public Void fetchValueSync() {
                ProviderFactory.getInstance().getRelationProvider()
                        .handleInviteNotify(ntfBean);

                return null;
            }

            @Override
            public void onGetValueSuccessful(Void voids) {
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }
        }, RongyunUtily.class);
    }

    /**
     * Refreshes VIP state after a pay notice. A null bean or one that is not a task reward counts
     * as an order message. Example: a task reward passes false to refreshAndNotify.
     */
    private void handlePaySuccess(final PaySuccessMessageBean paySuccessMessage) {
        RxTools2Kt.execute(new IExec<Object>() {
            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }

            @Override
            public void onGetValueSuccessful(Object o) {
            }

            @Override
            public Object fetchValueSync() {
                boolean isOrderMessage = paySuccessMessage == null || !paySuccessMessage.isTaskReward();
                VipManager.Companion.getInstance().refreshAndNotify(isOrderMessage);
                return null;
            }
        });
    }

    /**
     * Builds display conversations in three passes. It filters with isConversationForOthers and
     * refreshLatestMessage, loads all target users in one loadUsers call, and keeps only
     * conversations whose user was found. Conversations without a loaded user are left out of this
     * result and a ContactUpdateManager fetch is started for each of them. A null input gives an
     * empty list, and input order is kept.
     */
    private List<DisplayConversation> toDisplayConversations(List<Conversation> conversations) {
        if (conversations == null) {
            return new ArrayList<>();
        }

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        List<DisplayConversation> validConversations = new ArrayList<>(conversations.size());
        ArrayList<String> userIds = new ArrayList<>();
        for (Conversation conversation : conversations) {
            // isConversationForOthers is checked first, so refreshLatestMessage only queries
            // history for conversations that pass it.
            if (isConversationForOthers(conversation) && refreshLatestMessage(conversation)) {
                validConversations.add(DisplayConversation.obain(conversation));
                userIds.add(conversation.getTargetId());
            }
        }
        Map<String, UserBase> userMap = null;
        // loadUsers is skipped when nothing passed the filter, leaving userMap null so every
        // conversation takes the fetch branch below.
        if (userIds.size() != 0) {
            userMap = ProviderFactory.getInstance().getRelationProvider().loadUsers(userIds);
        }
        List<DisplayConversation> results = new ArrayList<>(conversations.size());
        for (int index = 0, count = validConversations.size(); index < count; index++) {
            DisplayConversation displayConversation = validConversations.get(index);
            if (userMap != null) {
                UserBase conversationUser = userMap.get(displayConversation.getTargetId());
                if (conversationUser != null) {
                    displayConversation.setConversationUser(conversationUser);
                    if (displayConversation.getMessage() != null) {
                        // The latest message's author is the contact when it came from the target,
                        // otherwise the signed-in user.
                        if (displayConversation.getTargetId().equals(displayConversation.getSenderUserId())) {
                            displayConversation.setMessageUser(conversationUser);
                        } else {
                            displayConversation.setMessageUser(UserBase.fromUser(userInfo));
                        }
                    }
                    results.add(displayConversation);
                } else {
                    // A missing user is fetched by Rong id for a later refresh, and this
                    // conversation is not returned now.
                    ContactUpdateManager.getInstance().getUserByRyId(displayConversation.getTargetId(), null);
                }
            } else {
                ContactUpdateManager.getInstance().getUserByRyId(displayConversation.getTargetId(), null);
                LogUtil.w("kevin_rongyun", "没有用户信息，先不展示了");
            }
        }
        return results;
    }

    /**
     * Converts one message. When toDisplayMessages gives nothing, as for another conversation type
     * or an uncached contact, a bare DisplayMessage without user info is returned instead of null.
     */
    final DisplayMessage toDisplayMessage(Message message) {
        List<Message> messages = new ArrayList<>(1);
        messages.add(message);
        List<DisplayMessage> displayMessages = toDisplayMessages(messages,
                message.getConversationType().getValue(), message.getTargetId());
        DisplayMessage displayMessage = DisplayMessage.obain(message);
        if (displayMessages != null && !displayMessages.isEmpty()) {
            displayMessage = displayMessages.get(0);
        }
        return displayMessage;
    }

    /**
     * Attaches an author to each message of a PRIVATE or SYSTEM conversation; other types give an
     * empty list. It returns early with an empty list when no user is signed in or the contact for
     * cid is not cached. A message is the contact's when cid sent it or when it is a call bean
     * whose start_user_id differs from the current user id; otherwise it is the user's own.
     */
    private List<DisplayMessage> toDisplayMessages(List<Message> messages, int conversationType,
                                                   String cid) {
        List<DisplayMessage> results = new ArrayList<>(messages.size());
        if (conversationType == DisplayConversation.DisplayConversationType.PRIVATE.getValue() ||
                conversationType == DisplayConversation.DisplayConversationType.SYSTEM.getValue()) {
            UserInfo currentUser = UserManager.getInstance().getUserInfo();
            if (currentUser == null) {
                return results;
            }
            UserBase self = UserBase.fromUser(currentUser);
            UserBase contact = null;
            for (Message message : messages) {
                // The contact is looked up on the first message and reused for the rest of the
                // list.
                if (contact == null) {
                    contact = ProviderFactory.getInstance().getRelationProvider().findCachedUser(cid);
                }
                if (contact == null) {
                    return results;
                }

                DisplayMessage displayMessage = DisplayMessage.obain(message);

                if (cid.equals(message.getSenderUserId()) || (
                        message.getContent() instanceof ImCallMessageBean
                                && ((ImCallMessageBean) message.getContent()).start_user_id != currentUser.userId
                )) {
                    displayMessage.setUserInfo(contact);
                } else {
                    displayMessage.setUserInfo(self);
                }
                results.add(displayMessage);
            }
        }
        return results;
    }

    /**
     * Wraps a message authored by the current user; the send paths and send callbacks use it for
     * events and callbacks.
     */
    private DisplayMessage toSelfDisplayMessage(Message message) {
        DisplayMessage displayMessage = DisplayMessage.obain(message);
        displayMessage.setUserInfo(UserBase.fromUser(UserManager.getInstance().getUserInfo()));
        return displayMessage;
    }

    /**
     * Dismisses the keyguard and turns the screen on for an incoming call. Acquiring with
     * ACQUIRE_CAUSES_WAKEUP turns the screen on, and the lock is released at once so it is not
     * held.
     */
    private static void wakeUpScreen(final Context context) {
        // 解除锁屏
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();

        @SuppressWarnings("deprecation")
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        // 点亮屏幕
        wl.acquire();
        // 释放
        wl.release();
    }

    /**
     * Posts GetMessageEvent for one message with count 1, and call beans are also recorded by
     * CallHistoryManager. It is used for received messages, local inserts and attached outgoing
     * call signals.
     */
    private void postMessageEvent(DisplayMessage message) {
        GetMessageEvent messageEvent = new GetMessageEvent();
        messageEvent.message = message;
        messageEvent.setMessageId(message.getMessageId());
        messageEvent.setTargetId(message.getTargetId());
        messageEvent.setCount(1);
        EventBus.getDefault().post(messageEvent);

        if (message.getContent() instanceof ImCallMessageBean) {
            CallHistoryManager.Companion.getInstance().handleCallMessage(message);
        }
    }

    /**
     * Entry for a received message once its sender's UserBase is known. Call beans are counted in
     * analytics and take the call path; all other content goes straight to
     * dispatchPersonalMessage.
     */
    final void handleReceivedMessage(Message message, int left, UserBase userBase) {
        if (message.getContent() instanceof ImCallMessageBean) {
            Map<String, String> param = new HashMap<>();
            param.put("code", "911119_total");
            Analytics.getInstance().trackShow("911119", param);
            handleCallMessage(message, left, userBase);
        } else {
            dispatchPersonalMessage(message, userBase, left);
        }
    }

    /**
     * Builds push text and push data from the content, then sends without a local pre-insert.
     */
    private void sendWithPush(final Message message, final SendMessageFollowUpBean followUpBean, final RongMessageCallback callback) {
        String pushContent = PushUtil.buildPushText(message.getContent());
        String pushData = PushUtil.buildPushExtra(message.getContent());
        sendMessageInternal(message, pushContent, pushData, followUpBean, callback);
    }

    /**
     * Chooses the SDK send call. BaseMessageBean content, and voice content with no local file,
     * use sendMessage; everything else uses sendMediaMessage. The media branch builds
     * SendMediaMessageCallBack without followUpBean, so onSuccessFollowUp receives null there and
     * fakeId stays 0.
     */
    private void sendMessageInternal(Message message, String pushContent, String pushData, final SendMessageFollowUpBean followUpBean, final RongMessageCallback callback) {
        if (message.getContent() instanceof BaseMessageBean) {
            RongIMClient.getInstance().sendMessage(message, pushContent, pushData,
                    new SendMessageCallBack(callback, followUpBean));
        } else if (message.getContent() instanceof ImVoiceBean
                && ((ImVoiceBean) message.getContent()).getLocalPath() == null) {
            RongIMClient.getInstance().sendMessage(message, pushContent, pushData,
                    new SendMessageCallBack(callback, followUpBean));
        } else {
            RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData,
                    new SendMediaMessageCallBack(callback));
        }
    }

    /**
     * Final step for delivered chat content. It attaches the peer as author and as sendToContact,
     * records fresh type-20 messages, posts GetMessageEvent and raises a notification with the
     * count still left in the batch.
     */
    private void dispatchPersonalMessage(Message message, UserBase userBase, int leftCount) {
        DisplayMessage displayMessage = DisplayMessage.obain(message);
        displayMessage.setUserInfo(userBase);
        if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) displayMessage.getContent()).sendToContact = userBase;
        } else if (displayMessage.getContent() instanceof BaseMessageBean) {
            ((BaseMessageBean) displayMessage.getContent()).sendToContact = userBase;
        }
        // Only received text, image and voice content is inspected for the extra type.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && (message.getContent() instanceof ImTextBean
                || message.getContent() instanceof ImImageBean
                || message.getContent() instanceof ImVoiceBean)
        ) {
            String extra = "";
            int extraType = 0;
            if (message.getContent() instanceof ImTextBean) {
                extra = ((ImTextBean) message.getContent()).extra;
                extraType = ((ImTextBean) message.getContent()).msg_type;
            }
            if (message.getContent() instanceof ImImageBean) {
                extra = ((ImImageBean) message.getContent()).extra;
            }
            if (message.getContent() instanceof ImVoiceBean) {
                extra = ((ImVoiceBean) message.getContent()).extra;
            }
            // When isMcnUser is true, a positive msg_type in the parsed extra replaces the text's
            // own msg_type. Image and voice start at 0, so for them the type comes only from the
            // extra.
            if (UserManager.getInstance().getUserInfo().isMcnUser() && !TextUtils.isEmpty(extra)) {
                ImExtraBean extraBean = new ImExtraBean(extra);
                if (extraBean.getMsg_type() > 0) {
                    extraType = extraBean.getMsg_type();
                }
            }
            // Type 20 is recorded only when it was sent less than 60,000 ms before the local
            // clock. Example: sent 30 s ago stores the received time under the target id, while
            // sent 90 s ago is skipped.
            if (extraType == 20 && (System.currentTimeMillis() - (displayMessage.getSentTime())) < 60 * 1000) {
                targetReceivedTimes.put(displayMessage.getTargetId(), displayMessage.getReceivedTime());
            }
        }
        // The event is posted before the notification is raised.
        postMessageEvent(displayMessage);
        Log.e("eddie_vv", "postMessageEvent: 发送了个人消息--->" + message.getClass().getSimpleName());
        notifyMessage(displayMessage, leftCount);
    }

    /**
     * Sends straight through the SDK with push text and data, with no local pre-insert and no
     * fakeId; the callback gets the SendMessageCallBack results.
     */
    public void sendPrivateMessage(MessageContent messageContent, String targetId, final RongMessageCallback callback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        String pushContent = PushUtil.buildPushText(messageContent);
        String pushData = PushUtil.buildPushExtra(messageContent);
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData,
                new SendMessageCallBack(callback));
    }

    /**
     * Clears unread flags for a conversation, mapping the display type to the SDK type by its
     * value, and forwards success or error to an optional callback.
     */
    public void clearUnreadStatus(DisplayConversation.DisplayConversationType conversationType, String targetId, final RongResultCallBack callback) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType.getValue());
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationTypeV, targetId,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (callback != null) {
                            callback.onSuccess(aBoolean);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * An incoming call counts as busy during a call, during an active master match, or during
     * another conflict unless the invite has mAutoAccept set. Example: a conflicting state with
     * mAutoAccept true is not busy.
     */
    public boolean isCallBusy(ImCallMessageBean callMessageBean) {
        return CallManager.getInstance().isBusy()
                || VideoConflictManager.Companion.getInstance().isMasterMatchActive()
                || (VideoConflictManager.Companion.getInstance().isConflicting()
                && !callMessageBean.mAutoAccept);
    }

    /**
     * Blocking: reads the two newest stored messages and checks the second entry returned. It
     * counts as an invitation when that entry is text, image or voice content whose non-empty
     * extra parses to msg_type 3. Fewer than two messages gives false, and a failed query throws
     * RongyunException from getHistoryMessagesSync.
     */
    public boolean isReplyInvitation(final DisplayConversation conversation) {
        boolean isInvitation = false;
        List<Message> latestMessages = getHistoryMessagesSync(new Date(2100, 12, 12).getTime(),
                Values.PRIVATE_CONVERSATION_TYPE,
                conversation.getTargetId(),
                2, null);

        if (latestMessages != null && latestMessages.size() > 1) {
            if (latestMessages.get(1).getContent() instanceof ImTextBean) {
                String extraV = ((ImTextBean) latestMessages.get(1).getContent()).extra;
                if (!TextUtils.isEmpty(extraV) && (new ImExtraBean(extraV)).getMsg_type() == 3) {
                    isInvitation = true;
                }
            } else if (latestMessages.get(1).getContent() instanceof ImImageBean) {
                String extraV = ((ImImageBean) latestMessages.get(1).getContent()).extra;
                if (!TextUtils.isEmpty(extraV) && (new ImExtraBean(extraV)).getMsg_type() == 3) {
                    isInvitation = true;
                }
            } else if (latestMessages.get(1).getContent() instanceof ImVoiceBean) {
                String extraV = ((ImVoiceBean) latestMessages.get(1).getContent()).extra;
                if (!TextUtils.isEmpty(extraV) && (new ImExtraBean(extraV)).getMsg_type() == 3) {
                    isInvitation = true;
                }
            }
        }
        return isInvitation;
    }

    /**
     * Blocking: true when the newest stored message with a private peer was received and is older
     * than 24 hours (86,400,000 ms) by its received time. SYSTEM conversations and the user's own
     * id always give false. Example: a message received 25 hours ago with nothing newer gives
     * true.
     */
    public boolean hasUnansweredMessage(final DisplayConversation conversation) {

        boolean hasUnanswered = false;
        if (conversation.getConversationType() == DisplayConversation.DisplayConversationType.SYSTEM
                || (conversation.getTargetId().equals(User.getHelper().getRyId()))) {
            return false;
        }

        List<Message> latestMessages = getHistoryMessagesSync(new Date(2100, 12, 12).getTime(),
                Values.PRIVATE_CONVERSATION_TYPE,
                conversation.getTargetId(),
                1, null);

        if (latestMessages != null && latestMessages.size() > 0) {
            if (latestMessages.get(0).getMessageDirection() == Message.MessageDirection.RECEIVE
                    && (System.currentTimeMillis() - latestMessages.get(0).getReceivedTime()) > 24 * 60 * 60 * 1000) {

                hasUnanswered = true;
            }
        }
        return hasUnanswered;
    }

    /**
     * Blocking, and it answers through the callback on the calling thread. Only TEXT, VOICE and
     * IMAGE messages are queried. The newest of them gives true when it was received, its extra's
     * msg_type is not 2 and it arrived over two hours ago (7,200,000 ms); every other case answers
     * false. A failed query throws RongyunException before any answer.
     */
    public void checkLastMessageTimeout(String targetId, IRequestCallBack callBack) {
        List<Message> latestMessages = getHistoryMessagesSync(new Date(2100, 12, 12).getTime(),
                Values.PRIVATE_CONVERSATION_TYPE,
                targetId,
                1, new ArrayList<String>() {
                    {
                        add("TEXT");
                        add("VOICE");
                        add("IMAGE");
                    }
                });

        if (latestMessages != null && latestMessages.size() > 0) {
            Message message = latestMessages.get(0);
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                if (message.getContent() instanceof ImTextBean
                        && (new ImExtraBean(((ImTextBean) message.getContent()).extra)).getMsg_type() != 2
                        && (TimeUtils.getCurrentTimeMillis() - latestMessages.get(0).getReceivedTime()) > 2 * 60 * 60 * 1000) {

                    callBack.onSuccess(true);
                    return;
                } else if (message.getContent() instanceof ImImageBean
                        && (new ImExtraBean(((ImImageBean) message.getContent()).extra)).getMsg_type() != 2
                        && (TimeUtils.getCurrentTimeMillis() - latestMessages.get(0).getReceivedTime()) > 2 * 60 * 60 * 1000) {

                    callBack.onSuccess(true);
                    return;
                } else if (message.getContent() instanceof ImVoiceBean
                        && (new ImExtraBean(((ImVoiceBean) message.getContent()).extra)).getMsg_type() != 2
                        && (TimeUtils.getCurrentTimeMillis() - latestMessages.get(0).getReceivedTime()) > 2 * 60 * 60 * 1000) {

                    callBack.onSuccess(true);
                    return;
                }
            }
        }
        callBack.onSuccess(false);
    }

    /**
     * Clears the stored messages of one conversation with no result callback.
     */
    public void clearMessages(DisplayConversation.DisplayConversationType conversationType, String targetId) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType.getValue());
        RongIMClient.getInstance().clearMessages(conversationTypeV, targetId, null);
    }

    /**
     * Deletes by local message ids; callback may be null, which is how the receive listener calls
     * it.
     */
    public void deleteMessages(int[] ids, final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(ids, callback);
    }

    /**
     * Registers listeners once through initAfterLogin, then connects. Failure posts
     * ImServiceConnectChangeEvent with status 1 and success with status 2, and success also sets
     * imConnected, connected and databaseOpened.
     */
    public void connect(String token) {
        initAfterLogin();
        connectWithCallback(token, new ConnectImCallback() {
            @Override
            public void onConnectFailed() {
                Log.d("kevin_rongyun", "connect failed");
                connected = false;
                ImServiceConnectChangeEvent changeEvent = new ImServiceConnectChangeEvent();
                changeEvent.status = 1;
                EventBus.getDefault().post(changeEvent);
            }

            @Override
            public void onConnectSuccess(String userId) {
                Log.d("kevin_rongyun", "connect success");
                imConnected = true;
                connected = true;
                databaseOpened = true;
                ImServiceConnectChangeEvent changeEvent = new ImServiceConnectChangeEvent();
                changeEvent.status = 2;
                EventBus.getDefault().post(changeEvent);
            }

            @Override
            public void onDatabaseOpened() {
                Log.d("kevin_rongyun", "rongyun database opened");
                databaseOpened = true;
                EventBus.getDefault().post(new RongyunDatabaseOpenedEvent());
            }
        });
    }

    /**
     * Adapts the SDK connect callback to ConnectImCallback; each outcome is logged and forwarded
     * only when imCallback is non-null.
     */
    public void connectWithCallback(String token, final ConnectImCallback imCallback) {
        Log.e("qchat", "connect im");
        RongIMClient.connect(token, 0, new RongIMClient.ConnectCallback() {

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                LogUtil.d("kevin_rongyun", "rongyun database open status:" + status.getValue());
                if (imCallback != null) {
                    imCallback.onDatabaseOpened();
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                LogUtil.d("kevin_rongyun", "rongyun connect error " + errorCode);
                if (imCallback != null) {
                    imCallback.onConnectFailed();
                }
            }

            @Override
            public void onSuccess(String userId) {
                LogUtil.d("kevin_rongyun", "rongyun connect success id --->" + userId);
                if (imCallback != null) {
                    imCallback.onConnectSuccess(userId);
                }
            }
        });
    }

    //监听链接状态
    public void listenConnectionStatus() {
        // Maps SDK link states to the connected flag and to ImServiceConnectChangeEvent, with
        // status 2 for connected and 1 for disconnected or no network.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                LogUtil.d("qchat", "connectStatusListen--connectionStatus:" + connectionStatus.name());
                switch (connectionStatus) {
                    case CONNECTED://连接成功。
                        connected = true;
                        ImServiceConnectChangeEvent changeEvent = new ImServiceConnectChangeEvent();
                        changeEvent.status = 2;
                        EventBus.getDefault().post(changeEvent);
                        break;
                    case UNCONNECTED://断开连接。
                    case NETWORK_UNAVAILABLE://网络不可用
                        ImServiceConnectChangeEvent changeEvent1 = new ImServiceConnectChangeEvent();
                        changeEvent1.status = 1;
                        EventBus.getDefault().post(changeEvent1);
                        Log.e("qchat", "disconnect");
                        connected = false;
                        break;
                    case TOKEN_INCORRECT://token 不正确。
                        connected = false;
                        // After a bad token, a reconnect with the stored ryToken happens only if
                        // the client still reports CONNECTED or CONNECTING; any exception there is
                        // ignored.
                        try {
                            if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ||
                                    RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                                connect(UserManager.getInstance().getUserInfo().ryToken);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                        if (System.currentTimeMillis() - 0 < 10 * 1000) {
                            return;
                        }
                        // Being logged in on another device shows a toast and forces logout
                        // through FMUtil.
                        connected = false;
                        CommonToast.show(R.string.core_login_on_other_client);
                        FMUtil.forceLogout();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Logs out of the SDK and clears databaseOpened. connected, imConnected and
     * listenersRegistered are left as they are, so a later initAfterLogin registers nothing again.
     */
    public void logout() {
        RongIMClient.getInstance().logout();
        databaseOpened = false;
    }

    /**
     * Fetches one conversation and converts it with toDisplayConversations in a tagged task. A
     * null conversation fails with ErrorCode.UNKNOWN. A conversation that is filtered out or lacks
     * a loaded user yields null, and then the callback is not called at all.
     */
    public void getConversation(DisplayConversation.DisplayConversationType conversationType, final String targetId, final IRequestCallBack callback) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType.getValue());
        RongIMClient.getInstance().getConversation(conversationTypeV, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(final Conversation conversation) {
                if (conversation == null) {
                    if (callback != null) {
                        callback.onFailed(RongIMClient.ErrorCode.UNKNOWN);
                    }
                    return;
                }
                if (callback != null) {
                    RxTools2Kt.executeWithTag(new IExec<DisplayConversation>() {
                        @Override
                        public void onGetValueSuccessful(DisplayConversation displayConversation) {
                            if (displayConversation != null) {
                                callback.onSuccess(displayConversation);
                            }
                        }

                        @Override
                        public DisplayConversation fetchValueSync() {
                            List<Conversation> conversations = new ArrayList<>(1);
                            conversations.add(conversation);
                            List<DisplayConversation> displayConversations = toDisplayConversations(conversations);
                            if (displayConversations != null && displayConversations.size() > 0) {
                                return displayConversations.get(0);
                            }
                            return null;
                        }

                        @Override
                        public void onGetValueError(@NotNull LocaleException e) {
                        }
                    }, RongyunUtily.this.getClass());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Blocking wrapper over getConversationList. An SDK error becomes a RongyunException, while a
     * failure without an error code, such as onFailed(null), and an interrupted wait both return
     * null.
     */
    public List<DisplayConversation> getConversationsSync(DisplayConversation.DisplayConversationType... conversationTypes) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        final Object[] results = new Object[1];
        getConversationList(new IRequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                ArrayList<DisplayConversation> arrayList = (ArrayList<DisplayConversation>) o;
                results[0] = arrayList;
                countDownLatch.countDown();
            }

            @Override
            public void onFailed(Object o) {
                RongIMClient.ErrorCode errorCode = (RongIMClient.ErrorCode) o;
                results[0] = errorCode;
                countDownLatch.countDown();
            }
        }, conversationTypes);
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (results[0] != null) {
            if (results[0] instanceof RongIMClient.ErrorCode) {
                throw new RongyunException((RongIMClient.ErrorCode) results[0]);
            }
            return (List<DisplayConversation>) results[0];
        }
        return null;
    }

    /**
     * With no types given, PRIVATE and SYSTEM conversations are listed. One page of up to 200
     * conversations is requested from timestamp 0 and converted through RxTools2Kt.execute. A null
     * conversion result is reported as onFailed(null).
     */
    public void getConversationList(final IRequestCallBack callback, DisplayConversation.DisplayConversationType... conversationTypes) {
        Conversation.ConversationType[] conversationTypesV;
        if (conversationTypes == null || conversationTypes.length == 0) {
            conversationTypesV = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
        } else {
            conversationTypesV = new Conversation.ConversationType[conversationTypes.length];
            for (int index = 0, count = conversationTypes.length; index < count; index++) {
                conversationTypesV[index] = Conversation.ConversationType.setValue(conversationTypes[index].getValue());
            }
        }
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<Conversation> conversations) {
                if (callback != null) {
                    RxTools2Kt.execute(new IExec<List<DisplayConversation>>() {
                        @Override
                        public void onGetValueSuccessful(List<DisplayConversation> conversations) {
                            if (conversations != null) {
                                LogUtil.log("transform conversations success");
                                callback.onSuccess(conversations);
                            } else {
                                LogUtil.log("transform conversations failed");
                                callback.onFailed(null);
                            }
                        }

                        @Override
                        public List<DisplayConversation> fetchValueSync() {
                            LogUtil.log("get conversation list => size:" + (conversations != null ? conversations.size() : 0));
                            return toDisplayConversations(conversations);
                        }

                        @Override
                        public void onGetValueError(@NotNull LocaleException e) {
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.log("get conversation list failed => errorCode:" + errorCode.getMessage());
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        }, 0L, 200, conversationTypesV);
    }

    /**
     * Loads a message by local id and converts it with toDisplayMessages. A null message, or a
     * conversion that gives no entries, leaves the callback uncalled, and SDK errors report
     * onFailed(null).
     */
    public void getMessage(int id, final IRequestCallBack callback) {
        RongIMClient.getInstance().getMessage(id, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                if (callback != null && message != null) {
                    List<Message> messages = new ArrayList<>(1);
                    messages.add(message);
                    RxTools2Kt.executeWithTag(new IExec<List<DisplayMessage>>() {
                        @Override
                        public void onGetValueSuccessful(List<DisplayMessage> displayMessages) {
                            if (displayMessages != null && !displayMessages.isEmpty()) {
                                callback.onSuccess(displayMessages.get(0));
                            }
                        }

                        @Override
                        public List<DisplayMessage> fetchValueSync() {
                            return toDisplayMessages(messages, message.getConversationType().getValue(),
                                    message.getTargetId());
                        }

                        @Override
                        public void onGetValueError(@NotNull LocaleException e) {
                        }
                    }, RongyunUtily.this.getClass());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(null);
                }
            }
        });
    }

    /**
     * Object names of text, voice and image content, used by getReceivedUidList to find the user's
     * last successful reply.
     */
    private final List<String> mediaObjectNames = new ArrayList<String>() {
        {
            add("TEXT");
            add("VOICE");
            add("IMAGE");
        }
    };

    /**
     * Blocking: scans the 20 newest stored messages in the order returned, collecting UIDs of
     * received messages until an outgoing TEXT, VOICE or IMAGE message with status SENT is met.
     * Outgoing ones that failed or are still sending do not stop the scan, and a null list gives
     * an empty result. Example: received A, received B, a sent text with SENT, received C yields A
     * and B.
     */
    public List<ImMsgUidBean> getReceivedUidList(String targetId) {
        List<ImMsgUidBean> idList = new ArrayList<>();
        List<Message> latestMessages = getHistoryMessagesSync(new Date(2100, 12, 12).getTime(),
                Values.PRIVATE_CONVERSATION_TYPE,
                targetId, 20, null);
        if (latestMessages != null) {
            for (Message message : latestMessages) {
                if (message.getMessageDirection() == Message.MessageDirection.SEND
                        && mediaObjectNames.contains(message.getObjectName())) {
                    if (message.getSentStatus() == Message.SentStatus.SENT) {
                        break;
                    }
                }

                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    idList.add(new ImMsgUidBean(message.getUId()));
                }
            }
        }
        return idList;
    }

    /**
     * Asynchronous local history in the FRONT direction from beforeTime, filtered by objectNames
     * and converted by convertAndCallback. SDK errors are logged and passed to the callback.
     */
    public void getHistoryMessages(long beforeTime, final int conversationType, final String targetId, final int count,
                                    List<String> objectNames, final IRequestCallBack callback) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType);
        RongIMClient.getInstance().getHistoryMessages(conversationTypeV, targetId, objectNames, beforeTime, count,
                RongCommonDefine.GetMessageDirection.FRONT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(final List<Message> messages) {
                        convertAndCallback(messages, conversationType, targetId, callback);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtil.w("kevin_rongyun", "获取消息失败:" + errorCode.getMessage() + " code:" + errorCode.getValue());
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * Blocking history query that waits on a latch until the SDK answers. A null or empty
     * objectNames is replaced by the default list below. It returns the list, or null when the SDK
     * gives null or the wait is interrupted; an SDK error is thrown as RongyunException.
     */
    public List<Message> getHistoryMessagesSync(long beforeTime, int conversationType, String targetId, int count, List<String> objectNames) {
        if (objectNames == null || objectNames.size() <= 0) {
            objectNames = new ArrayList<String>() {
                {
                    add("CALL");
                    add("VOICE");
                    add("IMAGE");
                    add("GIFT");
                    add("VIP");
                    add("VIDEO");
                    add("TEXT");
                    add("GIF");
                    add("S_PNG");
                    add("RC:RcNtf");
                    add("RC:RcCmd");
                    add("VERIFICATION_NTF");
                    add("VOICE_BY_TEXT");
                    add("USER_LIKE");
                }
            };
        }

        // results[0] carries either the list or the ErrorCode from the callback back to this
        // thread, and the latch releases the wait once either one arrives.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        final Object[] results = new Object[1];
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType);
        RongIMClient.getInstance().getHistoryMessages(conversationTypeV, targetId, objectNames, beforeTime, count,
                RongCommonDefine.GetMessageDirection.FRONT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(final List<Message> messages) {
                        results[0] = messages;
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        results[0] = errorCode;
                        countDownLatch.countDown();
                    }
                });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (results[0] != null) {
            if (results[0] instanceof RongIMClient.ErrorCode) {
                throw new RongyunException((RongIMClient.ErrorCode) results[0]);
            }
            return (List<Message>) results[0];
        }
        return null;
    }

    /**
     * Fetches server history before beforeTime and converts it as getHistoryMessages does; errors
     * go to the callback without logging.
     */
    public void getRemoteHistoryMessages(long beforeTime, final int conversationType, final String targetId, final int count,
                                          List<String> objectNames, final IRequestCallBack callback) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType);
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationTypeV, targetId, beforeTime, count,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(final List<Message> messages) {
                        convertAndCallback(messages, conversationType, targetId, callback);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * Acts on a call signal. Invites are dropped when over time or when channelId is empty.
     * Otherwise, when not busy, the screen is woken and the call screen started; when busy, a busy
     * reply is sent back to targetId. Hang-up and busy signals go to CallManager with their
     * channelId whatever their age.
     */
    public void handleOnlineCallMessage(ImCallMessageBean imCallMessageBean, UserBase userBase, String targetId, int messageId, boolean isOverTime) {
        String token = imCallMessageBean.channelId;
        ImCallMessageBean.CallType callType = imCallMessageBean.callType;
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO || callType == ImCallMessageBean.CallType.CALL_VOICE) {
            if (isOverTime) {
                return;
            }
            if (TextUtils.isEmpty(token)) {
                return;
            }
            if (!isCallBusy(imCallMessageBean)) {
                //正常来电
                wakeUpScreen(context);
                startCallActivity(context, imCallMessageBean, userBase, messageId);
                Map<String, String> param = new HashMap<String, String>();
                param.put("desc", "handlerOnlineCallMessage即将跳转Activity");
                param.put("code", "911120");
                Analytics.getInstance().trackClick("911119", param);
            } else {
                Map<String, String> param = new HashMap<String, String>();
                param.put("desc", "忙线，发送占线push");
                param.put("code", "busy");
                Analytics.getInstance().trackClick("911119", param);
                //来电时自己在通话中或者自己在匹配中
                sendBusyMessage(userBase, userBase.getUserId(),
                        imCallMessageBean.callType, imCallMessageBean, targetId);
            }
        } else if (callType == ImCallMessageBean.CallType.CALL_HANG_UP) {
            CallManager.getInstance().onRemoteHangUp(imCallMessageBean.channelId);
        } else if (callType == ImCallMessageBean.CallType.CALL_BUSY) {
            CallManager.getInstance().onRemoteBusy(imCallMessageBean.channelId);
        }
    }

    /**
     * Local only, through insertSentMessage.
     */
    public void sendBonusDiamondTip(String rongyunUserId, long amount, int days, boolean isTask) {
        insertSentMessage(rongyunUserId, ImBonusDiamondTipBean.obtain(amount, days, isTask),
                DisplayConversation.DisplayConversationType.PRIVATE, null);
    }

    /**
     * Set by initAfterLogin after it registers the listeners; nothing in this class resets it.
     */
    private boolean listenersRegistered;

    /**
     * Makes the IM client ready for the signed-in user before connecting: the SDK and message
     * types once, then the receive, connection-status and read-receipt listeners.
     */
    public synchronized void initAfterLogin() {
        // initAfterLogin is synchronized, so two concurrent callers cannot both pass this check
        // and register twice.
        if (listenersRegistered) {
            return;
        }
        // init runs only when no context is stored yet, so an earlier explicit init is kept.
        if (context == null) {
            init(KlCore.getContext());
        }
        registerListeners();
        listenConnectionStatus();
        registerReadReceiptListener();
        listenersRegistered = true;
    }

    /**
     * 初始化融云SDK,
     */
    public void init(Context context) {
        // Stored for the incoming-call path, which needs a context to wake the screen and start
        // the call.
        this.context = context;
        // navi and stats are empty, so the server-info and statistics overrides below are skipped.
        String navi = "";
        String stats = "";

        if (!TextUtils.isEmpty(navi)) {
            RongIMClient.setServerInfo(navi, "https://up.qbox.me");
            RongIMClient.setStatisticDomain(stats);
        }

        RongIMClient.init(context, "YOUR_RONG_APP_KEY");

        // One try block covers every registration, so an exception from one class skips all the
        // classes listed after it.
        try {
            //注冊自定义消息类型
            RongIMClient.registerMessageType(ImCallMessageBean.class);
            RongIMClient.registerMessageType(ImImageBean.class);
            RongIMClient.registerMessageType(ImVideoBean.class);
            RongIMClient.registerMessageType(ImVoiceBean.class);
            RongIMClient.registerMessageType(ImTextBean.class);
            RongIMClient.registerMessageType(ImTipBean.class);
            RongIMClient.registerMessageType(ImUserNtfBean.class);
            RongIMClient.registerMessageType(ImRedEnvelopesRewardBean.class);
            RongIMClient.registerMessageType(ImCommonStructBean.class);
            RongIMClient.registerMessageType(ImGifBean.class);
            RongIMClient.registerMessageType(ImStickerPngBean.class);
            RongIMClient.registerMessageType(ImGiftBean.class);
            RongIMClient.registerMessageType(ImVipBean.class);
            RongIMClient.registerMessageType(PaySuccessMessageBean.class);
            RongIMClient.registerMessageType(ImAddressUserRegisterNtfBean.class);
            RongIMClient.registerMessageType(ImInvisibleTipBean.class);
            RongIMClient.registerMessageType(ImInviteNtfVisitor.class);
            RongIMClient.registerMessageType(ImVerificationNtfMessage.class);
            RongIMClient.registerMessageType(ImRewardCountNtf.class);
            RongIMClient.registerMessageType(ImAutoVoiceBean.class);
            RongIMClient.registerMessageType(ImMatchCallMessageBean.class);
            RongIMClient.registerMessageType(ImMatchLikeBean.class);
            RongIMClient.registerMessageType(ImOnlineUserBean.class);
            RongIMClient.registerMessageType(ImLogMonitorMessageBean.class);
            RongIMClient.registerMessageType(ImAccostNotifyBean.class);
            RongIMClient.registerMessageType(ImVideoViolationsBean.class);
            RongIMClient.registerMessageType(ImVideoForbiddenBean.class);
            RongIMClient.registerMessageType(ImZanNtfBean.class);
            RongIMClient.registerMessageType(ImAccostAssistBean.class);
            RongIMClient.registerMessageType(ImMasterMatchBean.class);
            RongIMClient.registerMessageType(ImToBeGoddessBean.class);
            RongIMClient.registerMessageType(ImBonusDiamondTipBean.class);
            RongIMClient.registerMessageType(ImActiveBean.class);
            RongIMClient.registerMessageType(ImParallelMatchBean.class);
            RongIMClient.registerMessageType(ImWainingBean.class);
            RongIMClient.registerMessageType(ImGiftBroadCastBean.class);
            RongIMClient.registerMessageType(MsnAccostTimesBean.class);
            RongIMClient.registerMessageType(IntimateDegreeBean.class);
            RongIMClient.registerMessageType(ImSexWarningBean.class);
            RongIMClient.registerMessageType(ImRedPacketReceiveBean.class);
            RongIMClient.registerMessageType(ImFemaleTaskCompleteBean.class);
            RongIMClient.registerMessageType(ImRedPointBean.class);
            RongIMClient.registerMessageType(ImCoinNotEnoughBean.class);
            RongIMClient.registerMessageType(ImRedPacketFromVideo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a local tip with the break-the-rule text as an already SENT outgoing message;
     * nothing goes over the network.
     */
    public void sendBreakRuleTip(String targetId) {
        insertSentMessage(targetId,
                ImCommonStructBean.obtain(StringUtils.getString(R.string.im_send_break_the_rule_error)),
                DisplayConversation.DisplayConversationType.PRIVATE,
                null);
    }

    /**
     * Inserts a message as if received from operator, with a ReceivedStatus that has no flags set.
     * The sent time is the local clock minus the SDK delta time; for example, local 1,700,000 ms
     * and delta 2,000 ms give 1,698,000.
     */
    public void insertReceivedMessage(String targetId, String operator, final MessageContent messageContent,
                                    DisplayConversation.DisplayConversationType conversationType,
                                    RongResultCallBack<DisplayMessage> resultCallBack) {
        long sentTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        insertIncomingMessage(targetId, operator,
                messageContent, null, new Message.ReceivedStatus(0), sentTime, conversationType, resultCallBack);
    }

    /**
     * Stores a message that failed to send. Media content other than ImStickerPngBean gets a
     * random fakeId below 1,000,000,000 before the insert. extra is kept only for media content
     * and dropped otherwise.
     */
    public void insertFailedMessage(String targetId,
                                  final MessageContent content,
                                  final MessageExtra extra,
                                  DisplayConversation.DisplayConversationType conversationType,
                                  RongResultCallBack<DisplayMessage> resultCallback) {
        if (content instanceof BaseMediaMessageBean) {
            if (!(content instanceof ImStickerPngBean)) {
                int fakeId = RandomUtils.nextInt(1000000000);
                ((BaseMediaMessageBean) content).fakeId = fakeId;
            }
            insertOutgoingWithStatus(targetId, content, extra, Message.SentStatus.FAILED,
                    conversationType,
                    resultCallback);
        } else {
            insertOutgoingWithStatus(targetId, content, null, Message.SentStatus.FAILED, conversationType, resultCallback);
        }
    }

    /**
     * Inserts an outgoing row. On success the extra is stored in the SDK as its string form
     * without waiting, and the message is converted in a tagged task. The extra object is then
     * attached, GetMessageEvent is posted and the callback is told. Errors go only to the
     * callback.
     */
    public void insertOutgoingMessage(String targetId, final MessageContent content, final MessageExtra extra,
                                       Message.SentStatus sentStatus, long sentTime, DisplayConversation.DisplayConversationType conversationType,
                                       final RongResultCallBack<DisplayMessage> resultCallBack) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType.getValue());
        RongIMClient.getInstance().insertOutgoingMessage(conversationTypeV,
                targetId, sentStatus, content, sentTime,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        if (extra != null) {
                            String extraValue = extra.toString();
                            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extraValue, null);
                        }
                        RxTools2Kt.executeWithTag(new IExec<DisplayMessage>() {
                            @Override
                            public void onGetValueSuccessful(DisplayMessage displayMessage) {
                                displayMessage.setMessageExtra(extra);
                                postMessageEvent(displayMessage);
                                if (resultCallBack != null) {
                                    resultCallBack.onSuccess(displayMessage);
                                }
                            }

                            @Override
                            public DisplayMessage fetchValueSync() {
                                return toDisplayMessage(message);
                            }

                            @Override
                            public void onGetValueError(@NotNull LocaleException e) {
                            }
                        }, RongyunUtily.this.getClass());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (resultCallBack != null) {
                            resultCallBack.onError(e);
                        }
                    }
                });
    }

    public void insertOutgoingWithStatus(String targetId, MessageContent content,
                                         MessageExtra extra,
                                         Message.SentStatus sentStatus,
                                         DisplayConversation.DisplayConversationType conversationType,
                                         RongResultCallBack<DisplayMessage> resultCallBack) {
        // The sent time is estimated as in insertReceivedMessage: the local clock minus the SDK
        // delta time.
        long sendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        insertOutgoingMessage(targetId, content, extra, sentStatus, sendTime, conversationType, resultCallBack);
    }

    public void insertSentMessage(String targetId, MessageContent messageContent,
                                DisplayConversation.DisplayConversationType conversationType,
                                RongResultCallBack<DisplayMessage> resultCallback) {
        insertOutgoingWithStatus(targetId, messageContent, null, Message.SentStatus.SENT, conversationType, resultCallback);
    }

    /**
     * Inserts a local SENT tip with the network-error text; nothing is sent.
     */
    public void sendNetworkErrorTip(String targetId) {
        insertSentMessage(targetId,
                ImCommonStructBean.obtain(StringUtils.getString(R.string.im_send_network_error)),
                DisplayConversation.DisplayConversationType.PRIVATE,
                null);
    }

    /**
     * The same local insert as insertSentMessage, always in a private conversation.
     */
    public void sendTextMessage(String targetId, final ImTextBean content, final RongResultCallBack<DisplayMessage> resultCallBack) {
        long sendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        insertOutgoingMessage(targetId, content, null, Message.SentStatus.SENT, sendTime,
                DisplayConversation.DisplayConversationType.PRIVATE, resultCallBack);
    }

    public void sendPhoneRemindTip(String rongyunUserId, String userId, String content) {
        // Shows the phone-remind tip at most once per local day for each userId by comparing the
        // stored time with today's start. An absent value reads as the library's -1 default, which
        // always passes. Example: a tip last shown yesterday at 23:00 shows again today, and a
        // second call today is skipped.
        if (SPUtils.getInstance(userId).getLong("key_app_conversation_phone_remind") < TimeUtils.getTodayStart().getTime()) {
            SPUtils.getInstance(userId).put("key_app_conversation_phone_remind", TimeUtils.getCurrentTimeMillis());
            ImCommonStructBean bean = ImCommonStructBean.obtain(content);
            bean.setContentType(1);
            insertSentMessage(rongyunUserId, bean, DisplayConversation.DisplayConversationType.PRIVATE, null);
        }
    }

    /**
     * Inserts the reward text as a local SENT message in the private conversation.
     */
    public void sendRedEnvelopesReward(String targetId, String rewardMessage) {
        insertSentMessage(targetId, ImRedEnvelopesRewardBean.obtain(rewardMessage),
                DisplayConversation.DisplayConversationType.PRIVATE, null);
    }

    /**
     * Inserts a local SENT tip with the reply-timeout text; nothing is sent.
     */
    public void sendReplyTimeoutTip(String targetId) {
        insertSentMessage(targetId,
                ImCommonStructBean.obtain(StringUtils.getString(R.string.im_replay_already_timeout)),
                DisplayConversation.DisplayConversationType.PRIVATE,
                null);
    }

    /**
     * @param messageContent 消息内容
     * @return true 可以展示
     */
    boolean isDisplayableContent(MessageContent messageContent) {
        // The receive listener tests this before the violation and notification types, so any
        // content listed here goes to handleNormalMessage. Null gives false.
        return messageContent != null &&
                (messageContent instanceof ImCallMessageBean
                        || messageContent instanceof ImImageBean
                        || messageContent instanceof ImVideoBean
                        || messageContent instanceof ImVoiceBean
                        || messageContent instanceof ImAutoVoiceBean
                        || messageContent instanceof ImTextBean
                        || messageContent instanceof ImGifBean
                        || messageContent instanceof ImStickerPngBean
                        || messageContent instanceof ImGiftBean
                        || messageContent instanceof ImVipBean
                        || messageContent instanceof ImAccostNotifyBean
                        || messageContent instanceof ImUserNtfBean
                        || messageContent instanceof ImTipBean
                );
    }

    /**
     * True for text, image or voice content whose non-empty extra parses to msg_type 3. This is
     * the same test isReplyInvitation applies to the second history entry.
     */
    public boolean isVerifiedMessage(DisplayMessage displayMessage) {
        if (displayMessage.getContent() instanceof ImTextBean) {
            String extraV = ((ImTextBean) displayMessage.getContent()).extra;
            if (!TextUtils.isEmpty(extraV) && (new ImExtraBean(extraV)).getMsg_type() == 3) {
                return true;
            }
        } else if (displayMessage.getContent() instanceof ImImageBean) {
            String extraV = ((ImImageBean) displayMessage.getContent()).extra;
            if (!TextUtils.isEmpty(extraV) && (new ImExtraBean(extraV)).getMsg_type() == 3) {
                return true;
            }
        } else if (displayMessage.getContent() instanceof ImVoiceBean) {
            String extraV = ((ImVoiceBean) displayMessage.getContent()).extra;
            if (!TextUtils.isEmpty(extraV) && (new ImExtraBean(extraV)).getMsg_type() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the display message's received flags in the SDK, copied into a new ReceivedStatus.
     */
    public void setMessageReceivedStatus(DisplayMessage displayMessage, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(displayMessage.getMessageId(),
                new Message.ReceivedStatus(displayMessage.getReceivedStatus().getFlag()), callback);
    }

    public void setConversationTop(String targetId, Boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        setConversationTopWithFlags(targetId, Conversation.ConversationType.PRIVATE, isTop, false, callback);
    }

    /**
     * Unlike cacheCallMessage, this is not gated on imConnected.
     */
    public void cacheHangUpMessage(ImCallMessageBean callMessage) {
        if (hangUpMessages == null) {
            hangUpMessages = new ArrayList<>();
        }
        if (callMessage.callType == ImCallMessageBean.CallType.CALL_HANG_UP) {
            hangUpMessages.add(callMessage);
        }
    }

    /**
     * Stores the read time for one message id with the SDK.
     */
    public void setMessageReadTime(DisplayMessage displayMessage, long last_read_time, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setMessageReadTime(displayMessage.getMessageId(), last_read_time, callback);
    }

    /**
     * Rebuilds the SDK message from the display message and stores its sent status.
     */
    public void setMessageSentStatus(DisplayMessage displayMessage, RongIMClient.ResultCallback<Boolean> callback) {
        Message message = displayMessage.transformToMessage();
        RongIMClient.getInstance().setMessageSentStatus(message, callback);
    }

    /**
     * isSync is passed to the SDK as its sync flag; setConversationTop always passes PRIVATE and
     * false.
     */
    public void setConversationTopWithFlags(String targetId, Conversation.ConversationType conversationType, Boolean isTop,
                                            Boolean isSync, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, isTop, isSync, callback);
    }

    /**
     * The same flow as insertOutgoingMessage, but for an incoming row with a sender id.
     */
    public void insertIncomingMessage(String targetId, String senderId, final MessageContent messageContent, final MessageExtra extra,
                                       Message.ReceivedStatus receivedStatus, long sentTime, DisplayConversation.DisplayConversationType conversationType,
                                       final RongResultCallBack<DisplayMessage> resultCallBack) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType.getValue());
        RongIMClient.getInstance().insertIncomingMessage(conversationTypeV,
                targetId, senderId, receivedStatus, messageContent, sentTime,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        if (extra != null) {
                            String extraValue = extra.toString();
                            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extraValue, null);
                        }
                        RxTools2Kt.executeWithTag(new IExec<DisplayMessage>() {
                            @Override
                            public void onGetValueSuccessful(DisplayMessage displayMessage) {
                                displayMessage.setMessageExtra(extra);
                                postMessageEvent(displayMessage);
                                if (resultCallBack != null) {
                                    resultCallBack.onSuccess(displayMessage);
                                }
                            }

                            @Override
                            public DisplayMessage fetchValueSync() {
                                return toDisplayMessage(message);
                            }

                            @Override
                            public void onGetValueError(@NotNull LocaleException e) {
                            }
                        }, RongyunUtily.this.getClass());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (resultCallBack != null) {
                            resultCallBack.onError(e);
                        }
                    }
                });
    }

    /**
     * Sends content rebuilt from a display message, with no follow-up and no local insert.
     */
    public void sendDisplayMessage(DisplayMessage displayMessage, RongMessageCallback callback) {
        Message message = displayMessage.transformToMessage();
        sendWithPush(message, null, callback);
    }

    /**
     * On error, RongMessageCallback.onError receives a new Object in the message slot together
     * with the SDK error code.
     */
    public void removeConversation(DisplayConversation.DisplayConversationType conversationType, String targetId, final RongMessageCallback messageCallback) {
        Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType.getValue());
        RongIMClient.getInstance().removeConversation(conversationTypeV, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (messageCallback != null) {
                    messageCallback.onError(new Object(), errorCode);
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (messageCallback != null) {
                    messageCallback.onSuccess(aBoolean);
                }
            }
        });
    }

    /**
     * Recalls a sent message. Only private conversations get recall push text; others pass an
     * empty string. Success returns the SDK notification wrapped as ImRecallNtfMessageBean.
     */
    public void recallMessage(DisplayMessage message, final RongResultCallBack callback) {
        final Message msg = message.transformToMessage();
        String pushContent = "";
        if (msg.getConversationType() == Conversation.ConversationType.PRIVATE) {
            pushContent = PushUtil.formatPushText(msg.getContent(), PushUtil.PushMessageType.RECALL);
        }
        RongIMClient.getInstance().recallMessage(msg, pushContent,
                new RongIMClient.ResultCallback<RecallNotificationMessage>() {

                    @Override
                    public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                        if (callback != null) {
                            callback.onSuccess(ImRecallNtfMessageBean.obain(recallNotificationMessage));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Resends an existing row through sendPreparedMessage with its stored extra and no follow-up.
     * Media content keeps its fakeId, and other content uses 0.
     */
    public void resendMessage(final DisplayMessage displayMessage,
                              final RongMessageCallback callback,
                              final RongMessagePreHandler actionResultListener) {
        Message message = displayMessage.transformToMessage();
        int fakeId = (displayMessage.getContent() instanceof BaseMediaMessageBean)
                ? ((BaseMediaMessageBean) displayMessage.getContent()).fakeId : 0;
        sendPreparedMessage(message, fakeId, displayMessage.getMessageExtra(),
                null, callback, actionResultListener);
    }

    /**
     * Main send path: inserts a SENDING row, stores the extra, then hands the row to
     * sendPreparedMessage. The row time is server-adjusted, while sendTm is the raw local clock
     * reported to analytics on failure. Media content gets a random fakeId below 1,000,000,000
     * before the insert. When the insert fails only analytics is reported, and the callback is not
     * called.
     */
    public void sendMessageWithExtra(final int conversationType,
                                     final String targetId,
                                     final MessageContent content,
                                     final MessageExtra extra,
                                     final SendMessageFollowUpBean followUpBean,
                                     final RongMessageCallback callback,
                                     final RongMessagePreHandler actionResultListener) {
        long sendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        final Conversation.ConversationType conversationTypeV = Conversation.ConversationType.setValue(conversationType);
        int fakeId = RandomUtils.nextInt(1000000000);
        if (content instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) content).fakeId = fakeId;
        }
        final long sendTm = System.currentTimeMillis();
        RongIMClient.getInstance().insertOutgoingMessage(conversationTypeV,
                targetId, Message.SentStatus.SENDING, content, sendTime,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        if (extra != null) {
                            String extraValue = extra.toString();
                            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extraValue, null);
                        }
                        sendPreparedMessage(message, fakeId,
                                extra, followUpBean, callback, actionResultListener);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Analytics failures, such as missing user info, are swallowed so this
                        // error path never throws.
                        try {
                            Map<String, String> param = new HashMap<>();
                            param.put("msg_type", content.getClass().getSimpleName());
                            param.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                            param.put("target_id", targetId);
                            param.put("send_time", String.valueOf(sendTm));
                            param.put("error_code", e.toString());
                            Analytics.getInstance().trackAction("rongyun_msg_error", "report",
                                    param);
                        } catch (Exception ignore) {
                        }
                    }
                });
    }

    /**
     * Sends a private message with push text, push data and SDK callback all supplied by the
     * caller, bypassing SendMessageCallBack.
     */
    public void sendRawMessage(String targetId, MessageContent messageContent, String pushContent, String pushData, IRongCallback.ISendMessageCallback sendMessageCallback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, sendMessageCallback);
    }

    /**
     * Sends a private read receipt stamped with the last message's sent time; all results are
     * ignored.
     */
    public void sendReadReceipt(String targetId, DisplayMessage lastMessage) {
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE,
                targetId, lastMessage.getSentTime(), new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {

                    }
                });
    }

    /**
     * left is the SDK's count of messages still waiting in the current delivery batch. Handlers use
     * it to skip backlog and to tell notifications how many remain.
     */
    public void registerListeners() {
        // Runs for every delivered message. With no signed-in user nothing is handled and false is
        // returned. True is returned only after a message addressed to the user's own id has been
        // deleted.
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            if (UserManager.getInstance().getUserInfo() != null) {
                // Command messages also go to CmdMessageManager and then continue through the
                // chain below.
                if ("RC:CmdMsg".equals(message.getObjectName())) {
                    CmdMessageManager.getInstance().handleCmdMessage(message, left);
                }
                // A delivered message shows the link is up, so when connected was false it is set
                // and status 2 is posted.
                if (!connected) {
                    connected = true;
                    ImServiceConnectChangeEvent changeEvent = new ImServiceConnectChangeEvent();
                    changeEvent.status = 2;
                    EventBus.getDefault().post(changeEvent);
                }
                if (!isMessageForOthers(message)) {
                    deleteMessages(new int[]{message.getMessageId()}, null);
                    return true;
                }
                // Content types are tested in this order, so displayable chat content is claimed
                // before the later notification types. Exceptions from any handler are caught and
                // printed.
                try {
                    if (message.getContent() instanceof ImInviteNtfVisitor) {
                        handleInviteNotify((ImInviteNtfVisitor) message.getContent());
                    } else if (message.getContent() instanceof ImAddressUserRegisterNtfBean
                            || message.getContent() instanceof ImRecommendFriendBean
                            || message.getContent() instanceof ImNtfMagicFace) {
                        // 这些通知不做处理
                    } else if (message.getContent() instanceof ImVerificationNtfMessage) {
                        handleVerificationMessage(message, left);
                    } else if (message.getContent() instanceof PaySuccessMessageBean) {
                        //处理订单改变

                        handlePaySuccess((PaySuccessMessageBean) message.getContent());
                    } else if (message.getContent() instanceof ImRewardCountNtf) {
                        handleRewardCount((ImRewardCountNtf) message.getContent());
                    } else if (message.getContent() instanceof ImMatchCallMessageBean) {
                        // 不做处理
                    } else if (message.getContent() instanceof ImOnlineUserBean) {
                        // Online status changes are posted only for the last message of a batch,
                        // when left is 0 or less; earlier ones are dropped.
                        if (left <= 0) {
                            ImOnlineUserBean onlineUser = (ImOnlineUserBean) message.getContent();
                            LogUtil.w("kevin_useronline", "有ActiveUser上下线:" + onlineUser.toString());
                            OnlineUserStatusEvent onlineUserStatusEvent = new OnlineUserStatusEvent();
                            onlineUserStatusEvent.setStatus(onlineUser.getStatus());
                            onlineUserStatusEvent.setType(2);
                            onlineUserStatusEvent.setUser(onlineUser.getUser());
                            EventBus.getDefault().post(onlineUserStatusEvent);
                        }
                    } else if (message.getContent() instanceof ImLogMonitorMessageBean) {
                        MonitorDataManager.getInstance().handleMonitorMessage((ImLogMonitorMessageBean) message.getContent());
                    } else if (isDisplayableContent(message.getContent())) {
                        handleNormalMessage(message, left);
                    } else if (message.getContent() instanceof ImVideoViolationsBean) {
                        ImVideoViolationsBean videoViolationsBean = (ImVideoViolationsBean) message.getContent();

                        EventBus.getDefault().post(new ImVideoViolationsEvent(videoViolationsBean.mCountdownSeconds));
                    } else if (message.getContent() instanceof ImVideoForbiddenBean) {
                        ImVideoForbiddenBean forbiddenBean = (ImVideoForbiddenBean) message.getContent();

                        // Stores the ban window in milliseconds in three per-user preference files
                        // under one key. Example: mTimeStamp 1,000 and mCountdownSeconds 600 store
                        // a start of 1,000,000 and an end of 1,600,000.
                        SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidStart").put("key_app_video_violations", forbiddenBean.mTimeStamp * 1000L);
                        SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidEnd").put("key_app_video_violations", (forbiddenBean.mTimeStamp + forbiddenBean.mCountdownSeconds) * 1000L);
                        SPUtils.getInstance(UserManager.getInstance().getUserInfo().userId + "_forbidReason").put("key_app_video_violations", forbiddenBean.mFurtherReason);

                        ImVideoForbiddenEvent event = new ImVideoForbiddenEvent(forbiddenBean.mCountdownSeconds, forbiddenBean.mTimeStamp * 1000L, forbiddenBean.mFurtherReason);
                        EventBus.getDefault().post(event);
                    } else if (message.getContent() instanceof ImZanNtfBean) {
                        EventBus.getDefault().post(new DynamicNotifyEvent());
                    } else if (message.getContent() instanceof ImAccostAssistBean) {
                        AccostAssistManager.Companion.getInstance().onMessageReceived();
                    } else if (message.getContent() instanceof ImMasterMatchBean) {
                        // Master-match messages are handled only when left is 0 or less, so
                        // backlog entries are skipped.
                        if (left <= 0) {
                            MasterMatchManager.Companion.getInstance().handleMatchMessage((ImMasterMatchBean) message.getContent());
                        }
                    } else if (message.getContent() instanceof ImToBeGoddessBean) {
                        EventBus.getDefault().post(new BecomeGoddessEvent());
                    } else if (message.getContent() instanceof ImActiveBean) {
                        MasterActiveManager.Companion.getInstance().onActiveMessage((ImActiveBean) message.getContent());
                    } else if (message.getContent() instanceof ImWainingBean) {
                        Activity activity = AppManager.getInstance().getTopActivity();
                        // Warnings aged 10 s or more by server time, or arriving with no
                        // AppCompatActivity on top, end the listener with false and show nothing.
                        // Example: a message 12,500 ms old gives 12 and is dropped.
                        long deltaTime = (ServerTimeManager.getInstance().getServerTime() - message.getSentTime()) / 1000;
                        if (activity == null || !(activity instanceof AppCompatActivity) || deltaTime >= 10) {
                            return false;
                        }
                        ImWainingBean wainingBean = (ImWainingBean) message.getContent();
                        // A missing button text becomes an empty string before the dialog is
                        // shown.
                        String btnContent = TextUtils.isEmpty(wainingBean.getBtnContent()) ? "" : wainingBean.getBtnContent();
                        WarningDialog.Companion.show(((AppCompatActivity) activity).getSupportFragmentManager(), wainingBean.getWarningContent(), btnContent);
                    } else if (message.getContent() instanceof ImSexWarningBean) {
                        EventBus.getDefault().post(new SexWarningEvent((ImSexWarningBean) message.getContent()));
                    } else if (message.getContent() instanceof ImParallelMatchBean) {
                        ImParallelMatchBean data = (ImParallelMatchBean) message.getContent();
                        ParallelMatchEvent event = new ParallelMatchEvent();
                        event.setType(data.getType());
                        event.setUserId(data.getUser_id());
                        EventBus.getDefault().post(event);
                        LogUtil.i("kevin_parallel_match", "data：" + event.toString());
                    } else if (message.getContent() instanceof ImGiftBroadCastBean) {
                        ImGiftBroadCastBean data = (ImGiftBroadCastBean) message.getContent();
                        final GiftBroadCast giftBroadCast = new GiftBroadCast();
                        giftBroadCast.setUserNickname(data.userNickname);
                        giftBroadCast.setTargetNickname(data.targetNickname);
                        giftBroadCast.setGiftName(data.giftName);
                        GiftBroadCastEvent event = new GiftBroadCastEvent();
                        event.setGiftBroadCast(giftBroadCast);
                        EventBus.getDefault().post(event);
                    } else if (message.getContent() instanceof MsnAccostTimesBean) {
                        MsnAccostTimesEvent event = new MsnAccostTimesEvent((MsnAccostTimesBean) message.getContent());
                        EventBus.getDefault().post(event);
                    } else if (message.getContent() instanceof IntimateDegreeBean) {
                        MessageIntimateDegreeEvent event = new MessageIntimateDegreeEvent((IntimateDegreeBean) message.getContent());
                        EventBus.getDefault().post(event);
                    } else if (message.getContent() instanceof ImRedPacketReceiveBean) {
                        Activity activity = AppManager.getInstance().getTopActivity();
                        ImRedPacketReceiveBean bean = (ImRedPacketReceiveBean) message.getContent();
                        // The dialog needs an AppCompatActivity on top, but the event is posted
                        // either way.
                        if (activity instanceof AppCompatActivity) {
                            RedPacketReceiveDialog.Companion.show(((AppCompatActivity) activity).getSupportFragmentManager(), bean);
                        }
                        EventBus.getDefault().post(new ImRedPacketReceiveEvent(bean));
                    } else if (message.getContent() instanceof ImFemaleTaskCompleteBean) {
                        ImFemaleTaskCompleteBean bean = (ImFemaleTaskCompleteBean) message.getContent();
                        EventBus.getDefault().post(new ImFemaleTaskCompleteEvent(bean));
                    } else if (message.getContent() instanceof ImRedPointBean) {
                        ImRedPointBean bean = (ImRedPointBean) message.getContent();
                        EventBus.getDefault().post(new ImRedPointEvent(bean));
                    } else if (message.getContent() instanceof ImCoinNotEnoughBean) {
                        ImCoinNotEnoughBean bean = (ImCoinNotEnoughBean) message.getContent();
                        EventBus.getDefault().post(new CoinNotEnoughEvent(bean));
                    } else if (message.getContent() instanceof ImRedPacketFromVideo) {
                        ImRedPacketFromVideo bean = (ImRedPacketFromVideo) message.getContent();
                        Activity topActivity = AppManager.getInstance().getTopActivity();

                        RedPacketFromVideoDialog.Companion.show(((AppCompatActivity) topActivity)
                                .getSupportFragmentManager(), bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        });
        // On recall, the recalled message is converted and posted as RecallMessageEvent, and false
        // is returned.
        RongIMClient.setOnRecallMessageListener((message, recallNotification) -> {
            RecallMessageEvent event = new RecallMessageEvent();
            event.message = toDisplayMessage(message);
            EventBus.getDefault().post(event);
            return false;
        });
    }

    /**
     * Replies CALL_BUSY to an invite that arrived while busy. The reply reuses the invite's
     * channelId, records the caller as start_user_id with the original call type, and uses
     * TIME_OUT_CLOSE with a contact time of 0.
     */
    public void sendBusyMessage(final UserBase userBase, final long userId, final ImCallMessageBean.CallType beFeedCallType,
                                ImCallMessageBean imCallMessageBean, final String targetId) {
        ImCallMessageBean response_call_message = new ImCallMessageBean();
        response_call_message.callType = ImCallMessageBean.CallType.CALL_BUSY;
        response_call_message.channelId = imCallMessageBean.channelId;
        response_call_message.contact_time = 0L;
        response_call_message.hang_up_type = ImCallMessageBean.HangUpType.TIME_OUT_CLOSE;
        response_call_message.start_user_id = userId;
        response_call_message.start_call_type = beFeedCallType;
        response_call_message.isVideoCall = beFeedCallType == ImCallMessageBean.CallType.CALL_VIDEO;
        // This goes through SendMessageCallBack, whose onAttached posts the busy reply as a
        // GetMessageEvent because it is not a video or voice invite.
        sendMessage(DisplayConversation.DisplayConversationType.PRIVATE.getValue(),
                targetId, response_call_message, new RongMessageCallback<DisplayMessage>() {
                    @Override
                    public void onAttached(DisplayMessage displayMessage) {
                    }

                    @Override
                    public void onError(DisplayMessage displayMessage, Object errorObject) {
                    }

                    @Override
                    public void onSuccessFollowUp(DisplayMessage displayMessage, SendMessageFollowUpBean followUpBean) {
                    }

                    @Override
                    public void onSuccess(DisplayMessage message) {
                        // 以对方发来的消息插入本地,再删除发出的那条
                        if (message != null) {
                            insertReceivedMessage(targetId, targetId, message.getContent(),
                                    DisplayConversation.DisplayConversationType.PRIVATE,
                                    new RongResultCallBack<DisplayMessage>() {
                                        @Override
                                        public void onSuccess(DisplayMessage displayMessage) {
                                            LogUtil.w("kevin_msg_ind_call", "busy event ,msgId:" + displayMessage.getMessageId());
                                            // CallBusyMessageEvent carries the inserted copy, with
                                            // the peer set as its sendToContact.
                                            CallBusyMessageEvent busyMessageEvent = new CallBusyMessageEvent();
                                            busyMessageEvent.message = displayMessage;
                                            if (busyMessageEvent.message.getContent() instanceof BaseMediaMessageBean) {
                                                ((BaseMediaMessageBean) busyMessageEvent.message.getContent()).sendToContact = userBase;
                                            }

                                            ((BaseMessageBean) busyMessageEvent.message.getContent()).sendToContact = userBase;
                                            EventBus.getDefault().post(busyMessageEvent);

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode e) {
                                        }
                                    });
                            // Deletion of the sent copy starts right after the insert request,
                            // without waiting for the insert to finish.
                            RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, deleteCallback);
                        }
                    }
                });

    }

    /**
     * Upload callback that is also told when sendPreparedMessage has built the display message,
     * before the SDK send starts.
     */
    public interface RongPreMessageCallbackWithUpload<T> extends RongMessageCallbackWithUpload<T> {
        void onInsertSuccess(T t);
    }

    /**
     * Callback whose progress and cancel calls come from SendMediaMessageCallBack during media
     * uploads.
     */
    public interface RongMessageCallbackWithUpload<T> extends RongMessageCallback<T> {
        void onProgress(T t, int progress);

        void onCanceled(T t);
    }

    /**
     * Send callback for media that adds upload progress and cancel to SendMessageCallBack's
     * attach, success and error handling.
     */
    public class SendMediaMessageCallBack extends SendMessageCallBack implements IRongCallback.ISendMediaMessageCallback {
        /**
         * Built on the first progress report and reused, so every later progress call passes the
         * same object.
         */
        DisplayMessage displayMessage = null;

        SendMediaMessageCallBack(RongMessageCallback callback) {
            super(callback);
        }

        SendMediaMessageCallBack(RongMessageCallback callback, int fakeId, SendMessageFollowUpBean followUpBean) {
            super(callback, fakeId, followUpBean);
        }

        @Override
        public void onCanceled(Message message) {
            if (callback != null && callback instanceof RongMessageCallbackWithUpload) {
                ((RongMessageCallbackWithUpload) callback).onCanceled(toSelfDisplayMessage(message));
            }
        }

        @Override
        public void onProgress(Message message, int progress) {
            if (callback != null && callback instanceof RongMessageCallbackWithUpload) {
                if (displayMessage == null) {
                    displayMessage = toSelfDisplayMessage(message);
                    // fakeId is cleared on this progress copy, unlike onAttached, which stamps the
                    // callback's fakeId.
                    if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
                        ((BaseMediaMessageBean) displayMessage.getContent()).fakeId = 0;
                    }
                }
                ((RongMessageCallbackWithUpload) callback).onProgress(displayMessage, progress);
            }
        }
    }

    /**
     * Step run before sending. onPreHandle must call onResult with the content to send, or with
     * null to leave the message unsent.
     */
    public interface RongMessagePreHandler {
        void onPreHandle(ActionResult actionResult);

        interface ActionResult {
            void onResult(MessageContent messageContent);
        }
    }

    /**
     * Outcomes of connectWithCallback: database opened, success with the user id, or failure.
     */
    public interface ConnectImCallback {
        void onConnectFailed();

        void onDatabaseOpened();

        void onConnectSuccess(String userId);
    }

    /**
     * Result callback for local inserts, recalls and similar operations; errors carry the SDK
     * error code.
     */
    public interface RongResultCallBack<T> {

        void onSuccess(T t);

        void onError(RongIMClient.ErrorCode e);
    }

    /**
     * Send callback: onAttached from the SDK's attach step, onSuccess followed by
     * onSuccessFollowUp on delivery, and onError with the failed message.
     */
    public interface RongMessageCallback<T> {
        void onSuccess(T t);

        void onSuccessFollowUp(T t, SendMessageFollowUpBean followUpBean);

        void onError(T t, Object errorObject);

        void onAttached(T t);
    }

    /**
     * Bridges the SDK send callback to RongMessageCallback and EventBus, carrying the fakeId and
     * follow-up data from the send path.
     */
    public class SendMessageCallBack implements IRongCallback.ISendMessageCallback {

        /**
         * 0 unless set by the three-argument constructor; stamped on media content in onAttached.
         */
        public int fakeId;

        /**
         * Handed back through onSuccessFollowUp; null when the constructor used did not take it.
         */
        public SendMessageFollowUpBean followUpBean;
        public RongMessageCallback callback;

        SendMessageCallBack(RongMessageCallback callback) {
            this.callback = callback;
        }

        SendMessageCallBack(RongMessageCallback callback, int fakeId, SendMessageFollowUpBean followUpBean) {
            this.callback = callback;
            this.fakeId = fakeId;
            this.followUpBean = followUpBean;
        }

        SendMessageCallBack(RongMessageCallback callback, SendMessageFollowUpBean followUpBean) {
            this.callback = callback;
            this.followUpBean = followUpBean;
        }

        /**
         * Video and voice invites are deleted at once and reported to no one. Other call signals
         * post GetMessageEvent and reach onAttached. Any other content only reaches the callback,
         * with fakeId stamped on media content.
         */
        @Override
        public void onAttached(Message message) {
            LogUtil.d("kevin_rongyun", "rongyun onAttached mesasge");
            if (message.getContent() instanceof ImCallMessageBean) {
                ImCallMessageBean.CallType callType = ((ImCallMessageBean) message.getContent()).callType;
                if (callType == ImCallMessageBean.CallType.CALL_VIDEO || callType == ImCallMessageBean.CallType.CALL_VOICE) {
                    //来电消息不保存到本地,这里删除
                    RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, deleteCallback);
                    return;
                }
                DisplayMessage displayMessage = toSelfDisplayMessage(message);
                postMessageEvent(displayMessage);
                if (callback != null) {
                    callback.onAttached(displayMessage);
                }
            } else {
                if (callback != null) {
                    DisplayMessage displayMessage = toSelfDisplayMessage(message);
                    if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
                        ((BaseMediaMessageBean) displayMessage.getContent()).fakeId = fakeId;
                    }
                    callback.onAttached(displayMessage);
                }
            }
        }

        /**
         * On failure the message is marked FAILED in memory and in the SDK, and a SendMessageEvent
         * is posted. The callback then gets the error, and analytics are reported with their own
         * failures ignored.
         */
        @Override
        public void onError(Message message, RongIMClient.ErrorCode e) {
            message.setSentStatus(Message.SentStatus.FAILED);
            RongIMClient.getInstance().setMessageSentStatus(message, null);
            SendMessageEvent messageEvent = new SendMessageEvent();
            messageEvent.message = toSelfDisplayMessage(message);
            EventBus.getDefault().post(messageEvent);
            LogUtil.d("kevin_rongyun", "rongyun onError mesasge");
            if (callback != null) {
                callback.onError(messageEvent.message, e);
            }
            try {
                Map<String, String> param = new HashMap<>();
                param.put("msg_type", message.getContent().getClass().getSimpleName());
                param.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                param.put("target_id", message.getTargetId());
                param.put("send_time", String.valueOf(message.getSentTime()));
                param.put("error_code", e.toString());
                Analytics.getInstance().trackAction("rongyun_msg_error", "report", param);
            } catch (Exception ignore) {
            }
        }

        /**
         * On success a SendMessageEvent is posted and the display message is flagged as a first
         * successful send. The callback then receives onSuccess, followed by onSuccessFollowUp
         * with this callback's followUpBean.
         */
        @Override
        public void onSuccess(Message message) {

            SendMessageEvent messageEvent = new SendMessageEvent();
            messageEvent.message = toSelfDisplayMessage(message);
            EventBus.getDefault().post(messageEvent);
            messageEvent.message.setFirstSendSuccess(true);
            if (callback != null) {
                callback.onSuccess(messageEvent.message);
                callback.onSuccessFollowUp(messageEvent.message, followUpBean);
            }
        }
    }

    /**
     * conversationType is passed to ConversationType.setValue, so it holds a conversation type
     * value such as PRIVATE's.
     */
    public void sendMessage(int conversationType, String targetId, MessageContent messageContent, RongMessageCallback callback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.setValue(conversationType), messageContent);
        sendWithPush(message, null, callback);
    }

    /**
     * Works like sendMessage, but the followUpBean comes back through onSuccessFollowUp.
     */
    public void sendMessageWithFollowUp(int conversationType, String targetId, MessageContent messageContent, SendMessageFollowUpBean followUpBean, RongMessageCallback callback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.setValue(conversationType), messageContent);
        sendWithPush(message, followUpBean, callback);
    }

    /**
     * Only single-chat read receipts are acted on: each posts UpdateMessageReadStatusEvent with
     * the target id. Receipt requests and responses are ignored.
     */
    public void registerReadReceiptListener() {
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                Log.e("eddie_vv", "onReadReceiptReceived: 单聊消息回执");
                EventBus.getDefault().post(new UpdateMessageReadStatusEvent(message.getTargetId()));
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUId) {

            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUId, HashMap<String, Long> respondUserIdList) {

            }
        });
    }

    /**
     * Null messages are skipped. left is passed on so the notification sender gets the number of
     * messages still pending in the batch.
     */
    public void notifyMessage(DisplayMessage displayMessage, int left) {
        if (displayMessage != null) {
            MessageNotificationSender.getInstance().sendPrivateNotification(displayMessage, left);
        }
    }
}
