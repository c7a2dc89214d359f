/*
 * Moves a gift broadcast between UTF-8 JSON, three public string fields and a parcel. The byte
 * constructor and encode use the same three keys, so a payload survives a decode and re-encode.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * A gift sent somewhere in the app, broadcast to everyone online: who sent which gift to whom.
 * Sent under the "GIFT_BROADCAST" tag; the JSON keys are the field names.
 */
@MessageTag(value = "GIFT_BROADCAST", flag = MessageTag.NONE)
public class ImGiftBroadCastBean extends BaseMessageBean {
    public String userNickname;
    public String targetNickname;
    public String giftName;

    public ImGiftBroadCastBean() {
    }

    /**
     * Each key is read only if present, so a missing name stays null instead of becoming an empty
     * string; malformed JSON is logged and leaves all three fields null.
     */
    public ImGiftBroadCastBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            userNickname = json.has("userNickname") ? json.optString("userNickname") : null;
            targetNickname = json.has("targetNickname") ? json.optString("targetNickname") : null;
            giftName = json.has("giftName") ? json.optString("giftName") : null;
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null field is left out of the JSON, because put with a null value removes the key,
            // and it decodes back to null.
            json.put("userNickname", userNickname);
            json.put("targetNickname", targetNickname);
            json.put("giftName", giftName);
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: three strings in this order, which any reader must match.
        dest.writeString(userNickname);
        dest.writeString(targetNickname);
        dest.writeString(giftName);
    }
}
