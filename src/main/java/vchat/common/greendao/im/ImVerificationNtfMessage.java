/*
 * Maps a verification notice between UTF-8 JSON, two public fields and a parcel, using the keys
 * content and verification_type. The getters expose those same fields.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * The outcome of a verification the user asked for; types 1 to 3 change the user's verified state.
 * Sent under the "VERIFICATION_NTF" tag; the JSON keys are the field names.
 */
@MessageTag(value = "VERIFICATION_NTF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImVerificationNtfMessage extends BaseMessageBean {
    public String content;
    public int verification_type;

    public ImVerificationNtfMessage() {
    }

    /**
     * Malformed JSON is logged and leaves content null and verification_type 0. A missing content
     * key also stays null, and a missing or non-numeric type reads as 0.
     */
    public ImVerificationNtfMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.has("content") ? json.optString("content") : null;
            verification_type = json.optInt("verification_type");
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null content is dropped from the JSON, because put with null removes the key, and
            // it decodes back to null.
            json.put("content", content);
            json.put("verification_type", verification_type);
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: string, then int.
        dest.writeString(content);
        dest.writeInt(verification_type);
    }

    public String getContent() {
        return content;
    }

    public int getVerification_type() {
        return verification_type;
    }
}
