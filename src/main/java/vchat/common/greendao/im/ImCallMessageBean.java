/*
 * Describes one CALL message, covering the channel, call type, hang-up details, duration, caller
 * and the flags around a call. CallType and HangUpType map enum constants to integer codes in both
 * directions. The byte[] constructor and getEncodeObj exchange the fields as JSON under fixed
 * keys. writeToParcel and the Parcel constructor exchange them in a fixed order. Null enums are
 * written as code 0 and come back as CALL_NONE or USER_CLOSE, never as null. A field added to one
 * of these four paths must be added to its partner path as well.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "CALL", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@Keep
public class ImCallMessageBean extends BaseMessageBean {

    /**
     * The Gson name matches the key the hand-written JSON code uses.
     */
    @SerializedName("channel_id")
    public String channelId;

    @SerializedName("call_type")
    public CallType callType;

    public int is_bridge;

    /*挂断方式*/
    public HangUpType hang_up_type;

    /* 连麦时长*/
    public long contact_time;

    public long start_user_id;

    public CallType start_call_type;

    /**
     * Travels under the camel-case key isOfflineMessage, unlike the snake-case keys around it.
     */
    public boolean isOfflineMessage = false;

    public String video_url;

    public int close_second;

    /*移交人*/
    @SerializedName("transform_by_user_id")
    public long transformUserId;


    public int is_induce = 0;
    public int tag_id;
    /* 呼入来源模块*/
    public String call_from;
    /**
     * 是否是视频电话
     */
    public boolean isVideoCall;

    /**
     * Travels in JSON under the key auto_accept.
     */
    public boolean mAutoAccept;


    /**
     * Not part of encode, the byte[] constructor, the parcel methods or toString, so it lives only
     * in this instance.
     */
    public long timeOut;

    /**
     * Wire codes run from 0 to 4. Any code outside them decodes as CALL_VIDEO, so 7 becomes
     * CALL_VIDEO.
     */
    public enum CallType {
        CALL_NONE(0), CALL_VIDEO(1), CALL_VOICE(2), CALL_HANG_UP(3),  CALL_BUSY(4);
        /**
         * The initializer 1 is always overwritten by the constructor argument.
         */
        private int value = 1;

        CallType(int value) {
            this.value = value;
        }

        /**
         * Works as a lookup from a code to a constant, not as a setter. It scans values() and
         * falls back to CALL_VIDEO.
         */
        public static CallType setValue(int value) {
            for (CallType type : values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return CallType.CALL_VIDEO;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HangUpType {
        USER_CLOSE(0), TIME_OUT_CLOSE(1), NOT_ONLINE(2);
        private int value = 1;

        HangUpType(int value) {
            this.value = value;
        }

        /**
         * Codes run from 0 to 2, and any other code falls back to USER_CLOSE.
         */
        public static HangUpType setValue(int value) {
            for (HangUpType type : values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return HangUpType.USER_CLOSE;
        }

        public int getValue() {
            return value;
        }
    }

    public ImCallMessageBean() {
    }

    public ImCallMessageBean(byte[] bytes) {

        String jsonStr = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("channel_id")) {
                channelId = jsonObj.optString("channel_id");
            }
            // A missing call_type means CALL_VIDEO. However, a null callType is encoded as 0, so
            // it comes back as CALL_NONE, not CALL_VIDEO.
            if (jsonObj.has("call_type")) {
                int value = jsonObj.optInt("call_type");
                callType = CallType.setValue(value);
            } else {
                callType = CallType.CALL_VIDEO;
            }
            if (jsonObj.has("is_bridge")) {
                is_bridge = jsonObj.optInt("is_bridge");
            }
            if (jsonObj.has("hang_up_type")) {
                int value = jsonObj.optInt("hang_up_type");
                hang_up_type = HangUpType.setValue(value);
            } else {
                hang_up_type = HangUpType.USER_CLOSE;
            }
            if (jsonObj.has("contact_time")) {
                contact_time = jsonObj.optLong("contact_time");
            }
            if (jsonObj.has("start_user_id")) {
                start_user_id = jsonObj.optLong("start_user_id");
            }
            // Same rule as call_type: a missing key gives CALL_VIDEO, and a code outside 0 to 4
            // also gives CALL_VIDEO.
            if (jsonObj.has("start_call_type")) {
                int value = jsonObj.optInt("start_call_type");
                start_call_type = CallType.setValue(value);
            } else {
                start_call_type = CallType.CALL_VIDEO;
            }
            if (jsonObj.has("isOfflineMessage")) {
                isOfflineMessage = jsonObj.optBoolean("isOfflineMessage");
            }
            if (jsonObj.has("video_url")) {
                video_url = jsonObj.optString("video_url");
            }
            if (jsonObj.has("close_second")) {
                close_second = jsonObj.optInt("close_second");
            }
            if (jsonObj.has("transform_by_user_id")) {
                transformUserId = jsonObj.optLong("transform_by_user_id");
            }
            if (jsonObj.has("is_induce")) {
                is_induce = jsonObj.optInt("is_induce");
            }
            if (jsonObj.has("tag_id")) {
                tag_id = jsonObj.optInt("tag_id");
            }
            if (jsonObj.has("call_from")) {
                call_from = jsonObj.optString("call_from");
            }

            // The JSON key is is_video_call, while the field is isVideoCall.
            if (jsonObj.has("is_video_call")) {
                isVideoCall = jsonObj.optBoolean("is_video_call");
            }
            if (jsonObj.has("auto_accept")) {
                mAutoAccept = jsonObj.optBoolean("auto_accept");
            }

        } catch (JSONException e) {
            // Parsing happens before any field is set, so malformed input leaves every field at
            // its Java default, with callType and hang_up_type null.
            Logger.e("qchat", e);
        }
    }

    /**
     * Maps a null call type to CALL_NONE, so it encodes and parcels as 0.
     */
    private int getValue(CallType callType) {
        if (callType == null) {
            callType = CallType.CALL_NONE;
        }
        return callType.getValue();
    }

    /**
     * Maps a null hang-up type to USER_CLOSE, which is also code 0.
     */
    private int getValue(HangUpType hangUpType) {
        if (hangUpType == null) {
            hangUpType = HangUpType.USER_CLOSE;
        }
        return hangUpType.getValue();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getEncodeObj();
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public JSONObject getEncodeObj() {
        JSONObject jsonObj = new JSONObject();
        try {
            // String fields that are null (channel_id, video_url, call_from) are dropped from the
            // JSON by put, and decoding then leaves them null.
            jsonObj.put("channel_id", channelId);
            jsonObj.put("call_type", getValue(callType));
            jsonObj.put("is_bridge", is_bridge);
            jsonObj.put("hang_up_type", getValue(hang_up_type));
            jsonObj.put("contact_time", contact_time);
            jsonObj.put("start_user_id", start_user_id);
            jsonObj.put("start_call_type", getValue(start_call_type));
            jsonObj.put("isOfflineMessage", isOfflineMessage);
            jsonObj.put("video_url", video_url);
            jsonObj.put("close_second", close_second);
            jsonObj.put("transform_by_user_id", transformUserId);
            jsonObj.put("is_induce", is_induce);
            jsonObj.put("tag_id", tag_id);
            jsonObj.put("call_from", call_from);
            jsonObj.put("is_video_call", isVideoCall);
            jsonObj.put("auto_accept", mAutoAccept);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj;
    }

    /**
     * Copies the current callType into start_call_type, so callType must already be set. If it is
     * null, start_call_type becomes null and later encodes as 0.
     */
    public void setHangUpInfo(long startId,int isBridge,HangUpType hangUpType,long time){
        start_user_id = startId;
        is_bridge = isBridge;
        hang_up_type = hangUpType;
        contact_time = time;
        start_call_type = callType;
    }

    @Override
    public String toString() {
        return "ImCallMessageBean{" +
                "channelId='" + channelId + '\'' +
                ", callType=" + callType +
                ", is_bridge=" + is_bridge +
                ", hang_up_type=" + hang_up_type +
                ", contact_time=" + contact_time +
                ", start_user_id=" + start_user_id +
                ", start_call_type=" + start_call_type +
                ", isOfflineMessage=" + isOfflineMessage +
                ", video_url='" + video_url + '\'' +
                ", close_second=" + close_second +
                ", transformUserId=" + transformUserId +
                ", is_induce=" + is_induce +
                ", tag_id=" + tag_id+
                ", call_from=" + call_from +
                ", isVideoCall=" + isVideoCall +
                ", autoAccept=" + mAutoAccept +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        // Enums go through their int codes. A null value writes 0, and reading 0 back gives
        // CALL_NONE.
        dest.writeInt(getValue(this.callType));
        dest.writeInt(this.is_bridge);
        dest.writeInt(getValue(this.hang_up_type));
        // contact_time and start_user_id are written boxed with writeValue, and the constructor
        // reads them with readValue and casts to Long. transformUserId instead uses the plain
        // writeLong and readLong pair.
        dest.writeValue(this.contact_time);
        dest.writeValue(this.start_user_id);
        dest.writeInt(getValue(this.start_call_type));
        // Booleans are stored as one byte each, 1 or 0, and read back as nonzero meaning true.
        dest.writeByte(this.isOfflineMessage ? (byte) 1 : (byte) 0);
        dest.writeString(this.video_url);
        dest.writeInt(this.close_second);
        dest.writeLong(this.transformUserId);
        dest.writeInt(this.is_induce);
        dest.writeInt(this.tag_id);
        dest.writeString(this.call_from);
        dest.writeByte(this.isVideoCall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAutoAccept ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes, and each read uses the type of its matching
     * write.
     */
    protected ImCallMessageBean(Parcel in) {
        this.channelId = in.readString();
        this.callType = CallType.setValue(in.readInt());
        this.is_bridge = in.readInt();
        this.hang_up_type = HangUpType.setValue(in.readInt());
        this.contact_time = (Long) in.readValue(Long.class.getClassLoader());
        this.start_user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.start_call_type = CallType.setValue(in.readInt());
        this.isOfflineMessage = in.readByte() != 0;
        this.video_url = in.readString();
        this.close_second = in.readInt();
        this.transformUserId = in.readLong();
        this.is_induce = in.readInt();
        this.tag_id = in.readInt();
        this.call_from = in.readString();
        this.isVideoCall = in.readByte() != 0;
        this.mAutoAccept = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImCallMessageBean> CREATOR = new Parcelable.Creator<ImCallMessageBean>() {
        @Override
        public ImCallMessageBean createFromParcel(Parcel source) {
            return new ImCallMessageBean(source);
        }

        @Override
        public ImCallMessageBean[] newArray(int size) {
            return new ImCallMessageBean[size];
        }
    };

}
