/*
 * Runs one chat screen: it loads message history, sends text, voice, image, video and sticker
 * messages, forwards and resends messages, and keeps the caller's dataList and adapter in step
 * with send callbacks. Text, voice and image sends first pass checkContentSync, a server review
 * whose result code chooses between a real send with a follow-up action and a failed bubble stored
 * only on the device, followed by a tip. Send events come back through SendMsgCallback or
 * anonymous callbacks, which call messageAttach on attach and messageSuccess or messageError when
 * the send ends. History comes from the local model first and falls back to getRemoteMessgaeList
 * when few or no rows return for a start time within 48 hours.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kevin.core.app.AppHandler;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.callback.IRequestCallBack;
import vchat.common.entity.AgreeChatBean;
import vchat.common.entity.GiftBean;
import vchat.common.entity.ImContentResponse;
import vchat.common.entity.TransmiteBean;
import vchat.common.event.GiftSendEvent;
import vchat.common.event.SendGifEvent;
import vchat.common.event.SendMessageEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImCommonStructBean;
import vchat.common.greendao.im.ImExtraBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImMsgUidBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.im.bean.RongMessageCustomType;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.AliUploadException;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.RongyunExtraManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.util.RegexUtils;
import vchat.common.web.NetUtil;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IConversationView;
import vchat.faceme.message.view.iv.IPrivateConView;

/**
 * 会话页面获取的数据,以及发送的数据
 * 加载数据就先从融云里面获取,如果获取不到的,就从接口里面获取
 */
public class ConversationPresenterImpl extends MessagePresenterImpl implements IConversationPresenter {

    /**
     * Page size for the four-argument getMessageList overload, which passes it as count to the
     * full overload; 20 unless a subclass changes it.
     */
    protected int mInitQueryCount = 20;

    //需要展示的消息类型
    private final List<String> mObjectsName = new ArrayList<String>() {{
        // This list is handed unchanged to messageModle.getMessageList as its type filter on every
        // history load, mixing the app's own type names with two RC: prefixed names.
        add("CALL");
        add("VOICE");
        add("IMAGE");
        add("GIFT");
        add("VIP");
        add("VIDEO");
        add("TEXT");
        add("TIP");
        add("USER_NTF");
        add("GIF");
        add("S_PNG");
        add("GROUP_INVITATION");
        add("RC:RcNtf");
        add("RC:RcCmd");
        add("VERIFICATION_NTF");
        add("VOICE_BY_TEXT");
        add("USER_LIKE");
        add("BONUS_DIAMOND_TIP");
        add("USER_RED_ENVELOPES_REWARD_NTF");
        add("COMMON_STRUCT_REMIND");
    }};

    public ConversationPresenterImpl(Context context, IMessageModle messageModle) {
        super(context, messageModle);
    }

    /**
     * Delegates with mInitQueryCount as count, so a first load asks the model for 20 messages by
     * default.
     */
    @Override
    public void getMessageList(long receiver, int chatId, String targetId, boolean multiFilter) {
        getMessageList(receiver, chatId, targetId, mInitQueryCount, multiFilter);
    }

    /**
     * These hooks return true or pass their input through in this class, so every send, image send
     * and transmit goes ahead and insertFailedMessage does nothing. An override returning false
     * makes the caller stop before any network call, and toSendImage or toSendVideo then return
     * false.
     */
    protected boolean checkIfCanSend(int msgType, Object type) {
        return true;
    }

    protected boolean checkIfCanSendImage(int msgType, Object type) {
        return true;
    }

    protected boolean checkIfCanTransmit(int msgType, Object type) {
        return true;
    }

    protected void insertFailedMessage(int conversationType, String targetId, MessageContent content,
                                       MessageExtra messageExtra) {
    }

    protected List<MessageMediaContent> checkMedia(int msgType, List<MessageMediaContent> mediaContents, Object type) {
        return mediaContents;
    }

    /**
     * Blocks a send when there is no recipient object or when RongyunUtily.connected is false.
     * toSendText returns false in that case, while voice, media and sticker sends just return;
     * toSendImage does not consult it.
     */
    protected boolean disableSend(Object type) {
        return type == null || !RongyunUtily.connected;
    }

    /**
     * Returns false only when disableSend blocks; otherwise it returns true at once, before the
     * review finishes, so true means the review was started, not that the text was delivered.
     */
    @Override
    public boolean toSendText(final int msgType, final int source, final String targetId, final Object type, final String text, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        if (disableSend(type)) {
            return false;
        }
        exec(new ExecPresenter.Exec<ImContentResponse>(false) {

            @Override
            protected void onGetValueSuccessful(ImContentResponse response) {
                if (response.getCode() == 1) {
                    //审核通过
                    final String follow_up_text = response.getTip_msg();//文字发送成功后的tip
                    final SendMsgCallback callback = new SendMsgCallback(msgType, targetId, type, adapter, layoutManager, dataList);
                    //创建后续消息对象
                    SendMessageFollowUpBean followUpBean;
                    // The follow-up choice is ordered: a non-empty tip_msg from the server wins
                    // and gives a REDENVELOPES follow-up; otherwise an 11-character text that
                    // RegexUtils.isMobile accepts gives PHONESENDREMIND with the localized
                    // reminder; anything else gives NORMAL with empty content. So an 11-character
                    // phone-like text still becomes REDENVELOPES when tip_msg is set.
                    if (follow_up_text != null && !follow_up_text.isEmpty()) {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.REDENVELOPES,
                                follow_up_text);
                    } else if (text.length() == 11 && RegexUtils.isMobile(text)) {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.PHONESENDREMIND,
                                StringUtils.getString(vchat.common.R.string.im_phone_send_remind));
                    } else {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.NORMAL, "");
                    }
                    // The received messages the server returned in midList are marked retrieved
                    // before the new message is handed over for sending, so that change happens
                    // even if the send later fails.
                    updateMessageProfitPrice(dataList, response.getMidList());
                    // The extra carries the recipient's user id as a string plus the server's
                    // profit price; the SendMsgCallback built above receives the resulting send
                    // events for this list.
                    ImMessageUtily.getInstance().sendTextMessageWithFollowUp(msgType, type, targetId, text,
                            new RongyunExtraManager().buildRongyunExtra(((UserBase) type).getUserId() + "", response.getProfitPrice()), followUpBean, callback);
                } else {
                    // Any code other than 1 counts as rejection: the text is reported to analytics
                    // as msg_text_intercept and kept as an illegal local bubble, then code 10 for
                    // an MCN user goes to the view while every other case sends a break-rule tip
                    // to the recipient's ry id.
                    LogUtil.d("alex_content_check", "insert local error text msg");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("err_text", text);
                    Analytics.getInstance().trackBasic("msg_text_intercept", map);
                    sendLocalIllegalTextMsg((UserBase) type, text);
                    if (response.getCode() == 10 && UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().isMcnUser()) {
                        ((IConversationView) mView).onSendMessageError();
                    } else {
                        RongyunUtily.getInstance()
                                .sendBreakRuleTip(((UserBase) type).getRyId());
                    }
                }
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
                // Code 0 is handled as a network failure with a failed local bubble and a network
                // tip; 6024 opens the recharge dialog with the query "?from=19" and source "word",
                // then shows the shortage toast; every other code shows the exception message.
                if (e.getCode() == 0) {
                    //网络原因 给发送失败的气泡
                    sendLocalNetWorkErrorTextMsg((UserBase) type, text);
                } else if (e.getCode() == 6024) {
                    //钻石短缺
                    LocalH5Provider.getInstance().showRechargeDiamondsDialog(context, "", "?from=19", "word");

                    CommonToast.showToast(vchat.common.R.string.diamond_no_enough_tips);
                } else {
                    CommonToast.showToast(e.getMessage());
                }
            }

