/*
 * Builds the notification text and JSON extra that go with outgoing messages. getPushMessageType
 * maps a content class to a PushMessageType. buildPushText feeds that type into formatPushText to
 * get a localized sentence naming a contact. buildPushExtra packs the type code, the logged-in
 * user's id and call data into JSON. Every string comes from Android resources through
 * StringUtils, and both the name fallback and send_user_id read the current user from UserManager.
 */
package vchat.common.im;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.manager.UserManager;

public class PushUtil {

    /**
     * Example: an ImImageBean maps to IMAGE, so the result is the push_template_img resource
     * formatted with the contact name.
     */
    public static String buildPushText(MessageContent messageContent) {
        PushMessageType type = getPushMessageType(messageContent);
        return formatPushText(messageContent, type);
    }

    /**
     * Text is chosen by type, not by content class, except for CALL and TEXT, which also look at
     * the content. Media and base message beans without a sendToContact give an empty string at
     * once; other content leaves contactName null and so falls back to the nickname.
     */
    public static String formatPushText(MessageContent messageContent, PushMessageType type) {
        String contactName = null;
        if (messageContent instanceof BaseMediaMessageBean) {
            BaseMediaMessageBean bean = (BaseMediaMessageBean) messageContent;
            if (bean.sendToContact == null) {
                return "";
            }
            contactName = bean.sendToContact.getRemarked();
        } else if (messageContent instanceof BaseMessageBean) {
            BaseMessageBean bean = (BaseMessageBean) messageContent;
            if (bean.sendToContact == null) {
                return "";
            }
            contactName = bean.sendToContact.getRemarked();
        }
        // TextUtils.isEmpty treats both a null and an empty remark as missing.
        if (TextUtils.isEmpty(contactName)) {
            //没有备注名时使用当前登录用户的昵称兜底
            contactName = UserManager.getInstance().getUserInfo().nickname;
        }

        switch (type) {
            // getPushMessageType never returns RECALL, so this branch runs only when a caller
            // passes the type directly.
            case RECALL:
                return String.format(StringUtils.getString(R.string.text_offending_content_deleted), contactName);
            case CALL:
                // Content that is not an ImCallMessageBean breaks out to the generic text.
                if (!(messageContent instanceof ImCallMessageBean)) {
                    break;
                }
                ImCallMessageBean imCallMessageBean = (ImCallMessageBean) messageContent;
                // CALL_BUSY gives an empty text; any other unlisted call type breaks out to the
                // generic received-message text.
                switch (imCallMessageBean.callType) {
                    case CALL_VIDEO:
                        return String.format(StringUtils.getString(R.string.push_template_video_call), contactName);
                    case CALL_VOICE:
                        return String.format(StringUtils.getString(R.string.push_template_audio_call), contactName);
                    case CALL_HANG_UP:
                        return String.format(StringUtils.getString(R.string.push_template_miss_call), contactName);
                    case CALL_BUSY:
                        return "";
                }
                break;
            case VIDEO:
                return String.format(StringUtils.getString(R.string.push_template_video), contactName);
            case VOICE:
                return String.format(StringUtils.getString(R.string.push_template_audio), contactName);
            case IMAGE:
                return String.format(StringUtils.getString(R.string.push_template_img), contactName);
            case TEXT:
                // The cast holds when the type came from getPushMessageType, which returns TEXT
                // only for ImTextBean; a caller that pairs TEXT with other content gets a
                // ClassCastException.
                ImTextBean imTextBean = ((ImTextBean) messageContent);
                return String.format(StringUtils.getString(R.string.push_template_text), contactName, imTextBean.content);
            case STICKYPNG:
                return String.format(StringUtils.getString(R.string.push_template_sticker), contactName);
            case GROUP_INVITATION:
                return String.format(StringUtils.getString(R.string.push_template_group_share_card), contactName);
            case GIFT:
                return String.format(StringUtils.getString(R.string.push_template_gift), contactName);
            // GIF reuses the sticker template, so GIF and PNG stickers produce the same text.
            case GIF:
                return String.format(StringUtils.getString(R.string.push_template_sticker), contactName);
            case VIP:
                return String.format(StringUtils.getString(R.string.common_text_bracket_vip_invite), contactName);
        }
        // Reached for ADD_FRIEND, for a CALL whose content is not an ImCallMessageBean and for
        // unlisted call types; this text has no contact name.
        return StringUtils.getString(R.string.common_receive_message);
    }

    /**
     * If a put throws JSONException, the error is logged and the partly filled object is still
     * returned as a JSON string. Non-call content gets the literal string "{}" as content, not a
     * nested object.
     */
    public static String buildPushExtra(MessageContent messageContent) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("type", getPushMessageType(messageContent).getCode());
            extra.put("send_user_id", UserManager.getInstance().getUserInfo().userId);
            if (messageContent instanceof ImCallMessageBean) {
                ImCallMessageBean imCallMessageBean = (ImCallMessageBean) messageContent;
                extra.put("content", imCallMessageBean.getEncodeObj());
            } else {
                extra.put("content", "{}");
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return extra.toString();
    }

    /**
     * Checks run in order and the first matching class wins. Content matching none of them, null
     * included, maps to CALL, so ImCallMessageBean needs no check of its own.
     */
    public static PushMessageType getPushMessageType(MessageContent messageContent) {
        if (messageContent instanceof ImVideoBean) {
            return PushMessageType.VIDEO;
        } else if (messageContent instanceof ImVoiceBean) {
            return PushMessageType.VOICE;
        } else if (messageContent instanceof ImImageBean) {
            return PushMessageType.IMAGE;
        } else if (messageContent instanceof ImTextBean) {
            return PushMessageType.TEXT;
        } else if (messageContent instanceof ImStickerPngBean) {
            return PushMessageType.STICKYPNG;
        } else if (messageContent instanceof ImGifBean) {
            return PushMessageType.GIF;
        } else if (messageContent instanceof ImCardInfoBean) {
            return PushMessageType.GROUP_INVITATION;
        } else if (messageContent instanceof ImGiftBean) {
            return PushMessageType.GIFT;
        } else if (messageContent instanceof ImVipBean) {
            return PushMessageType.VIP;
        }
        return PushMessageType.CALL;
    }

    /**
     * The code values are what buildPushExtra sends as type; the initializer 1 is always
     * overwritten by the constructor.
     */
    public enum PushMessageType {
        CALL(0),
        VIDEO(1),
        VOICE(2),
        IMAGE(3),
        TEXT(4),
        RECALL(5),
        STICKYPNG(6),
        GIF(7),
        ADD_FRIEND(8),
        GROUP_INVITATION(9),
        GIFT(10),
        VIP(11);

        private int code = 1;

        PushMessageType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }
}
