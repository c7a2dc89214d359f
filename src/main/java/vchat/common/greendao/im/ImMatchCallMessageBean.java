/*
 * Carries a match-call signal between the IM message layer, as UTF-8 JSON, and Android Parcels.
 * The byte[] constructor copies each JSON key only when it is present, so absent keys keep their
 * Java defaults. encode writes the same keys back through getEncodeObj, and the nested user goes
 * through GsonUtil in both directions. writeToParcel and the Parcel constructor must keep one
 * field order. CallType turns the integer call_type into a constant and falls back to CALL_NONE.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

/**
 * Registered under the MATCH_CALL tag string, so encode and the byte[] constructor must agree on
 * the JSON key names used with this tag.
 */
@MessageTag(value = "MATCH_CALL", flag = MessageTag.NONE)
public class ImMatchCallMessageBean extends BaseMessageBean {

    @SerializedName("channel_id")
    public String channelId;
    public String room_token;
    public UserBase user;
    @SerializedName("call_type")
    public CallType callType;
    public int is_bridge;
    public long contact_time;
    public long start_user_id;
    /**
     * Stays false when the JSON has no isOfflineMessage key, because the constructor only
     * overwrites keys that are present.
     */
    public boolean isOfflineMessage = false;
    public String video_url;
    public int close_second;
    public int give_x_coin;

    public ImMatchCallMessageBean(byte[] data) {
        // Decodes with UTF-8, the same charset encode writes with.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("channel_id")) {
                this.channelId = jsonObject.optString("channel_id");
            }

            // A missing call_type becomes CALL_NONE rather than null, because getEncodeObj and
            // writeToParcel call getValue on it. An unknown number such as 7 also ends up as
            // CALL_NONE through setValue.
            if (jsonObject.has("call_type")) {
                this.callType = CallType.setValue(jsonObject.optInt("call_type"));
            } else {
                this.callType = CallType.CALL_NONE;
            }


            if (jsonObject.has("is_bridge")) {
                this.is_bridge = jsonObject.optInt("is_bridge");
            }

            if (jsonObject.has("contact_time")) {
                this.contact_time = jsonObject.optLong("contact_time");
            }

            if (jsonObject.has("start_user_id")) {
                this.start_user_id = jsonObject.optLong("start_user_id");
            }
            if (jsonObject.has("isOfflineMessage")) {
                this.isOfflineMessage = jsonObject.optBoolean("isOfflineMessage");
            }
            if (jsonObject.has("video_url")) {
                this.video_url = jsonObject.optString("video_url");
            }
            if (jsonObject.has("close_second")) {
                this.close_second = jsonObject.optInt("close_second");
            }
            if (jsonObject.has("room_token")) {
                this.room_token = jsonObject.optString("room_token");
            }
            if (jsonObject.has("give_x_coin")){
                this.give_x_coin = jsonObject.optInt("give_x_coin");
            }

