/*
 * Carries a GROUP_INVITATION card: a group id, the inviting user's id and four display strings.
 * encode writes these six fields as UTF-8 JSON under camel-case keys, and the byte[] constructor
 * reads the same keys back. The boolean in travels only through the Parcel path and never through
 * the JSON path.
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

@MessageTag(value = "GROUP_INVITATION", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@Keep
public class ImCardInfoBean extends BaseMessageBean {

    public ImCardInfoBean() {
    }

    public long groupId;
    public long inviteUserId;
    public String avatar;
    public String title;
    public String content;
    public String footer;

    /**
     * Not written by encode or read by the byte[] constructor, so a card decoded from bytes always
     * has in set to false. Only the Parcel path keeps its value.
     */
    public boolean in = false;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The keys here must match the byte[] constructor's keys exactly. A null string field
            // is dropped by put, so it comes back null.
            jsonObj.put("groupId", groupId);
            jsonObj.put("inviteUserId", inviteUserId);
            jsonObj.put("avatar", avatar);
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("footer", footer);
        } catch (Exception e) {
            // Only logged; the partly built object is still encoded.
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Fields are written in the order groupId, inviteUserId, avatar, title, content, footer,
        // in.
        dest.writeLong(this.groupId);
        dest.writeLong(this.inviteUserId);
        dest.writeString(this.avatar);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.footer);
        dest.writeByte(this.in ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ImCardInfoBean> CREATOR = new Parcelable.Creator<ImCardInfoBean>() {
        @Override
        public ImCardInfoBean createFromParcel(Parcel source) {
            return new ImCardInfoBean(source);
        }

        @Override
        public ImCardInfoBean[] newArray(int size) {
            return new ImCardInfoBean[size];
        }
    };

    /**
     * A key that is missing leaves its field at 0 or null. Malformed JSON is only logged, and
     * every field keeps its default.
     */
    public ImCardInfoBean(byte[] bytes) {
        String jsonStr = new String(bytes , StandardCharsets.UTF_8);
        try{
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("groupId")) {
                groupId = jsonObj.optLong("groupId");
            }

            if (jsonObj.has("inviteUserId")) {
                inviteUserId = jsonObj.optLong("inviteUserId");
            }

            if (jsonObj.has("avatar")) {
                avatar = jsonObj.optString("avatar");
            }
            if (jsonObj.has("title")) {
                title = jsonObj.optString("title");
            }
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            if (jsonObj.has("footer")) {
                footer = jsonObj.optString("footer");
            }
        }catch (Exception e){
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the card's fields in the same order writeToParcel writes them, with in read as a byte
     * where nonzero means true.
     */
    protected ImCardInfoBean(Parcel in) {
        this.groupId = in.readLong();
        this.inviteUserId = in.readLong();
        this.avatar = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.footer = in.readString();
        this.in = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