            @Override
            protected ImContentResponse fetchValueSync() throws Exception {
                // Review runs as type 1, so the text itself is sent as the text parameter; the
                // recipient's user id comes from casting type to UserBase, which disableSend has
                // already checked for null.
                return checkContentSync(1, source, text, ((UserBase) type).getUserId(), targetId);
            }
        });
        return true;
    }

    /**
     * Stores the text as a failed private message under the recipient's ry id and posts a
     * SendMessageEvent carrying the stored message once the insert succeeds; insert errors are
     * ignored. The network tip is sent straight after the insert call, not from its callback, so
     * it goes out whatever the insert result.
     */
    private void sendLocalNetWorkErrorTextMsg(UserBase user, String text) {
        ImTextBean imTextBean = ImMessageUtily.getInstance().createContentTextBean(text, user);
        RongyunUtily.getInstance().insertFailedMessage(user.getRyId(), imTextBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage displayMessage) {
                SendMessageEvent sendMessageEvent = new SendMessageEvent();
                sendMessageEvent.message = displayMessage;
                EventBus.getDefault().post(sendMessageEvent);

            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
        RongyunUtily.getInstance().sendNetworkErrorTip(user.getRyId());
    }

    /**
     * Same local insert and SendMessageEvent as the network case, but built with
     * createIllegalTextBean and with no tip; the caller picks the tip.
     */
    private void sendLocalIllegalTextMsg(UserBase user, String text) {
        ImTextBean textBean = ImMessageUtily.getInstance().createIllegalTextBean(text, user);

        RongyunUtily.getInstance()
                .insertFailedMessage(user.getRyId(), textBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                    @Override
                    public void onSuccess(DisplayMessage displayMessage) {
                        SendMessageEvent sendMessageEvent = new SendMessageEvent();
                        sendMessageEvent.message = displayMessage;
                        EventBus.getDefault().post(sendMessageEvent);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                    }
                });
    }

    /**
     * Image counterpart of sendLocalIllegalTextMsg: an illegal image bean is inserted as a failed
     * private message and a SendMessageEvent announces it on success.
     */
    private void sendLocalIllegalImageMsg(UserBase contactBean, String imgPath) {
        ImImageBean imageBean = ImMessageUtily.getInstance().createIllegalImageBean(imgPath, contactBean);
        RongyunUtily.getInstance()
                .insertFailedMessage(contactBean.getRyId(), imageBean, null, DisplayConversation.DisplayConversationType.PRIVATE,
                        new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                            @Override
                            public void onSuccess(DisplayMessage displayMessage) {
                                SendMessageEvent sendMessageEvent = new SendMessageEvent();
                                sendMessageEvent.message = displayMessage;
                                EventBus.getDefault().post(sendMessageEvent);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode code) {

                            }
                        });
    }

    /**
     * 发送消息前先经过服务端查验
     */
    private ImContentResponse checkContentSync(int msgType, int source, String text, long toUserId, final String targetId) throws AliUploadException {
        // For an MCN sender this first asks RongyunUtily whether the last message in this
        // conversation timed out and, if so, sends a reply-timeout tip; the answer arrives by
        // callback and the review request below does not wait for it.
        if (UserManager.getInstance().getUserInfo().isMcnUser()) {
            RongyunUtily.getInstance().checkLastMessageTimeout(targetId, new IRequestCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean isTimeout) {
                    if (isTimeout) {
                        RongyunUtily.getInstance().sendReplyTimeoutTip(targetId);
                    }

                }

                @Override
                public void onFailed(Boolean error) {

                }
            });
        }


        String content = "";
        // Types 2 (image) and 3 (voice) treat text as a local file path and upload it first, and
        // the returned URL becomes image_url or audio_url; if the upload throws, the method exits
        // before any review request is built.
        if (msgType == 2 || msgType == 3) {
            content = UploadManager.INSTANCE.uploadFile(new File(text));
        }
        // The say-hi accost view is hidden through AppHandler.runOnMainThread as soon as a review
        // starts; mView is read again inside the runnable because the view may be gone by the time
        // it runs.
        AppHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    ((IConversationView) mView).hideSayHiAccostView();
                }
            }
        });
        // The request holds msg_type, at most one of text, image_url or audio_url chosen by type,
        // source, to_user_id and the device IP; any other msgType sends no content field.
        Map<String, Object> params = new HashMap<>();
        params.put("msg_type", msgType);
        if (msgType == 1) {
            params.put("text", text);
        } else if (msgType == 2) {
            params.put("image_url", content);
        } else if (msgType == 3) {
            params.put("audio_url", content);
        }
        params.put("source", source);
        params.put("to_user_id", toUserId);
        params.put("ip", NetUtil.getIpAddress(context));

        // MCN senders also send the uids of received messages in this conversation as mid_list;
        // the midList that comes back in the response is later applied by
        // updateMessageProfitPrice.
        if (UserManager.getInstance().getUserInfo().isMcnUser()) {
            List<ImMsgUidBean> midUidList = RongyunUtily.getInstance().getReceivedUidList(targetId);
            if (midUidList != null && midUidList.size() > 0) {
                params.put("mid_list", midUidList);
            }
        }

        // Each review gets a fresh 20-character alphanumeric nonce, and the response must echo it
        // exactly; a missing or different nonce throws IllegalStateException, so such a response
        // is never returned to the send callbacks.
        String nonce = RandomStringUtils.randomAlphanumeric(20);

        params.put("nonce", nonce);

        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/msg/messageApi/MessageReview");
        builder.setParams(params);
        ImContentResponse response = builder.toSyncClient(ImContentResponse.class).execute();
        if (response.getNonce() == null || !nonce.equals(response.getNonce())) {
            throw new IllegalStateException("无法发送消息");
        }
        LogUtil.d("alex_content_check", "content check code:" + response.getCode());
        return response;
    }

    /**
     * Same review-then-send flow as toSendText with type 3, where voice is the local file path
     * that checkContentSync uploads; unlike text it also consults checkIfCanSend, has no
     * phone-number follow-up and returns nothing.
     */
    @Override
    public void toSendVoice(final int msgType, final int source, final String targetId, final Object type,
                            final String voice, final long duration,
                            ConversationAdapter adapter,
                            RecyclerView.LayoutManager layoutManager, List dataList) {
        if(disableSend(type)){
            return;
        }
        if (!checkIfCanSend(msgType, type)) {
            return;
        }
        exec(new ExecPresenter.Exec<ImContentResponse>(false) {
            @Override
            protected ImContentResponse fetchValueSync() throws Exception {
                return checkContentSync(3, source, voice, ((UserBase) type).getUserId(), targetId);
            }

            @Override
            protected void onGetValueSuccessful(ImContentResponse response) {
                if (response.getCode() == 1) {
                    //发送成功后的tip
                    final String follow_up_text = response.getTip_msg();
                    final SendMsgCallback callback = new SendMsgCallback(msgType, targetId, type, adapter, layoutManager, dataList);

                    //创建后续消息对象
                    SendMessageFollowUpBean followUpBean;
                    if (follow_up_text != null && !follow_up_text.isEmpty()) {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.REDENVELOPES,
                                follow_up_text);
                    } else {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.NORMAL, "");
                    }
                    updateMessageProfitPrice(dataList, response.getMidList());
                    ImMessageUtily.getInstance().sendVoiceMessageWithFollowUp(msgType, type, targetId, voice, duration,
                            new RongyunExtraManager().buildRongyunExtra(((UserBase) type).getUserId() + "", response.getProfitPrice()), followUpBean, callback);
                } else {
                    LogUtil.d("alex_content_check", "insert local error voice msg");
                    // Rejected voice is kept as an illegal local bubble; as with text, code 10 for
                    // an MCN user goes to the view and every other code sends a break-rule tip,
                    // but nothing is reported to analytics.
                    sendLocalIllegalVoiceMsg((UserBase) type, voice, duration);
                    if (response.getCode() == 10 && UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().isMcnUser()) {
                        ((IConversationView) mView).onSendMessageError();
                    } else {
                        RongyunUtily.getInstance().sendBreakRuleTip(((UserBase) type).getRyId());
                    }
                }
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
                // Only code 0 produces a failed local voice bubble and a network tip; 6024 has no
                // branch here and falls through to the plain toast.
                if (e.getCode() == 0) {
                    sendLocalNetWorkErrorVoiceMsg((UserBase) type, voice, duration);
                } else {
                    CommonToast.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Uses the no-extra voice bean, unlike the review-rejected path, which uses createIllegalVoiceBean.
     */
    private void sendLocalNetWorkErrorVoiceMsg(UserBase contactBean, String voiceUrl, long duration) {
        // The failed voice is inserted and announced by a SendMessageEvent on success, and the
        // network tip is sent right after the insert call without waiting for it.
        ImVoiceBean voiceBean = ImMessageUtily.getInstance().createVoiceBeanNoExtra(voiceUrl, duration, contactBean);
        RongyunUtily.getInstance()
                .insertFailedMessage(contactBean.getRyId(), voiceBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                    @Override
                    public void onSuccess(DisplayMessage displayMessage) {
                        SendMessageEvent sendMessageEvent = new SendMessageEvent();
                        sendMessageEvent.message = displayMessage;
                        EventBus.getDefault().post(sendMessageEvent);

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {

                    }
                });
        RongyunUtily.getInstance().sendNetworkErrorTip(contactBean.getRyId());
    }

    /**
     * Inserts the illegal voice bean as a failed private message and posts a SendMessageEvent on
     * success; no tip is sent here.
     */
    private void sendLocalIllegalVoiceMsg(UserBase contactBean, String voiceUrl, long duration) {
        ImVoiceBean voiceBean = ImMessageUtily.getInstance().createIllegalVoiceBean(voiceUrl, duration, contactBean);
        RongyunUtily.getInstance()
                .insertFailedMessage(contactBean.getRyId(), voiceBean, null, DisplayConversation.DisplayConversationType.PRIVATE,
                        new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                            @Override
                            public void onSuccess(DisplayMessage displayMessage) {
                                SendMessageEvent sendMessageEvent = new SendMessageEvent();
                                sendMessageEvent.message = displayMessage;
                                EventBus.getDefault().post(sendMessageEvent);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode code) {

                            }
                        });
    }

    /**
     * Returns false only when checkIfCanSendImage refuses, which lets toSendMedias stop its loop.
     * Review runs as type 2 with source 0, so the file at imagePath is uploaded before the check.
     */
    @Override
    public boolean toSendImage(final int msgType, final String targetId, final Object type,
                               final String imagePath, ConversationAdapter adapter,
                               RecyclerView.LayoutManager layoutManager, List dataList) {
        if (!checkIfCanSendImage(msgType, type)) {
            return false;
        }
        exec(new ExecPresenter.Exec<ImContentResponse>() {
            @Override
            protected ImContentResponse fetchValueSync() throws Exception {
                return checkContentSync(2, 0, imagePath, ((UserBase) type).getUserId(), targetId);
            }

            @Override
            protected void onGetValueSuccessful(ImContentResponse response) {
                // Approval follows the text path without the phone-number case: a non-empty
                // tip_msg gives REDENVELOPES, otherwise NORMAL. After the profit update, the local
                // imagePath, not the uploaded URL, is handed to sendImageMessageWithFollowUp.
                if (response.getCode() == 1) { //图片可以发送
                    final String follow_up_text = response.getTip_msg();//文字发送成功后的tip
                    final SendMsgCallback callback = new SendMsgCallback(msgType, targetId, type, adapter, layoutManager, dataList);
                    //创建后续消息对象
                    SendMessageFollowUpBean followUpBean;
                    if (follow_up_text != null && !follow_up_text.isEmpty()) {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.REDENVELOPES,
                                follow_up_text);
                    } else {
                        followUpBean = new SendMessageFollowUpBean(RongMessageCustomType.NORMAL, "");
                    }
                    updateMessageProfitPrice(dataList, response.getMidList());
                    ImMessageUtily.getInstance().sendImageMessageWithFollowUp(msgType, type, targetId, imagePath,
                            new RongyunExtraManager().buildRongyunExtra(((UserBase) type).getUserId() + "", response.getProfitPrice()), followUpBean, callback);
                } else {
                    LogUtil.d("alex_content_check", "insert local error image msg");
                    // A rejected image becomes an illegal local bubble, then code 10 for an MCN
                    // user goes to the view and other codes send a break-rule tip.
                    sendLocalIllegalImageMsg((UserBase) type, imagePath);
                    if (response.getCode() == 10 && UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().isMcnUser()) {
                        ((IConversationView) mView).onSendMessageError();
                    } else {
                        RongyunUtily.getInstance().sendBreakRuleTip(((UserBase) type).getRyId());
                    }
                }
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
                // Code 0 stores the image as a network-failed local bubble with a network tip;
                // other codes show the exception message.
                if (e.getCode() == 0) {
                    sendLocalNetWorkErrorImageMsg((UserBase) type, imagePath);
                } else {
                    CommonToast.showToast(e.getMessage());
                }

            }
        });
        return true;
    }

    @Override
    public void toSendMedias(int msgType, String targetId, Object type, List<MessageMediaContent> mediaContents,
                             ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        // After the disableSend check and a call to checkMedia, items are sent in order, images
        // through review and videos directly, and the loop stops at the first send that returns
        // false; other media types are skipped. Example: with image A, video B and image C, a
        // refused A means B and C are never sent.
        if (disableSend(type)) {
            return;
        }
        checkMedia(msgType, mediaContents, type);
        for (MessageMediaContent content : mediaContents) {
            if (content.getMediaType() == MessageMediaContent.MEDIA_TYPE_IMAGE) {
                if (!toSendImage(msgType, targetId, type, content.getMediaPath(), adapter, layoutManager, dataList)) {
                    break;
                }
            } else if (content.getMediaType() == MessageMediaContent.MEDIA_TYPE_VEDIO) {
                if (!toSendVideo(msgType, targetId, type, content.getMediaPath(), content.getThumbnail(),
                        content.getDuration(), adapter, layoutManager, dataList)) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean toSendVideo(int msgType, String targetId, Object type, String videoPath, String thumbnail,
                               long duration, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager,
                               List dataList) {
        // Videos skip content review: when checkIfCanSend allows it, the video goes straight to
        // sendVideoMessage with a SendMsgCallback and true is returned; otherwise false ends the
        // caller's loop. disableSend is not checked here.
        if (checkIfCanSend(msgType, type)) {
            SendMsgCallback callback = new SendMsgCallback(msgType, targetId, type, adapter, layoutManager, dataList);
            ImMessageUtily.getInstance().sendVideoMessage(msgType, type, targetId, videoPath, thumbnail, duration, callback);
            return true;
        }
        return false;
    }

    /**
     * 创建网络失败的本地图片消息
     */
    private void sendLocalNetWorkErrorImageMsg(UserBase contactBean, String imagePath) {
        // Builds the bean with createImageBean rather than the review-rejected path's
        // createIllegalImageBean; the network tip follows the insert call without waiting for its
        // result.
        ImImageBean imageBean = ImMessageUtily.getInstance().createImageBean(imagePath, contactBean);
        RongyunUtily.getInstance()
                .insertFailedMessage(contactBean.getRyId(), imageBean, null, DisplayConversation.DisplayConversationType.PRIVATE,
                        new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                            @Override
                            public void onSuccess(DisplayMessage displayMessage) {
                                SendMessageEvent sendMessageEvent = new SendMessageEvent();
                                sendMessageEvent.message = displayMessage;
                                EventBus.getDefault().post(sendMessageEvent);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode code) {

                            }
                        });
        RongyunUtily.getInstance().sendNetworkErrorTip(contactBean.getRyId());
    }

    @Override
    public void toTransmitMessage(final Object type, ArrayList<TransmiteBean> transmiteBeans, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        // Each bean with a contact is forwarded to that contact; beans with no contact are
        // skipped. Every callback changes dataList only when type is a UserBase with the same user
        // id as the contact, so forwards to other chats still send but leave this screen
        // unchanged.
        for (TransmiteBean bean : transmiteBeans) {
            final DisplayMessage message = bean.getDisplayMessage();
            if (bean.getContactBean() == null) {
                continue;
            }

            // Forwarding to one's own user id is sent as a SYSTEM conversation and to anyone else
            // as PRIVATE; that int is used both as the conversation type for sending and as the
            // msgType for checkIfCanTransmit and messageSuccessHandle.
            final int msgType = (User.getHelper().getUserId() == (bean.getContactBean().getUserId())) ? DisplayConversation.DisplayConversationType.SYSTEM.getValue() : DisplayConversation.DisplayConversationType.PRIVATE.getValue();
            if (!checkIfCanTransmit(msgType, bean.getContactBean())) {
                continue;
            }
            // The content object is re-targeted in place through sendToContact; media beans are
            // tested first, and content of neither base type is sent without it.
            if (message.getContent() instanceof BaseMediaMessageBean) {
                BaseMediaMessageBean msgBean = (BaseMediaMessageBean) message.getContent();
                msgBean.sendToContact = bean.getContactBean();
            } else if (message.getContent() instanceof BaseMessageBean) {
                BaseMessageBean msgBean = (BaseMessageBean) message.getContent();
                msgBean.sendToContact = bean.getContactBean();
            }
            ImMessageUtily.getInstance().sendMessageContent(msgType, bean.getContactBean().getRyId(), message.getContent(),
                    new RongyunUtily.RongMessageCallback<DisplayMessage>() {


                        @Override
                        public void onAttached(DisplayMessage inMessage) {
                            if (type instanceof UserBase && bean.getContactBean().getUserId() == ((UserBase) type).getUserId()) {
                                messageAttach(inMessage, adapter, layoutManager, dataList);
                                if(isViewAttached()){
                                    ((IConversationView) mView).onAddMsgToList();
                                }
                            }
                        }

                        @Override
                        public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUpBean) {


                        }

                        @Override
                        public void onSuccess(DisplayMessage inMessage) {
                            if (type instanceof UserBase && bean.getContactBean().getUserId() == ((UserBase) type).getUserId()) {

                                messageSuccessHandle(msgType, bean.getContactBean(), inMessage, adapter, layoutManager, dataList);

                            }
                        }

                        @Override
                        public void onError(DisplayMessage inMessage, Object code) {
                            // On failure only the row with the same message id is replaced; when
                            // none matches, the position is -1 and the view is not told.
                            if (type instanceof UserBase && bean.getContactBean().getUserId() == ((UserBase) type).getUserId()) {
                                int position = updateViewMessageData(dataList, inMessage);
                                if (-1 != position) {
                                    if(isViewAttached()){
                                        ((IConversationView) mView).onUpdateMessage(position);
                                    }
                                }
                            }
                        }
                    });

        }

    }

    /**
     * Card taps do nothing in this class.
     */
    @Override
    public void goToCardGroup(ImCardInfoBean imCardInfoBean) {
    }

    @Override
    public void toSendStickypng(final int msgType, final String targetId, final Object type, final int stickerId,
                                final String name, int width, int height, String stickerUrl,
                                ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        if(disableSend(type)){
            return;
        }
        // A sticker blocked by disableSend is dropped; one refused by checkIfCanSend goes to
        // insertFailedMessage with a freshly built sticker bean, which does nothing unless a
        // subclass overrides it.
        if (checkIfCanSend(msgType, type)) {
            SendMsgCallback callback = new SendMsgCallback(msgType, targetId, type, adapter, layoutManager, dataList);
            ImMessageUtily.getInstance().sendStickerMessage(msgType, type, targetId, stickerId, name, width, height, stickerUrl, callback);
        } else {
            insertFailedMessage(msgType, targetId,
                    ImMessageUtily.getInstance().createStickerBean(stickerId, name, width, height, stickerUrl, type), null);
        }

    }
    @Override
    public void toSendSayhelloStickypng(final int msgType, final String targetId, final Object type, final int stickerId,
                                final String name, String stickerUrl,
                                ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        if(disableSend(type)){
            return;
        }
        // Say-hello stickers skip checkIfCanSend and are sent only when type is a UserBase; any
        // other non-null type does nothing.
        if(type instanceof UserBase){
            SendMsgCallback callback = new SendMsgCallback(msgType, targetId, type, adapter, layoutManager, dataList);
            ImMessageUtily.getInstance().sendSayHelloMessage(msgType, type, targetId, stickerId, name, stickerUrl, callback);

        }
    }

    @Override
    public void toSendGif(final int msgType, final String targetId, final Object type, final SendGifEvent event, ConversationAdapter adapter, LinearLayoutManager layoutManager, List<DisplayMessage> data) {

    }

    @Override
    public void getMessageList(final long startTime, final int chatId, final String targetId, int count, final boolean multiFilter) {
        // Asks the local model for count messages for startTime, passing mObjectsName as the type
        // filter, then builds tempList, which may hold extra notice rows in front of some
        // messages, for the view.
        messageModle.getMessageList(startTime, chatId, targetId, count, mObjectsName, new IRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    List messageList = (List) data;
                    List<DisplayMessage> tempList = new ArrayList<>();
                    for (int i = 0; i < messageList.size(); i++) {
                        DisplayMessage displayMessage = (DisplayMessage) messageList.get(i);
                        String extra = "";
                        int type = 0;
                        // Only text, image and voice contents carry an extra; a text's stored
                        // msg_type is the starting type, every other content starts at 0.
                        if (displayMessage.getContent()instanceof ImTextBean) {
                            extra = ((ImTextBean) displayMessage.getContent()).extra;
                            type = ((ImTextBean) displayMessage.getContent()).msg_type;
                        } else if (displayMessage.getContent() instanceof ImImageBean) {
                            extra = ((ImImageBean) displayMessage.getContent()).extra;
                        } else if (displayMessage.getContent() instanceof ImVoiceBean) {
                            extra = ((ImVoiceBean) displayMessage.getContent()).extra;
                        }
                        // For MCN users with a non-empty extra, a positive msg_type in the parsed
                        // ImExtraBean overrides the type. Type 2 puts a common-struct row built
                        // from the extra's tip text in front of the message; type 20 puts a
                        // localized reply-timeout notice in front and may start the panel
                        // progress. Example: a text whose extra has msg_type 20 becomes two rows,
                        // notice then text. Non-MCN users get every message unchanged.
                        if (UserManager.getInstance().getUserInfo().isMcnUser() && !TextUtils.isEmpty(extra)) {
                            ImExtraBean extraBean = new ImExtraBean(extra);
                            if (extraBean.getMsg_type() > 0) {
                                type = extraBean.getMsg_type();
                            }
                            if (type == 2) { //一条提示消息
                                ImCommonStructBean bean = ImCommonStructBean.obtain(String.valueOf(extraBean.getTip_msg()));
                                DisplayMessage commonMsg = new DisplayMessage();
                                commonMsg.setContent(bean);
                                tempList.add(commonMsg);
                                tempList.add(displayMessage);
                            } else if (type == 20) {
                                ImCommonStructBean bean = ImCommonStructBean.obtain(StringUtils.getString(vchat.faceme.message.R.string.im_replay_timeout_no_award));
                                DisplayMessage commonMsg = new DisplayMessage();
                                commonMsg.setContent(bean);
                                tempList.add(commonMsg);
                                tempList.add(displayMessage);
                                checkIsShowPanelProcess(displayMessage);
                            } else {
                                tempList.add(displayMessage);
                            }

                        } else {
                            tempList.add(displayMessage);
                        }
                    }
                    // The route depends on tempList's size: more than 3 rows are shown only; 1 to
                    // 3 are shown and, with multiFilter set and startTime within 48 hours, a
                    // remote fetch follows; 0 rows trigger only that remote fetch, or else an
                    // empty list is shown. Notice rows count, so two messages with type-2 extras
                    // make four rows and no remote fetch.
                    if (tempList.size() > 3) {
                        if(isViewAttached()){
                            ((IConversationView) mView).onGetMessageListSuccess(tempList);
                        }

                    } else if (tempList.size() > 0) {
                        if(isViewAttached()){
                            ((IConversationView) mView).onGetMessageListSuccess(tempList);
                        }
                        if (multiFilter && isIn48Hour(startTime)) {
                            getRemoteMessgaeList(startTime, chatId, targetId, count);
                        }
                    } else if (multiFilter && isIn48Hour(startTime)) {
                        getRemoteMessgaeList(startTime, chatId, targetId, count);
                    } else {
                        if(isViewAttached()){
                            ((IConversationView) mView).onGetMessageListSuccess(tempList);
                        }
                    }
                } else {
                    // A null result skips the loop: under the same multiFilter and 48-hour rule it
                    // goes to the remote fetch, otherwise the view receives null.
                    if (multiFilter && isIn48Hour(startTime)) {
                        getRemoteMessgaeList(startTime, chatId, targetId, count);
                    } else {
                        if(isViewAttached()){
                            ((IConversationView) mView).onGetMessageListSuccess((List<DisplayMessage>) data);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Object error) {
                if(isViewAttached()){
                    ((IConversationView) mView).onGetMessageListFailed();
                }
            }
        });
    }

    protected void getRemoteMessgaeList(long startTime, int chatId, String targetId, int count) {
        LogUtil.i("alex_conversation", "本地没有数据，开始从远程拉取数据");
        // The remote result is cast straight to a DisplayMessage list and shown without the notice
        // rows the local path adds; a failure reaches onGetMessageListFailed just as a local
        // failure does.
        messageModle.getRemoteMessageList(startTime, chatId, targetId, count, new IRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.i("alex_conversation", "从远程拉取到数据");
                if(isViewAttached()){
                    ((IConversationView) mView).onGetMessageListSuccess((List<DisplayMessage>) data);
                }
            }

            @Override
            public void onFailed(Object error) {
                if(isViewAttached()){
                    ((IConversationView) mView).onGetMessageListFailed();
                }
            }
        });
    }


    /**
     * Walks from the last row backward and returns the first index whose message id matches, so
     * with duplicate ids the latest row wins; null, empty or no match gives -1.
     */
    protected int getMessagePositionById(List data, int messageId) {
        if (data == null || data.size() == 0) {
            return -1;
        }
        int oldPosition = -1;
        for (int i = data.size() - 1; i >= 0; i--) {
            if (messageId == ((DisplayMessage) data.get(i)).getMessageId()) {
                return i;
            }
        }
        return oldPosition;
    }

    /**
     * True when time is before now and either zero or at most 48 hours (172,800,000 ms) old.
     * Example: 47 hours ago passes, 49 hours ago fails, zero passes, and any future time fails.
     */
    private boolean isIn48Hour(long time) {
        long curTIme = System.currentTimeMillis();
        return (time < curTIme && (time == 0 || curTIme - time <= 48 * 3600 * 1000));
    }


    /**
     * Returns the effect URL only for a gift with isEffect equal to 1 and a non-empty URL; null
     * means no animation, which checkAnimationMessage tests for.
     */
    protected String isAnimationMessage(MessageContent content) {
        if (content instanceof ImGiftBean) {
            ImGiftBean giftBean = (ImGiftBean) content;
            if (giftBean.isEffect == 1 && !TextUtils.isEmpty(giftBean.effectUrl)) {
                return giftBean.effectUrl;
            }
        }
        return null;
    }

    /**
     * Call records judge direction by who started the call, so a call started by the current user
     * counts as sent; every other content uses the stored message direction.
     */
    public boolean checkIsReceive(DisplayMessage displayMessage) {
        if (displayMessage.getContent() instanceof ImCallMessageBean) {
            ImCallMessageBean call = (ImCallMessageBean) displayMessage.getContent();
            return !(call.start_user_id == UserManager.getInstance().getUserInfo().userId);
        } else {
            return displayMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        }
    }

    /**
     * Shows panel progress only when the message was sent less than 60 seconds ago, passing whole
     * elapsed seconds: sent 25,400 ms ago gives 25, while 60,000 ms or more shows nothing.
     */
    public void checkIsShowPanelProcess(DisplayMessage message) {
        long currentTime = System.currentTimeMillis();
        long sentTime = message.getSentTime();
        if (currentTime - sentTime < 60 * 1000) {
            mView.showPanelViewProgress((int) ((currentTime - sentTime) / 1000));
        }
    }

    /**
     * Replaces the last row with the failed message's id and redraws the whole list; a message not
     * in the list changes nothing. The network toast does not depend on a match; it depends only
     * on connectivity when the failure arrives.
     */
    @Override
    public void messageError(DisplayMessage inMessage, Object code, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        //判断是哪条消息失败了
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (((DisplayMessage) dataList.get(i)).getMessageId() == inMessage.getMessageId()) {
                dataList.set(i, inMessage);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (!DeviceInfoUtil.isNetworkAvailable(context)) {
            //网络问题,toast提示一下
            CommonToast.showToast(KlCore.getInstance().getString(vchat.common.R.string.core_network_error));
        }
    }

    /**
     * The view is cast to IPrivateConView and receives the sent message with its recipient only
     * while attached.
     */
    @Override
    public void sendMsgSuccess(DisplayMessage inMessage, UserBase type) {
        if (isViewAttached()) {
            ((IPrivateConView) mView).sendMsgSuccss(inMessage, type);
        }
    }

    @Override
    public void checkAnimationMessage(int msgType, boolean isMine, DisplayMessage inMessage) {
        // An animation plays at most once per message: the received status is set read before the
        // view animates, so a later call with the same message finds it read and skips.
        String animaMessage = isAnimationMessage(inMessage.getContent());
        if (animaMessage != null && !inMessage.getReceivedStatus().isRead()) {
            inMessage.getReceivedStatus().setRead();
            if(isViewAttached()){
                ((IPrivateConView) mView).doGiftAnimation(animaMessage);
            }
        }
    }

    /**
     * Callback state for one outgoing message: type holds the msgType, contactBean is set only
     * when the recipient object is a UserBase and stays null otherwise, and giftBean is set only
     * by the seven-argument constructor.
     */
    class SendMsgCallback implements RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> {
        int type;
        ConversationAdapter adapter;
        UserBase contactBean;
        RecyclerView.LayoutManager layoutManager;
        List data;
        String targetId;
        GiftBean giftBean;

        public SendMsgCallback(int msgType, String targetId, Object type, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data) {
            this.type = msgType;
            this.targetId = targetId;
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            this.data = data;
            if (type instanceof UserBase) {
                this.contactBean = (UserBase) type;
            }
        }

        public SendMsgCallback(int msgType, String targetId, Object type, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data, GiftBean giftBean) {
            this(msgType, targetId, type, adapter, layoutManager, data);
            this.giftBean = giftBean;
        }

        @Override
        public void onAttached(DisplayMessage inMessage) {
            // messageAttach replaces a placeholder or appends the row before the view is told a
            // message was added.
            messageAttach(inMessage, adapter, layoutManager, data);
            if(isViewAttached()){
                ((IConversationView) mView).onAddMsgToList();
            }
        }

        /**
         * Insert events go to messageOnInsert, which always appends and never matches a fakeId
         * placeholder.
         */
        @Override
        public void onInsertSuccess(DisplayMessage inMessage) {
            messageOnInsert(inMessage, adapter, layoutManager, data);
        }

        @Override
        public void onSuccessFollowUp(DisplayMessage inMessage, SendMessageFollowUpBean followUpBean) {
            LogUtil.d("sam", "发送消息成功之后续操作" + new Gson().toJson(followUpBean));
            // A null follow-up ends here. REDENVELOPES with content sends a red-envelope reward to
            // targetId; PHONESENDREMIND with content sends a phone reminder tip using
            // contactBean's user id, but only when the current user is not MCN. NORMAL does
            // nothing.
            if (followUpBean == null) {
                return;
            }
            if (followUpBean.getCustomType() == RongMessageCustomType.REDENVELOPES && !TextUtils.isEmpty(followUpBean.getContent())) {
                RongyunUtily.getInstance().sendRedEnvelopesReward(targetId, followUpBean.getContent());
            } else if (!UserManager.getInstance().getUserInfo().isMcnUser() &&
                    followUpBean.getCustomType() == RongMessageCustomType.PHONESENDREMIND &&
                    !TextUtils.isEmpty(followUpBean.getContent())) {
                RongyunUtily.getInstance().sendPhoneRemindTip(targetId, String.valueOf(contactBean.getUserId()), followUpBean.getContent());
            }
        }

        @Override
        public void onProgress(DisplayMessage message, int progress) {
            if(isViewAttached()){
                ((IConversationView) mView).onUpdateUploadProgress(message, progress);
            }
        }

        @Override
        public void onSuccess(DisplayMessage inMessage) {

            LogUtil.d("sam", "发送消息成功" + inMessage.getContent());
            //消息发送成功,通知接口
            messageSuccessHandle(type, contactBean, inMessage, adapter, layoutManager, data);
            if (inMessage.getContent() instanceof ImGiftBean) {
                if(isViewAttached()){
                    ((IPrivateConView) mView).onShowGiftHorizontalAnimation(giftBean);
                }
                GiftSendEvent sendEvent = new GiftSendEvent();
                sendEvent.setGiftBean(giftBean);
                EventBus.getDefault().post(sendEvent);

            }

        }

        @Override
        public void onError(DisplayMessage inMessage, Object code) {
            // The failure is passed to messageError, which finds the row by id itself and redraws
            // the list.
            LogUtil.d("sam", "发送消息失败了" + new Gson().toJson(inMessage));
            //判断是哪条消息失败了
            int position = getMessagePositionById(data, inMessage.getMessageId());

            //通知adapter
            messageError(inMessage, code, adapter, layoutManager, data);
        }

        @Override
        public void onCanceled(DisplayMessage inMessage) {

        }
    }

    @Override
    public void messageOnInsert(DisplayMessage inMessage, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        // Appends, redraws the whole list and always scrolls to index dataList.size(), with no
        // direction check or placeholder matching.
        adapter.addData(inMessage);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(dataList.size());
    }

    protected void messageSuccessHandle(int type, UserBase contact, DisplayMessage inMessage, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        Object content = inMessage.getContent();
        // Order matters: the gift animation check and the view's success hook run before
        // messageSuccess swaps the stored row for inMessage, and onAddMsgToList is signalled last.
        checkAnimationMessage(type, false, inMessage);
        sendMsgSuccess(inMessage, contact);
        messageSuccess(inMessage, adapter, layoutManager, dataList);

        if(isViewAttached()) {
            ((IConversationView) mView).onAddMsgToList();
        }
    }

    @Override
    public void messageSuccess(DisplayMessage inMessage, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List dataList) {
        //找到这个消息的下标
        //用这个消息替换该下标的消息
        //更新adapter
        for (int i = dataList.size() - 1; i >= 0; i--) {
            // A message not in the list is ignored; only the changed row is redrawn, unlike
            // messageError's full refresh.
            if (((DisplayMessage) dataList.get(i)).getMessageId() == inMessage.getMessageId()) {
                dataList.set(i, inMessage);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void messageAttach(final DisplayMessage inMessage, final ConversationAdapter adapter, final RecyclerView.LayoutManager layoutManager, final List  dataList) {
        //按fakeId找到对应的本地消息并替换
        int fakeId = inMessage.getContent() instanceof BaseMediaMessageBean? ((BaseMediaMessageBean) inMessage.getContent()).fakeId : 0;
        // A media message with a non-zero fakeId replaces the last row whose media bean has the
        // same fakeId; if none matches, the method returns without adding anything, so a late
        // attach cannot add a second row. Messages with fakeId 0, including all non-media content,
        // are appended, and only outgoing ones scroll to the end.
        if(fakeId != 0){
            for (int i = dataList.size() - 1; i >= 0; i--) {
                DisplayMessage origin = (DisplayMessage)dataList.get(i);
                if(origin.getContent() instanceof  BaseMediaMessageBean && ((BaseMediaMessageBean) origin.getContent()).fakeId == fakeId){
                    dataList.set(i, inMessage);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            return;
        }
        adapter.addData(inMessage);
        adapter.notifyDataSetChanged();
        if (inMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
            layoutManager.scrollToPosition(dataList.size());
        }
    }

    @Override
    public void messageRead(List  dataList) {
        boolean is_change = false;
        // Walks backward from the last row, marking sent text messages READ, and stops at the
        // first received message, so only sent rows after the last received one change. Example:
        // received, sent text, sent image, sent text marks both texts and leaves the image; the
        // view refreshes only if a status changed.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (!checkIsReceive((DisplayMessage) dataList.get(i))) {
                if (((DisplayMessage) dataList.get(i)).getContent() instanceof ImTextBean) {
                    if (((DisplayMessage) dataList.get(i)).getSentStatus() != DisplayMessage.DisplaySentStatus.READ) {
                        ((DisplayMessage) dataList.get(i)).setSentStatus(DisplayMessage.DisplaySentStatus.READ);
                        is_change = true;
                    }
                }
            } else {
                break;
            }
        }
        if (is_change && isViewAttached()) {
            mView.onUpdateChangeMessages();
        }
    }

    /**
     * Removes the row with the message's id and returns its former index, or -1 when it is absent.
     */
    private int deleteViewMessageData(List dataList, DisplayMessage inMessage) {
        int oldPosition = getMessagePositionById(dataList, inMessage.getMessageId());
        if (-1 != oldPosition) {
            dataList.remove(oldPosition);
        }
        return oldPosition;
    }

    /**
     * Replaces the row with the same id in place and returns its index, or -1 when none matches.
     */
    private int updateViewMessageData(List dataList, DisplayMessage message) {
        int oldPosition = getMessagePositionById(dataList, message.getMessageId());
        if (-1 != oldPosition) {
            dataList.set(oldPosition, message);
        }
        return oldPosition;
    }

    /**
     * Resend path: after checkIfCanSend, the content is re-targeted at otherType when it is a
     * UserBase, a failure notice directly after the original row is removed, and the message is
     * resent with the callback below.
     */
    @Override
    public void onResendMessage(int type, String targetId, Object otherType, final DisplayMessage originMessage,
                                final ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, final List dataList) {
        if (!checkIfCanSend(type, otherType)) {
            return;
        }
        final int fakeId = originMessage.getContent() instanceof BaseMediaMessageBean?((BaseMediaMessageBean) originMessage.getContent()).fakeId : 0;
        if(originMessage.getContent() instanceof  BaseMediaMessageBean){
            if(otherType instanceof UserBase) {
                ((BaseMediaMessageBean) originMessage.getContent()).sendToContact = (UserBase) otherType;
            }
        }else if(originMessage.getContent() instanceof BaseMessageBean){
            if(otherType instanceof UserBase) {
                ((BaseMessageBean) originMessage.getContent()).sendToContact = (UserBase) otherType;
            }
        }
        RongyunUtily.RongMessageCallbackWithUpload callback = new RongyunUtily.RongMessageCallbackWithUpload<DisplayMessage>() {

            @Override
            public void onAttached(DisplayMessage message) {

                // Attach marks the message SENDING, passes it to setMessageSentStatus and redraws
                // its row, so the failed state is cleared while the send is in flight.
                message.setSentStatus(DisplayMessage.DisplaySentStatus.SENDING);
                RongyunUtily.getInstance().setMessageSentStatus(message, null);
                int oldPosition = updateViewMessageData(dataList, message);
                if(isViewAttached()){
                    ((IConversationView)mView).onUpdateMessage(oldPosition);
                }
            }

            @Override
            public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUpBean) {

            }

            @Override
            public void onProgress(DisplayMessage message, int progress) {

                if(isViewAttached()){
                    ((IConversationView) mView).onUpdateUploadProgress(message, progress);
                }
            }

            @Override
            public void onSuccess(DisplayMessage displayMessage) {
                LogUtil.d("origin id:" + originMessage.getMessageId() + " new id:" + displayMessage.getMessageId());
                // On success the original row is removed and the new message goes through
                // messageAttach, which may replace a fakeId placeholder or append; rows from the
                // removed index on are redrawn, or the whole list when the original was not found.
                int oldPosition = deleteViewMessageData(dataList, originMessage);
                messageAttach(displayMessage, adapter, layoutManager, dataList);
                if (-1 != oldPosition) {
                    adapter.notifyItemRangeChanged(oldPosition, dataList.size() - oldPosition);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(DisplayMessage message, Object code) {
                int oldPosition = updateViewMessageData(dataList, message);
                if(isViewAttached()){
                    ((IConversationView)mView).onUpdateMessage(oldPosition);
                }
                // Failure reports the content class, sender, target, send time and error code to
                // analytics; any exception while building the report is caught and dropped, so the
                // row update above still stands.
                try {
                    Map<String, String> metrics = new HashMap<>();
                    metrics.put("msg_type", String.valueOf(message.getContent().getClass().getSimpleName()));
                    metrics.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                    metrics.put("target_id", message.getTargetId());
                    metrics.put("send_time", String.valueOf(message.getSentTime()));
                    metrics.put("error_code", code.toString());
                    Analytics.getInstance().trackAction("rongyun_msg_error", "report", metrics);
                } catch (Exception e) {


                }
            }

            @Override
            public void onCanceled(DisplayMessage message) {

            }
        };

        int oldPostion = getMessagePositionById(dataList, originMessage.getMessageId());

        //重发前移除紧随其后的失败提示消息
        if (dataList != null && dataList.size() > oldPostion + 1) {
            // Two kinds of following row qualify: an ImTipBean of type IS_STRANGER_FAILED_TIP or
            // any ImCommonStructBean. It is deleted from storage by message id and from the list,
            // and its position is reported as removed.
            DisplayMessage nextMessage = (DisplayMessage) dataList.get(oldPostion + 1);
            if (nextMessage != null && nextMessage.getContent() instanceof ImTipBean) {
                if (((ImTipBean) nextMessage.getContent()).tipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP) {
                    RongyunUtily.getInstance().deleteMessages(new int[]{nextMessage.getMessageId()}, null);
                    dataList.remove(nextMessage);
                    adapter.notifyItemRemoved(oldPostion + 1);
                }
            } else if(nextMessage != null && nextMessage.getContent() instanceof ImCommonStructBean){
                RongyunUtily.getInstance().deleteMessages(new int[]{nextMessage.getMessageId()}, null);
                dataList.remove(nextMessage);
                adapter.notifyItemRemoved(oldPostion + 1);
            }

        }
        // A non-zero fakeId marks a media message, resent with a pre-handler built from its
        // content and stored extra; fakeId 0 covers non-media content as well.
        if(fakeId != 0){
            RongyunUtily.getInstance()
                    .resendMessage(originMessage, callback
                         ,ImMessageUtily.getInstance().createPreHandlerForExtra((BaseMediaMessageBean)originMessage.getContent(),originMessage.getMessageExtra()));
        }else{
            RongyunUtily.getInstance().sendDisplayMessage(originMessage, callback);
        }

    }

    //更新聊天界面消息的收益状态
    private void updateMessageProfitPrice(List dataList, List<ImMsgUidBean> midList) {
        if (midList == null || midList.size() == 0) {
            return;
        }
        // The server's uids are joined with no separator, and each received row's UId is searched
        // for in that string; a match marks the row retrieved, stores that status and cuts the uid
        // out so it matches once. Only the newest 30 received rows are checked, and the walk ends
        // early once every uid is cut. Example: uids a1 and b2 give "a1b2"; a row with UId b2
        // leaves "a1".
        StringBuilder uids = new StringBuilder();
        for (ImMsgUidBean bean : midList) {
            uids.append(bean.getMsg_uid());
        }
        int count = 0;
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (uids.length() == 0) {
                break;
            }
            if (count >= 30) {
                break;
            }
            if (checkIsReceive((DisplayMessage) dataList.get(i))) {
                count++;
                if (uids.indexOf(((DisplayMessage) dataList.get(i)).getUId()) >= 0) { //匹配到一个消息
                    int startIndex = uids.indexOf(((DisplayMessage) dataList.get(i)).getUId());
                    uids.replace(startIndex, startIndex + ((DisplayMessage) dataList.get(i)).getUId().length(), "");
                    ((DisplayMessage) dataList.get(i)).getReceivedStatus().setRetrieved();
                    RongyunUtily.getInstance().setMessageReceivedStatus((DisplayMessage) dataList.get(i), null);
                }
            }
        }
    }

    @Override
    public void checkChangedByUser(final Set<Long> changedUserIds, final ConversationAdapter adapter, final List data) {
        if (data == null) {
            return;
        }
        // The walk runs in a background task over a copy of the list; the copy holds the same
        // message objects, so setUserInfo still changes the rows the adapter shows. The adapter
        // refreshes only when a sender was in changedUserIds, and errors are ignored.
        final List<DisplayMessage> snapshot = new ArrayList<DisplayMessage>((List<DisplayMessage>) data);
        RxTools.executeAsync(new RxTools.IRxNewThreadWithError<Boolean>() {
            @Override
            public Boolean onExecute(Object _base) {
                boolean isChange = false;
                // A copy of data, taken before this task started, is walked here.
                for (DisplayMessage message : snapshot) {
                    // Each message whose sender id is in the changed set gets its user reloaded
                    // through the relation provider.
                    UserBase userBase = message.getUserInfo();
                    if (changedUserIds.contains(userBase.getUserId())) {
                        message.setUserInfo(ProviderFactory.getInstance().getRelationProvider().findUserById(userBase.getUserId()));
                        isChange = true;
                    }
                }
                return isChange;
            }

            @Override
            public void onDone(Boolean isChange) {
                if (isChange && isViewAttached()) {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void AgreeChat(final long answer_user_id) {
        // Posts answer_user_id to AgreeChat and passes the returned tag id to the view while it is
        // attached.
        exec(new ExecPresenter.Exec<AgreeChatBean>(false) {
            @Override
            protected AgreeChatBean fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/AgreeChat");
                builder.addParam("answer_user_id", answer_user_id);
                return builder.toSyncClient(AgreeChatBean.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(AgreeChatBean response) {
                if(isViewAttached()){
                    ((IConversationView) mView).setTagId(response.getTag_id());
                }
            }
        });
    }

    public void firstOpenChatSayHi(long mcnUserId) {
        // Tells the server the current user opened a chat with mcnUserId; the string result and
        // any error are both ignored.
        exec(new ExecPresenter.Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", UserManager.getInstance().getUserInfo().userId);
                params.put("mcn_id", mcnUserId);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/FirstOpenChatSayHi");
                builder.setParams(params);
                return builder.toSyncClient(String.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(String bean) {

            }

            @Override
            protected void onGetValueError(@NotNull LocaleException exception) {
            }
        });
    }

}
