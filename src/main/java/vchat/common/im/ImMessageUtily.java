/*
 * Builds outgoing chat message beans (text, image, voice, video, GIF, sticker, gift, call, VIP and
 * log-monitor) and hands them to RongyunUtily for sending. Most builders follow one pattern:
 * create the bean, copy fields from the arguments, and set sendToContact only when the recipient
 * object is a UserBase. The image, video and gift send methods also pass a pre-handler from
 * createPreHandler. That pre-handler compresses the local image on a background thread through
 * RxTools2Kt and ImageUtil, rewrites the bean's addresses, and then passes the bean to the result
 * callback it was given. The class is a lazily created singleton and keeps no state besides its
 * own instance.
 */
package vchat.common.im;

import android.net.Uri;
import android.text.TextUtils;

import vchat.common.util.FileUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.StringUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.MessageContent;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import vchat.common.constant.Values;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImLogMonitorMessageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.util.ImageUtil;

public class ImMessageUtily {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ImMessageUtily instance;

    private ImMessageUtily() {

    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public synchronized static ImMessageUtily getInstance() {
        if (instance == null) {
            instance = new ImMessageUtily();
        }
        return instance;
    }

    public ImImageBean createLocalImageBean(String path, Object to) {
        ImImageBean imImageBean = new ImImageBean();
        // Any other recipient type, including null, leaves sendToContact at its default; every
        // builder here treats the recipient this way.
        if (to instanceof UserBase) {
            imImageBean.sendToContact = (UserBase) to;
        }
        imImageBean.size = FileUtils.getFileLength(new File(path));
        imImageBean.uri = Uri.parse(path);
        imImageBean.setLocalPath(Uri.parse("file://" + path));
        return imImageBean;
    }

    /**
     * Replaces the bean's uri with a compressed copy made by ImageUtil, running on the calling
     * thread; uri.getPath() is read as a file path, so uri must point at a local file, and a null
     * uri leaves the bean untouched.
     */
    public void compressMediaUri(BaseMediaMessageBean baseMediaMessageBean){
        if(baseMediaMessageBean.uri != null){
            final File src = new File(baseMediaMessageBean.uri.getPath());
            final File dest = ImageUtil.compressImageFile(src);
            baseMediaMessageBean.uri = Uri.fromFile(dest);
        }
    }


    /**
     * Builds a call bean whose start_call_type matches callType and whose hang-up type starts as
     * USER_CLOSE; start_user_id is read from the logged-in user, so getUserInfo() must not be null
     * here.
     */
    public ImCallMessageBean createCallBean(ImCallMessageBean.CallType callType, Object to, String channelId) {
        ImCallMessageBean imCallMessageBean = new ImCallMessageBean();
        imCallMessageBean.callType = callType;
        if (to instanceof UserBase) {
            imCallMessageBean.sendToContact = (UserBase) to;
        }
        imCallMessageBean.channelId = channelId;

        imCallMessageBean.hang_up_type = ImCallMessageBean.HangUpType.USER_CLOSE;
        imCallMessageBean.start_call_type = callType;
        imCallMessageBean.start_user_id = UserManager.getInstance().getUserInfo().userId;
        return imCallMessageBean;
    }

    /**
     * The channel id is the MD5 of package name, own user id, recipient id and current time in
     * milliseconds joined by underscores, e.g. "pkg_12_34_5000" before hashing; to must be
     * non-null because getUserId() is called on it.
     */
    public ImCallMessageBean createCallBeanForUser(ImCallMessageBean.CallType callType, UserBase to) {
        return createCallBean(callType, to, StringUtils.md5(KlCore.getContext().getPackageName() + "_" + UserManager.getInstance().getUserInfo().userId + "_" + to.getUserId() + "_" + System.currentTimeMillis()));
    }

    /**
     * Text bean with free_message set to 1; createPlainTextBean builds the same bean with 0, and
     * createContentTextBean leaves the field at its default.
     */
    public ImTextBean createFreeTextBean(String content, Object to) {
        ImTextBean imTextBean = new ImTextBean();
        imTextBean.content = content;
        imTextBean.free_message = 1;
        if (to instanceof UserBase) {
            imTextBean.sendToContact = (UserBase) to;
        }
        return imTextBean;
    }

    /**
     * Same fields as createLocalImageBean, plus the bean is flagged through setIllegalMsg(1).
     */
    public ImImageBean createIllegalImageBean(String path, Object to) {
        ImImageBean imImageBean = new ImImageBean();
        if (to instanceof UserBase) {
            imImageBean.sendToContact = (UserBase) to;
        }
        imImageBean.size = FileUtils.getFileLength(new File(path));
        imImageBean.uri = Uri.parse(path);
        imImageBean.setLocalPath(Uri.parse("file://" + path));
        imImageBean.setIllegalMsg(1);
        return imImageBean;
    }

    public ImGiftBean createGiftBean(int id, String giftName, String path, int price, int show_effect, String animation_url, Object to) {
        ImGiftBean imGiftBean = new ImGiftBean();
        if (to instanceof UserBase) {
            imGiftBean.sendToContact = (UserBase) to;
        }
        imGiftBean.price = price;
        imGiftBean.giftId = id;
        imGiftBean.isEffect = show_effect;
        imGiftBean.effectUrl = animation_url;
        imGiftBean.giftName = giftName;
        imGiftBean.version = DeviceInfoUtil.getAppVersion(KlCore.getContext());
        imGiftBean.uri = Uri.parse(path);
        imGiftBean.setLocalPath(Uri.parse("file://" + path));
        return imGiftBean;
    }

    /**
     * Text bean with isIllegalContent set to 1; free_message is left at its default.
     */
    public ImTextBean createIllegalTextBean(String content, Object to) {
        ImTextBean imTextBean = new ImTextBean();
        imTextBean.content = content;
        imTextBean.isIllegalContent = 1;
        if (to instanceof UserBase) {
            imTextBean.sendToContact = (UserBase) to;
        }
        return imTextBean;
    }

    public ImVoiceBean createIllegalVoiceBean(String uri, long duration, Object to) {
        // Duration arrives in milliseconds and becomes whole seconds, at least 1: the cast applies
        // before the division, so 2500 gives 2 and 400 gives 0, which is raised to 1; extra is
        // always empty here.
        ImVoiceBean imVoiceBean = new ImVoiceBean(uri, Math.max((int) duration / 1000, 1), "");
        imVoiceBean.setIllegalMsg(1);
        if (to instanceof UserBase) {
            imVoiceBean.sendToContact = (UserBase) to;
        }

        return imVoiceBean;
    }

    /**
     * extra is stored only when non-empty, so null or "" keeps the bean's own default.
     */
    public ImImageBean createImageBeanWithExtra(String path, Object to, String extra) {
        ImImageBean imImageBean = new ImImageBean();

        if(!TextUtils.isEmpty(extra)){
            imImageBean.extra = extra;
        }
        if (to instanceof UserBase) {
            imImageBean.sendToContact = (UserBase) to;
        }
        imImageBean.size = FileUtils.getFileLength(new File(path));
        imImageBean.uri = Uri.parse(path);

        imImageBean.setLocalPath(Uri.parse("file://" + path));
        return imImageBean;
    }

    /**
     * Receives the bean built by generateImageBeanAsync.
     */
    public interface IImageBeanGenerate {
        void onGenerated(ImImageBean imageBean);
    }

    /**
     * Builds an image bean on a background thread and delivers it to the callback; a null callback
     * simply drops the result.
     */
    public void generateImageBeanAsync(String path, Object to, IImageBeanGenerate iImageBeanGenerate) {
        RxTools2Kt.runOnThread(new IExec<ImImageBean>() {
            @Override
            public void onGetValueSuccessful(ImImageBean value) {
                // This is the only place the callback is called, so on an error in fetchValueSync
                // the caller hears nothing, as onGetValueError is empty.
                if (iImageBeanGenerate != null) {
                    iImageBeanGenerate.onGenerated(value);
                }
            }

            @Override
            public ImImageBean fetchValueSync() throws Exception {
                ImImageBean imImageBean = new ImImageBean();
                if (to instanceof UserBase) {
                    imImageBean.sendToContact = (UserBase) to;
                }
                final File src = new File(path);
                // The image is compressed off the caller's thread; uri points at the compressed
                // file while localPath and size below still describe the original file.
                final File dest = ImageUtil.compressImageFile(src);
                imImageBean.uri = Uri.fromFile(dest);

                imImageBean.setLocalPath(Uri.parse("file://" + path));
                imImageBean.size = FileUtils.getFileLength(src);
                return imImageBean;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {

            }
        }, ImMessageUtily.class);

    }

    /**
     * Image bean for a picture that is already hosted: url becomes the media URL, and preview
     * becomes uri only when non-empty; no size or localPath is set.
     */
    public ImImageBean createRemoteImageBean(String url, String preview, Object to) {
        ImImageBean imImageBean = new ImImageBean();
        if (to instanceof UserBase) {
            imImageBean.sendToContact = (UserBase) to;
        }
        if (!TextUtils.isEmpty(preview)) {
            imImageBean.uri = Uri.parse(preview);
        }
        imImageBean.setMediaUrl(Uri.parse(url));
        return imImageBean;
    }

    /**
     * Builds exactly the same fields as createLocalImageBean.
     */
    public ImImageBean createImageBean(String path, Object to) {
        ImImageBean imImageBean = new ImImageBean();

        if (to instanceof UserBase) {
            imImageBean.sendToContact = (UserBase) to;
        }
        imImageBean.size = FileUtils.getFileLength(new File(path));
        imImageBean.uri = Uri.parse(path);
        imImageBean.setLocalPath(Uri.parse("file://" + path));
        return imImageBean;
    }


    /**
     * Log-monitor bean carrying the uploader id, nickname, tag and value; unlike the other
     * builders it takes no recipient.
     */
    public ImLogMonitorMessageBean createLogMonitorBean(long uploadUid, String nickName, String tag, String value) {
        ImLogMonitorMessageBean imLogMonitorMessageBean = new ImLogMonitorMessageBean();
        imLogMonitorMessageBean.setTag(tag);
        imLogMonitorMessageBean.setNickname(nickName);
        imLogMonitorMessageBean.setUid(uploadUid);
        imLogMonitorMessageBean.setValue(value);
        return imLogMonitorMessageBean;
    }

    public ImTextBean createContentTextBean(String content, Object to) {
        ImTextBean imTextBean = new ImTextBean();
        imTextBean.content = content;

        if (to instanceof UserBase) {
            imTextBean.sendToContact = (UserBase) to;
        }
        return imTextBean;
    }

    public ImVoiceBean createVoiceBeanNoExtra(String uri, long duration, Object to) {
        // Voice bean with an empty extra; duration is converted to seconds as in
        // createIllegalVoiceBean.
        ImVoiceBean imVoiceBean = new ImVoiceBean(uri, Math.max((int) duration / 1000, 1), "");
        if (to instanceof UserBase) {
            imVoiceBean.sendToContact = (UserBase) to;
        }
        return imVoiceBean;
    }

    public ImTextBean createPlainTextBean(String content, Object to) {
        ImTextBean imTextBean = new ImTextBean();
        imTextBean.content = content;
        imTextBean.free_message = 0;
        if (to instanceof UserBase) {
            imTextBean.sendToContact = (UserBase) to;
        }
        return imTextBean;
    }

    /**
     * Sticker bean shown from the remote mediaUrl with the given size and display_size; its type
     * starts as NORMAL, which sendSayHelloMessage overrides.
     */
    public ImStickerPngBean createStickerBean(int stickerId, String mediaUrl, int width, int height, String display_size, Object to) {
        ImStickerPngBean imStickerPngBean = new ImStickerPngBean();
        imStickerPngBean.setMediaUrl(Uri.parse(mediaUrl));
        imStickerPngBean.stickerId = stickerId;
        if (to instanceof UserBase) {
            imStickerPngBean.sendToContact = (UserBase) to;
        }
        imStickerPngBean.width = width;
        imStickerPngBean.height = height;
        imStickerPngBean.display_size = display_size;
        imStickerPngBean.type = ImStickerPngBean.StickerPngType.NORMAL;
        return imStickerPngBean;
    }

    /**
     * Same as createPlainTextBean (free_message 0), plus extra, which is stored only when
     * non-empty.
     */
    public ImTextBean createTextBeanWithExtra(String content, Object to,String extra) {
        ImTextBean imTextBean = new ImTextBean();
        imTextBean.content = content;
        imTextBean.free_message = 0;
        if(!TextUtils.isEmpty(extra)){
            imTextBean.extra = extra;
        }
        if (to instanceof UserBase) {
            imTextBean.sendToContact = (UserBase) to;
        }
        return imTextBean;
    }

    public ImVoiceBean createVoiceBeanWithExtra(String uri, long duration, Object to,String extra) {
        // Unlike createImageBeanWithExtra and createTextBeanWithExtra, extra is handed to the
        // constructor as is, with no emptiness check.
        ImVoiceBean imVoiceBean = new ImVoiceBean(uri, Math.max((int) duration / 1000, 1), extra);
        if (to instanceof UserBase) {
            imVoiceBean.sendToContact = (UserBase) to;
        }
        return imVoiceBean;
    }

    /**
     * Local video bean: uri holds the preview image, not the video, the name is the path's hash
     * code plus ".mp4", and localPath points at the video file itself.
     */
    public ImVideoBean createVideoBean(String path, String previewUri, long duration, Object to) {
        final File file = new File(path);

        ImVideoBean imVideoBean = new ImVideoBean();
        if (to instanceof UserBase) {
            imVideoBean.sendToContact = (UserBase) to;
        }

        imVideoBean.uri = Uri.parse(previewUri);
        imVideoBean.setName(String.valueOf(path.hashCode()) + ".mp4");
        imVideoBean.setLocalPath(Uri.parse("file://" + path));


        imVideoBean.size = FileUtils.getFileLength(file);
        // Milliseconds become whole seconds with a minimum of 1, e.g. 59999 gives 59.
        imVideoBean.duration = Math.max((int) duration / 1000, 1);
        return imVideoBean;
    }

    public ImGifBean createGifBean(String path, String previewUri, int duration, int width, int height, String display_size, Object to) {
        final File file = new File(path);

        ImGifBean imGifBean = new ImGifBean();
        if (to instanceof UserBase) {
            imGifBean.sendToContact = (UserBase) to;
        }

        imGifBean.uri = Uri.parse(previewUri);
        imGifBean.setName(String.valueOf(path.hashCode()) + ".mp4");
        imGifBean.setLocalPath(Uri.parse("file://" + path));
        imGifBean.size = FileUtils.getFileLength(file);
        // duration is already an int, so no cast is needed; 1500 gives 1, and 0 is raised to 1.
        imGifBean.duration = Math.max(duration / 1000, 1);
        imGifBean.width = width;
        imGifBean.height = height;
        imGifBean.display_size = display_size;
        imGifBean.type = ImGifBean.GifType.VIDEO_GIF;
        return imGifBean;
    }


    /**
     * Hosted video: url becomes the media URL and a non-empty preview becomes uri; duration
     * converts as in createVideoBean.
     */
    public ImVideoBean createRemoteVideoBean(String url, String preview, long duration, Object to) {
        ImVideoBean imVideoBean = new ImVideoBean();
        if (to instanceof UserBase) {
            imVideoBean.sendToContact = (UserBase) to;
        }
        if (!TextUtils.isEmpty(preview)) {
            imVideoBean.uri = Uri.parse(preview);
        }
        imVideoBean.setMediaUrl(Uri.parse(url));
        imVideoBean.duration = Math.max((int) duration / 1000, 1);
        return imVideoBean;
    }

    public ImVipBean createVipBean(ImVipBean.VipType vipType, Object to, String vipTime) {
        ImVipBean imVipBean = new ImVipBean();
        imVipBean.vip_type = vipType;
        imVipBean.vip_time = vipTime;
        if (to instanceof UserBase) {
            imVipBean.sendToContact = (UserBase) to;
        }
        return imVipBean;
    }

    /**
     * Returns a pre-handler only for image, video and gift beans, and null for any other type.
     * Nothing runs when this method is called; the background work starts each time the returned
     * handler is invoked with a result callback.
     */
    public RongyunUtily.RongMessagePreHandler createPreHandler(BaseMediaMessageBean baseMediaMessageBean) {
        if (baseMediaMessageBean instanceof ImImageBean || baseMediaMessageBean instanceof ImVideoBean || baseMediaMessageBean instanceof ImGiftBean) {

            // The image is compressed in the background, then the bean goes on to be sent; if
            // compressing fails, the bean goes on unchanged.
            RongyunUtily.RongMessagePreHandler rongMessagePreHandler = result -> RxTools2Kt.runOnThread(new IExec<String>() {
                @Override
                public void onGetValueSuccessful(String value) {
                    result.onResult(baseMediaMessageBean);
                }

                @Override
                public String fetchValueSync() throws Exception {
                    // With no uri there is nothing to compress, and the bean keeps all its fields.
                    if (baseMediaMessageBean.uri != null) {
                        final File src = new File(baseMediaMessageBean.uri.getPath());
                        final File dest = ImageUtil.compressImageFile(src);
                        final Uri uri = Uri.fromFile(dest);
                        final File file = new File(uri.getPath());
                        // The remote address is built from the hash of the original uri, so it
                        // must be computed before uri is replaced below, e.g. a uri hash of 123
                        // gives ossBucketUrl() + RESOURCE_IMAGE + "/123.jpg".
                        String path = Values.ossBucketUrl() +
                                Values.RESOURCE_IMAGE + "/" +
                                String.valueOf(baseMediaMessageBean.uri.hashCode()) +
                                ".jpg";
                        if (baseMediaMessageBean instanceof ImVideoBean) {
                            ((ImVideoBean) baseMediaMessageBean).previewImg = Uri.parse(path);
                        } else {
                            // For video, only the preview image gets the ".jpg" address; the media URL is kept.
                            baseMediaMessageBean.setMediaUrl(Uri.parse(path));
                        }
                        // uri now points at the compressed copy; the returned MD5 of its path is
                        // not read, since onGetValueSuccessful only forwards the bean.
                        baseMediaMessageBean.uri = uri;
                        return StringUtils.md5(file.getAbsolutePath());
                    } else {
                        return null;
                    }
                }

                @Override
                public void onGetValueError(@NotNull LocaleException exception) {
                    result.onResult(baseMediaMessageBean);
                }
            }, ImMessageUtily.class);
            return rongMessagePreHandler;
        }
        return null;
    }

    /**
     * Falls back to createPreHandler only when messageExtra is null; a non-null extra yields null,
     * so no pre-handling is set up.
     */
    public RongyunUtily.RongMessagePreHandler createPreHandlerForExtra(BaseMediaMessageBean baseMediaMessageBean, MessageExtra messageExtra) {
        if (messageExtra == null) {
            return createPreHandler(baseMediaMessageBean);
        }
        return null;
    }

    /**
     * Sends content as a text bean with free_message 1, the one difference from
     * sendPlainTextMessage, which sends 0.
     */
    public void sendTextMessage(int conversationType, Object to, String toFriendId, String content, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImTextBean imTextBean = createFreeTextBean(content, to);
        RongyunUtily.getInstance().sendMessage(conversationType, toFriendId, imTextBean, rongMessageCallback);
    }

    /**
     * Gift messages go through sendMessageWithExtra with null extra and follow-up, plus the
     * compressing pre-handler.
     */
    public void sendGiftMessage(int conversationType, Object to, String toFriendId, int id, String giftName, String path, int price, int show_effect, String animation_url, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImGiftBean imGiftBean = createGiftBean(id, giftName, path, price, show_effect, animation_url, to);
        RongyunUtily.getInstance().sendMessageWithExtra(conversationType, toFriendId, imGiftBean, null, null, rongMessageCallback, createPreHandler(imGiftBean));
    }

    /**
     * Unlike the text and voice follow-up senders, images go through sendMessageWithExtra so that
     * the compressing pre-handler still runs alongside the follow-up bean.
     */
    public void sendImageMessageWithFollowUp(int conversationType, Object to, String toFriendId, String path, String extra, SendMessageFollowUpBean sendMessageFollowUpBean, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImImageBean imImageBean = createImageBeanWithExtra(path, to, extra);
        RongyunUtily.getInstance().sendMessageWithExtra(conversationType, toFriendId, imImageBean, null, sendMessageFollowUpBean, rongMessageCallback, ImMessageUtily.getInstance().createPreHandler(imImageBean));
    }

    /**
     * The conversation type is fixed to Values.PRIVATE_CONVERSATION_TYPE, and no pre-handler is
     * attached.
     */
    public void sendVipMessage(ImVipBean.VipType vipType,String vipTime,Object to,String toFriendId,RongyunUtily.RongMessageCallback rongMessageCallback){
        ImVipBean imVipBean = ImMessageUtily.getInstance().createVipBean(vipType, to, vipTime);
        RongyunUtily.getInstance().sendMessage(Values.PRIVATE_CONVERSATION_TYPE, toFriendId, imVipBean,rongMessageCallback);
    }

    /**
     * A say-hello message is a sticker with width and height of -1, sent through the plain
     * sendMessage path.
     */
    public void sendSayHelloMessage(int conversationType, Object to, String toFriendId, int stickerId, String mediaUrl, String display_size, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImStickerPngBean imStickerPngBean = createStickerBean(stickerId, mediaUrl, -1, -1, display_size, to);
        // Must come after createStickerBean, which sets the type to NORMAL.
        imStickerPngBean.type = ImStickerPngBean.StickerPngType.SAY_HELLO;
        RongyunUtily.getInstance().sendMessage(conversationType, toFriendId, imStickerPngBean, rongMessageCallback);
    }

    /**
     * Compression is not done here; it happens later in the pre-handler, from the raw path stored
     * in uri.
     */
    public void sendLocalImageMessage(int conversationType, Object to, String toFriendId, String path, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImImageBean imImageBean = createLocalImageBean(path, to);
        RongyunUtily.getInstance().sendMessageWithExtra(conversationType, toFriendId, imImageBean, null, null, rongMessageCallback, createPreHandler(imImageBean));
    }

    /**
     * The pre-handler compresses from uri's path, which here is the preview when one was given;
     * with no preview, uri is null and fetchValueSync makes no changes.
     */
    public void sendRemoteImageMessage(int conversationType, Object to, String toFriendId, String url, String preview, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImImageBean imImageBean = createRemoteImageBean(url, preview, to);
        RongyunUtily.getInstance().sendMessageWithExtra(conversationType, toFriendId, imImageBean, null, null, rongMessageCallback, createPreHandler(imImageBean));
    }

    /**
     * Log-monitor messages skip the conversation arguments: sendRawMessage gets the token and
     * empty strings for its two string arguments.
     */
    public void sendLogMonitorMessage(String token, long uploadUid, String nickName, String tag, String value, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        final ImLogMonitorMessageBean imLogMonitorMessageBean = createLogMonitorBean(uploadUid, nickName, tag, value);
        RongyunUtily.getInstance().sendRawMessage(token, imLogMonitorMessageBean, "", "", iSendMessageCallback);

    }

    public void sendStickerMessage(int conversationType, Object to, String toFriendId, int stickerId, String mediaUrl, int width, int height, String display_size, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImStickerPngBean imStickerPngBean = createStickerBean(stickerId, mediaUrl, width, height, display_size, to);
        RongyunUtily.getInstance().sendMessage(conversationType, toFriendId, imStickerPngBean, rongMessageCallback);
    }

    public void sendTextMessageWithFollowUp(int conversationType, Object to, String toFriendId, String content, String extra, SendMessageFollowUpBean sendMessageFollowUpBean, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImTextBean imTextBean = createTextBeanWithExtra(content, to, extra);
        RongyunUtily.getInstance().sendMessageWithFollowUp(conversationType, toFriendId, imTextBean, sendMessageFollowUpBean, rongMessageCallback);
    }

    /**
     * Sends an already built MessageContent unchanged, with no bean building and no pre-handler.
     */
    public void sendMessageContent(int conversationType, String toFriendId, MessageContent content, RongyunUtily.RongMessageCallback rongMessageCallback) {
        RongyunUtily.getInstance().sendMessage(conversationType, toFriendId, content, rongMessageCallback);
    }

    //单纯发送文字消息
    public void sendPlainTextMessage(int conversationType, Object to, String toFriendId, String content, RongyunUtily.RongMessageCallback rongMessageCallback) {
        // free_message is 0 here, which is what sets this apart from sendTextMessage.
        ImTextBean imTextBean = createPlainTextBean(content, to);
        RongyunUtily.getInstance().sendMessage(conversationType, toFriendId, imTextBean, rongMessageCallback);
    }

    /**
     * For video, the pre-handler compresses from uri, which createVideoBean sets to the preview
     * image.
     */
    public void sendVideoMessage(int conversationType, Object to, String toFriendId, String path, String previewUri, long duration, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImVideoBean imVideoBean = ImMessageUtily.getInstance().createVideoBean(path, previewUri, duration, to);
        RongyunUtily.getInstance().sendMessageWithExtra(conversationType, toFriendId, imVideoBean, null, null, rongMessageCallback, ImMessageUtily.getInstance().createPreHandler(imVideoBean));
    }

    public void sendRemoteVideoMessage(int conversationType, Object to, String toFriendId, String url, String previewUri, long duration, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImVideoBean imVideoBean = createRemoteVideoBean(url, previewUri, duration, to);
        RongyunUtily.getInstance().sendMessageWithExtra(conversationType, toFriendId, imVideoBean, null, null, rongMessageCallback, createPreHandler(imVideoBean));
    }

    /**
     * Voice goes through sendMessageWithFollowUp, so no pre-handler is attached, and the audio
     * file is sent uncompressed by this class.
     */
    public void sendVoiceMessageWithFollowUp(int conversationType, Object to, String toFriendId, String path, long duration, String extra, SendMessageFollowUpBean sendMessageFollowUpBean, RongyunUtily.RongMessageCallback rongMessageCallback) {
        ImVoiceBean imVoiceBean = createVoiceBeanWithExtra(path, duration, to, extra);
        RongyunUtily.getInstance().sendMessageWithFollowUp(conversationType, toFriendId, imVoiceBean, sendMessageFollowUpBean, rongMessageCallback);
    }
}
