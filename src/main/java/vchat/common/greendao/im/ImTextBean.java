/*
 * Carries a text chat message: content plus extra text, a free-message flag, link text and jump
 * URL, a tk string, a message type and an illegal-content flag. encode and the byte[] constructor
 * convert these to and from UTF-8 JSON. writeToParcel and the Parcel constructor move the same
 * eight fields through a Parcel in one shared order. tip_msg takes part in neither form.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * 解析自定义消息体
 */
@MessageTag(value = "TEXT", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@Keep
public class ImTextBean extends BaseMessageBean {

    public String content;
    public String extra;
    public int free_message;
    public String link_text;
    public String link_jump_url;
    public String tip_msg;

    /**
     * Starts as an empty string, and the byte[] constructor keeps that value when the "tk" key is
     * absent.
     */
    public String tk = "";

    public int msg_type;
    /**
     * Written and read under the JSON key "illegal_content", not under the field name.
     */
    public int isIllegalContent = 0;//是否为违规内容

    /**
     * Reads the eight fields in exactly the order writeToParcel writes them, so the two lists must
     * change together.
     */
    protected ImTextBean(Parcel in) {
        content = in.readString();
        extra = in.readString();
        free_message = in.readInt();
        link_text = in.readString();
        link_jump_url = in.readString();
        tk = in.readString();
        msg_type = in.readInt();
        isIllegalContent = in.readInt();
    }

    public static final Parcelable.Creator<ImTextBean> CREATOR = new Parcelable.Creator<ImTextBean>() {
        @Override
        public ImTextBean createFromParcel(Parcel in) {
            return new ImTextBean(in);
        }

        @Override
        public ImTextBean[] newArray(int size) {
            return new ImTextBean[size];
        }
    };

    public ImTextBean() {
        super();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so null strings are left out and
            // decode back to null. tk, which defaults to "", is still written as an explicit key.
            jsonObj.put("content", content);
            jsonObj.put("extra", extra);
            jsonObj.put("free_message", free_message);
            jsonObj.put("link_text", link_text);
            jsonObj.put("link_jump_url", link_jump_url);
            jsonObj.put("tk", tk);
            jsonObj.put("msg_type", msg_type);
            jsonObj.put("illegal_content", isIllegalContent);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(extra);
        parcel.writeInt(free_message);
        parcel.writeString(link_text);
        parcel.writeString(link_jump_url);
        parcel.writeString(tk);
        parcel.writeInt(msg_type);
        parcel.writeInt(isIllegalContent);
    }

    /**
     * Each key is copied only if present, so absent ints stay 0 and absent strings other than tk
     * stay null. Malformed JSON is logged and leaves every field at its default.
     */
    public ImTextBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("free_message")) {
                this.free_message = jsonObj.optInt("free_message");
            }
            if (jsonObj.has("link_text")) {
                this.link_text = jsonObj.optString("link_text");
            }
            if (jsonObj.has("link_jump_url")) {
                this.link_jump_url = jsonObj.optString("link_jump_url");
            }
            if (jsonObj.has("tk")) {
                this.tk = jsonObj.optString("tk");
            }
            if (jsonObj.has("msg_type")) {
                this.msg_type = jsonObj.optInt("msg_type");
            }
            if (jsonObj.has("illegal_content")) {
                this.isIllegalContent = jsonObj.optInt("illegal_content");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }
}
