/*
 * Sends outgoing chat messages (text, free text, local and remote images, local and remote videos,
 * and gifts) through one gate before they reach ImMessageUtily. Each send method hands an
 * anonymous ISenderInterceptor to checkIfCanSend. Its onCanSend builds and sends the message,
 * while onCannotSend rebuilds the same content locally and stores it as a fake failed message
 * through insertStrangerLimitMessage and StrangerChatManager. Sends either pass the caller's
 * callback straight through or wrap it in SendMsgCallback, which relays upload and send events and
 * adds a blocked-user toast on blacklist errors. The provider holds no state, so its methods may
 * be called in any order.
 */
package vchat.faceme.message.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.constant.Values;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.StrangerChatManager;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.GifMessageBean;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.provider.message.IMessageSenderProvider;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;

/**
 * 消息发送
 */
@Route(path = "/message/model/sender")
public class MessageSenderProvider implements IMessageSenderProvider {
    /**
     * Left empty because the provider has no fields, so nothing needs preparing before the send
     * methods are used.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 陌生人限制时插入本地假消息
     */
    protected void insertStrangerLimitMessage(int type, String targetId, MessageContent messageContent, MessageExtra extra) {
        LogUtil.d("alex_chat", "陌生人发消息超过3条");
        //插入陌生人消息数量超过3条的Message
        StrangerChatManager.insertFakeMessage(type, targetId, messageContent, extra, new StrangerChatManager.IInsertFakeMessage() {
            @Override
            public void onInsertMessageSuccess(DisplayMessage displayMessage) {
                LogUtil.d("alex_chat", "插入失败消息成功");
            }

            public void onInsertTipSuccess(DisplayMessage displayMessage) {
                LogUtil.d("alex_chat", "插入陌生人提示消息成功");
            }
        });
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(final int type, final String targetId, final Object targetBean, final String text) {
        // The interceptor captures the final arguments, and checkIfCanSend calls it back
        // synchronously, so either the real send or the fake failed insert is started before this
        // method returns.
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                //创建发消息回调
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // SendMsgCallback is built without an outer callback, so the caller hears nothing
                // back; its only visible effect is the blocked toast when the send is rejected by
                // blacklist.
                ImMessageUtily.getInstance().sendTextMessage(type, targetBean, targetId, text, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                insertFakeTextFailedMessage(text, targetBean);
            }
        });
    }

    public void sendTextMessage(final int type, final String targetId, final Object targetBean, final String text, final RongyunUtily.RongMessageCallback outterCallback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                //创建发消息回调
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // The caller's callback is passed directly, so SendMsgCallback and its blacklist
                // toast play no part in this overload, and the caller handles every result itself.
                ImMessageUtily.getInstance().sendTextMessage(type, targetBean, targetId, text, outterCallback);
            }

            @Override
            public void onCannotSend() {
                insertFakeTextFailedMessage(text, targetBean);
            }
        });
    }

    @Override
    public void sendFreeTextMessage(final int type, final String targetId, final Object targetBean, final String text, final RongyunUtily.RongMessageCallback outterCallback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                //创建发消息回调
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // The free-text content is created from the text and the contact, then sent as
                // generic content with the caller's callback, without going through
                // SendMsgCallback.
                ImMessageUtily.getInstance().sendMessageContent(type, targetId, ImMessageUtily.getInstance().createFreeTextBean(text, targetBean), outterCallback);
            }

            @Override
            public void onCannotSend() {
                // The fallback inserts a plain text bean, not the free-text bean used on the send
                // path, and needs targetBean to be a UserBase.
                insertFakeTextFailedMessage(text, targetBean);
            }
        });
    }

    /**
     * 发送本地图片
     *
     * @param imageUri 图片local Uri路径
     */
    public void sendImageMessage(final int type, final String targetId, final Object targetBean, final String imageUri) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                //创建发消息回调
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // The local image path goes to ImMessageUtily with a SendMsgCallback that has no
                // outer callback, so only a blacklist rejection produces feedback.
                ImMessageUtily.getInstance().sendLocalImageMessage(type, targetBean, targetId, imageUri, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                // The fake image is produced through an asynchronous bean generator, so it may
                // appear in the chat after this method returns.
                insertFakeImageFailedMessage(type, targetId, imageUri, targetBean);
            }
        });
    }

    public void sendImageMessage(final int type, final String targetId, final Object targetBean, final String imageUri, final RongyunUtily.RongPreMessageCallbackWithUpload outterCallback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                //创建发消息回调
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean, outterCallback);
                ImMessageUtily.getInstance().sendLocalImageMessage(type, targetBean, targetId, imageUri, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                insertFakeImageFailedMessage(type, targetId, imageUri, targetBean);
            }
        });
    }

    /**
     * 发送网络图片
     */
    public void sendImageUrlMessage(final int type, final String targetId, final Object targetBean, final String imageUri, final String thumbUri) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // The image and thumbnail URLs go to ImMessageUtily as given, with a
                // SendMsgCallback that only handles the blacklist toast.
                ImMessageUtily.getInstance().sendRemoteImageMessage(type, targetBean, targetId, imageUri, thumbUri, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                // Unlike the text, video and gift fallbacks, this one keeps the caller's type and
                // targetId instead of forcing a private conversation.
                insertFakeImageUrlFailedMessage(type, targetId, imageUri, thumbUri, targetBean);
            }
        });
    }

    public void sendImageUrlMessage(final int type, final String targetId, final Object targetBean, final String imageUri, final String thumbUri, final RongyunUtily.RongPreMessageCallbackWithUpload outterCallback) {

    }

    /**
     * 发送本地视频
     */
    public void sendLocalVideoMessage(final int type, final String targetId, final Object targetBean, final String localVideoPath, final String thumbUri, final long durationMillis) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // Path, thumbnail and duration go to ImMessageUtily unchanged, with a
                // SendMsgCallback that has no outer callback.
                ImMessageUtily.getInstance().sendVideoMessage(type, targetBean, targetId, localVideoPath, thumbUri, durationMillis, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                // The fallback ignores type and targetId and always targets a private conversation
                // with the contact's getRyId, so targetBean must be a UserBase here or the cast
                // fails.
                insertFakeLocalVideoFailedMessage(localVideoPath, thumbUri, durationMillis, targetBean);
            }
        });
    }

    /**
     * 发送网络视频
     */
    public void sendVideoUrlMessage(final int type, final String targetId, final Object targetBean, final String videoUrl, final String thumbUrl, final long duration) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendRemoteVideoMessage(type, targetBean, targetId, videoUrl, thumbUrl, duration, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                // As with the local video, the fallback uses the contact's getRyId and the private
                // conversation type, not the arguments.
                insertFakeVideoUrlFailedMessage(videoUrl, thumbUrl, duration, targetBean);
            }
        });
    }

    public void sendGiftMessage(final int type, final String targetId, final Object targetBean, final int id, final String name, final String image, final int value, final int ifWeiYong, final String gif_url) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean);
                // The gift fields are forwarded one by one, and SendMsgCallback here gives the
                // caller no feedback beyond the blacklist toast.
                ImMessageUtily.getInstance().sendGiftMessage(type, targetBean, targetId, id, name, image, value, ifWeiYong, gif_url, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                // The fake gift is rebuilt from the same fields and always lands in a private
                // conversation keyed by the contact's getRyId.
                insertFakeGiftFailedMessage(id, name, image, value, ifWeiYong, gif_url, targetBean);
            }
        });
    }

    @Override
    public void sendGiftMessage(final int type, final String targetId, final Object targetBean, final int id, final String name, final String image, final int value, final int ifWeiYong, final String gif_url,
                                final RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> callback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                // The typed caller callback is handed straight to ImMessageUtily, so this overload
                // shows no blacklist toast of its own.
                ImMessageUtily.getInstance().sendGiftMessage(type, targetBean, targetId, id, name, image, value, ifWeiYong, gif_url, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeGiftFailedMessage(id, name, image, value, ifWeiYong, gif_url, targetBean);
            }
        });
    }

    /**
     * Adapts ImMessageUtily's send events for this provider: each event is forwarded to an
     * optional outer callback, and onError also shows a toast when the recipient has blocked the
     * sender. A new instance is created for each send.
     */
    class SendMsgCallback implements RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> {
        int type;
        String targetId;
        RongyunUtily.RongPreMessageCallbackWithUpload outterCallback;
        UserBase contactBean;


        /**
         * contactBean stays null when the target is not a UserBase, and outterCallback stays null
         * here, which makes every forward a no-op.
         */
        public SendMsgCallback(int type, String targetId, Object contactBean) {
            this.type = type;
            this.targetId = targetId;
            if (contactBean instanceof UserBase) {
                this.contactBean = (UserBase) contactBean;
            }
        }

        public SendMsgCallback(int type, String targetId, Object contactBean, RongyunUtily.RongPreMessageCallbackWithUpload outterCallback) {
            this.type = type;
            this.targetId = targetId;
            if (contactBean instanceof UserBase) {
                this.contactBean = (UserBase) contactBean;
            }
            this.outterCallback = outterCallback;
        }

        /**
         * Each relay checks outterCallback first, since the three-argument constructor leaves it
         * null.
         */
        @Override
        public void onInsertSuccess(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onInsertSuccess(message);
            }
        }

        @Override
        public void onAttached(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onAttached(message);
            }
        }

        @Override
        public void onProgress(DisplayMessage message, int progress) {
            if (outterCallback != null) {
                outterCallback.onProgress(message, progress);
            }
        }

        @Override
        public void onCanceled(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onCanceled(message);
            }
        }

        @Override
        public void onSuccess(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onSuccess(message);
            }
            MessageContent messageContent = message.getContent();
        }

        @Override
        public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean sendMessageFollowUpBean) {
        }

        @Override
        public void onError(DisplayMessage message, Object errorCode) {
            // The outer callback hears about the error before the toast is shown.
            if (outterCallback != null) {
                outterCallback.onError(message, errorCode);
            }
            // This is an identity comparison with the enum constant, so only a blacklist rejection
            // passed as that exact ErrorCode shows the toast; other errors end after forwarding.
            if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                // The message text is read from KlCore's context, so showing it does not depend on
                // an activity being at hand.
                CommonToast.show(KlCore.getContext().getString(vchat.faceme.message.R.string.you_have_been_blocked));
            }
        }
    }

    /**
     * 检查当前cate是否可以发消息
     */
    protected void checkIfCanSend(int type, Object contactBean, ISenderInterceptor interceptor) {
        // Both branches call onCanSend; the condition (a UserBase contact in a private
        // conversation) only picks which debug line is logged. A subclass can override this
        // protected method to call onCannotSend instead.
        if (contactBean != null && contactBean instanceof UserBase && type == DisplayConversation.DisplayConversationType.PRIVATE.getValue()) {
            LogUtil.d("alex_msgsend", "不是好友不能发消息");
            interceptor.onCanSend();
        } else {
            LogUtil.d("alex_msgsend", "是好友，可以发消息");
            interceptor.onCanSend();
        }
    }

    /**
     * Callback pair for checkIfCanSend: each check is meant to end in one of the two calls, either
     * the real send or a locally inserted failed copy.
     */
    interface ISenderInterceptor {
        void onCanSend();

        void onCannotSend();
    }

    /**
     * contactbean must be a non-null UserBase, since its getRyId supplies the target; the plain
     * text bean goes into that private conversation with no extra.
     */
    private void insertFakeTextFailedMessage(String text, Object contactbean) {
        insertStrangerLimitMessage(Values.PRIVATE_CONVERSATION_TYPE, ((UserBase) contactbean).getRyId(), ImMessageUtily.getInstance().createPlainTextBean(text, contactbean), null);
    }

    private void insertFakeImageFailedMessage(final int type, final String targetId, String imageUri, Object contactbean) {
        // The insert waits for onGenerated, so the fake message is added only after the image bean
        // has been produced.
        ImMessageUtily.getInstance().generateImageBeanAsync(imageUri, contactbean, new ImMessageUtily.IImageBeanGenerate() {
            @Override
            public void onGenerated(ImImageBean imageBean) {
                insertStrangerLimitMessage(type, targetId, imageBean, null);
            }
        });
    }

    private void insertFakeImageUrlFailedMessage(final int type, final String targetId, String imageUri, String thumbUri, Object contactbean) {
        insertStrangerLimitMessage(type, targetId, ImMessageUtily.getInstance().createRemoteImageBean(imageUri, thumbUri, contactbean), null);
    }

    private void insertFakeLocalVideoFailedMessage(String videoUri, String thumbnailUri, long duration, Object contactbean) {
        // Same precondition as the text fallback: contactbean must be a non-null UserBase, whose
        // getRyId becomes the private conversation target.
        insertStrangerLimitMessage(Values.PRIVATE_CONVERSATION_TYPE, ((UserBase) contactbean).getRyId(), ImMessageUtily.getInstance().createVideoBean(videoUri, thumbnailUri, duration, contactbean), null);
    }

    private void insertFakeVideoUrlFailedMessage(String videoUri, String thumbnailUri, long duration, Object contactbean) {
        insertStrangerLimitMessage(Values.PRIVATE_CONVERSATION_TYPE, ((UserBase) contactbean).getRyId(), ImMessageUtily.getInstance().createRemoteVideoBean(videoUri, thumbnailUri, duration, contactbean), null);
    }

    private void insertFakeGifFailedMessage(int type, String targetId, Object contactbean, GifMessageBean bean) {
        MessageContent messageContent = ImMessageUtily.getInstance().createGifBean(bean.getMp4Path(), bean.getThumbnail(), (int) bean.getDuration(), bean.getWidth(), bean.getHeight(), bean.getDisplay_size(), contactbean);
        insertStrangerLimitMessage(type, targetId, messageContent, MessageExtra.PreHandlerGifInfo.obtain(bean.getWidth(), bean.getHeight()));
    }

    private void insertFakeGiftFailedMessage(int id, String name, String image, int value, int ifWeiYong, String gif_url, Object contactbean) {
        insertStrangerLimitMessage(Values.PRIVATE_CONVERSATION_TYPE, ((UserBase) contactbean).getRyId(), ImMessageUtily.getInstance().createGiftBean(id, name, image, value, ifWeiYong, gif_url, contactbean), null);
    }

}