            if (jsonObject.has("user")) {
                // If user is present but not a JSON object, getJSONObject throws and the catch
                // logs it. user is the last key read, so every earlier field is already set by
                // then.
                JSONObject userObj = jsonObject.getJSONObject("user");
                if (userObj != null) {
                    // Goes through a string so that Gson can build the UserBase from the nested
                    // object.
                    this.user = GsonUtil.fromJson(userObj.toString(), UserBase.class);
                }
            }

        } catch (JSONException e) {
            // Parse failures are only logged. The object still exists, holding whatever was set
            // before the exception, or only defaults if the bytes were not JSON at all.
            Logger.e("qchat", e);

        }
    }


    @Override
    public byte[] encode() {
        // Uses the same key set the byte[] constructor reads, so a decoded message re-encodes to
        // equivalent JSON.
        JSONObject objDest = getEncodeObj();

        try {
            String fromUTF8 = objDest.toString();
            // UTF-8 is a charset every Java platform must support, so the null branch below is not
            // reached in practice.
            return fromUTF8.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the wire JSON and is public so callers can get the object form without the byte
     * conversion. callType must be non-null first, since getValue is called on it unconditionally.
     */
    public JSONObject getEncodeObj() {
        JSONObject objDest = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so null strings such as channelId
            // or video_url are left out of the output. The decoder treats that the same as a
            // missing key.
            objDest.put("channel_id", this.channelId);
            objDest.put("call_type", this.callType.getValue());
            objDest.put("is_bridge", this.is_bridge);
            objDest.put("contact_time", this.contact_time);
            objDest.put("start_user_id", this.start_user_id);
            objDest.put("isOfflineMessage", this.isOfflineMessage);
            objDest.put("video_url", this.video_url);
            objDest.put("close_second", this.close_second);
            objDest.put("room_token", this.room_token);
            objDest.put("give_x_coin",this.give_x_coin);

            // user is written only when set. It is converted to a Gson string and back into a
            // JSONObject so it nests as an object, not a quoted string.
            if (null != this.user) {
                String userStr = GsonUtil.toJson(this.user);
                objDest.putOpt("user", new JSONObject(userStr));
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return objDest;

    }

    /**
     * Leaves callType null, so a caller must assign it before encode, getEncodeObj or
     * writeToParcel.
     */
    public ImMatchCallMessageBean() {

    }


    /**
     * Fills start_user_id, is_bridge and contact_time in one call and leaves every other field
     * unchanged.
     */
    public void setHangUpInfo(long start_user_id, int is_bridge, HangUpType type, long contact_time) {

        this.start_user_id = start_user_id;
        this.is_bridge = is_bridge;
        this.contact_time = contact_time;

    }


    /**
     * Only the numeric values travel in JSON and Parcels. Declaration order does not matter,
     * because setValue matches by value.
     */
    public enum CallType {

        CALL_NONE(0),
        MATCH_CALL_MCN_START(1),
        MATCH_CALL_DERECT_ENTER(2),
        MATCH_CALL_END(3);

        private int value = 1;

        CallType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants linearly: 2 returns MATCH_CALL_DERECT_ENTER, and any number with no
         * match returns CALL_NONE instead of throwing.
         */
        public static CallType setValue(int value) {
            for (CallType p : CallType.values()) {
                if (value == p.getValue()) {
                    return p;
                }
            }
            return CALL_NONE;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Follows the same value lookup as CallType, but an unmatched number maps to USER_CLOSE (0).
     */
    public enum HangUpType {

        USER_CLOSE(0),
        TIME_OUT_CLOSE(1);

        private int value = 1;

        HangUpType(int value) {
            this.value = value;
        }

        public static HangUpType setValue(int value) {
            for (HangUpType p : HangUpType.values()) {
                if (value == p.getValue()) {
                    return p;
                }
            }
            return USER_CLOSE;
        }

        public int getValue() {
            return value;
        }
    }


    @Override
    public String toString() {
        // Leaves out is_bridge, contact_time and isOfflineMessage, and prints a null user as an
        // empty string.
        return "匹配消息:{" +
                "channelId='" + channelId + '\'' +
                ", room_token='" + room_token + '\'' +
                ", user=" + (user != null ? user.toString() : "") +
                ", callType=" + callType +
                ", start_user_id=" + start_user_id +
                ", give_x_coin=" + give_x_coin +
                ", videoUrl=" + video_url +
                ", playSecond=" + close_second +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are positional, so this write order must match the reads in the Parcel
        // constructor exactly.
        dest.writeString(this.channelId);
        dest.writeInt(this.callType.getValue());
        dest.writeInt(this.is_bridge);
        // writeValue writes a boxed Long with a type tag, so the reader must use readValue, not
        // readLong.
        dest.writeValue(this.contact_time);
        dest.writeValue(this.start_user_id);
        dest.writeByte(this.isOfflineMessage ? (byte) 1 : (byte) 0);
        dest.writeString(this.video_url);
        dest.writeInt(this.close_second);
        dest.writeString(this.room_token);
        dest.writeInt(this.give_x_coin);
        // A null user is allowed: writeParcelable writes a null marker and readParcelable then
        // returns null.
        dest.writeParcelable(this.user, flags);
    }

    protected ImMatchCallMessageBean(Parcel in) {
        this.channelId = in.readString();
        // An unknown stored value falls back to CALL_NONE here as well.
        this.callType = CallType.setValue(in.readInt());
        this.is_bridge = in.readInt();
        // The cast unboxes the Long that writeValue stored.
        this.contact_time = (long) in.readValue(Long.class.getClassLoader());
        this.start_user_id = (long) in.readValue(Long.class.getClassLoader());
        this.isOfflineMessage = in.readByte() != 0;
        this.video_url = in.readString();
        this.close_second = in.readInt();
        this.room_token = in.readString();
        this.give_x_coin = in.readInt();
        this.user = in.readParcelable(UserBase.class.getClassLoader());
    }

    /**
     * Parcelable requires this creator, and it delegates to the protected Parcel constructor.
     */
    public static final Creator<ImMatchCallMessageBean> CREATOR = new Creator<ImMatchCallMessageBean>() {
        @Override
        public ImMatchCallMessageBean createFromParcel(Parcel source) {
            return new ImMatchCallMessageBean(source);
        }

        @Override
        public ImMatchCallMessageBean[] newArray(int size) {
            return new ImMatchCallMessageBean[size];
        }
    };
}
