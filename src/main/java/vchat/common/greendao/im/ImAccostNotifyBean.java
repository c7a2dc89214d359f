/*
 * Converts an accost notice between its JSON payload, a parcel and five public fields. The byte
 * constructor parses UTF-8 JSON, and encode writes the same five keys back, so a decoded bean
 * re-encodes to an equivalent payload. writeToParcel flattens the fields in a fixed order.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * A master's accost: who (mUserID, mUserAvatar, nickname), video (match_type 1) or voice, and the matchKey to accept or reject it with.
 * Sent under the "ACCOST_NTF" tag; the JSON keys are the field names.
 */
@MessageTag(value = "ACCOST_NTF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImAccostNotifyBean extends BaseMessageBean {
    public long mUserID;
    public String mUserAvatar;
    public String nickname;
    public int match_type;
    public String matchKey;

    public ImAccostNotifyBean() {
    }

    /**
     * Bad JSON is logged instead of thrown, and leaves every field at its default of 0 or null.
     */
    public ImAccostNotifyBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mUserID = json.optLong("mUserID");
            // The has check keeps an absent key as null; optString alone would return an empty
            // string.
            mUserAvatar = json.has("mUserAvatar") ? json.optString("mUserAvatar") : null;
            nickname = json.has("nickname") ? json.optString("nickname") : null;
            match_type = json.optInt("match_type");
            matchKey = json.has("matchKey") ? json.optString("matchKey") : null;
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("mUserID", mUserID);
            // Android's JSONObject.put removes the key when the value is null, so a null avatar is
            // left out and decodes back to null through the has check.
            json.put("mUserAvatar", mUserAvatar);
            json.put("nickname", nickname);
            json.put("match_type", match_type);
            json.put("matchKey", matchKey);
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel layout: anything reading it back must take long,
        // string, string, int, string in that order.
        dest.writeLong(mUserID);
        dest.writeString(mUserAvatar);
        dest.writeString(nickname);
        dest.writeInt(match_type);
        dest.writeString(matchKey);
    }
}
