/*
 * Represents a Red_Packet message with a packet id, an expiry, an integer type and two user ids,
 * all numeric. The byte[] constructor copies each key only when present, so missing keys leave 0.
 * encode serialises the JSONObject from getEncodeObj as UTF-8. Parcels carry the same five fields
 * as raw primitives in a fixed order. Outside the package the fields can only be read through
 * getters.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "Red_Packet", flag = MessageTag.NONE)
public class ImRedPacketFromVideo extends BaseMessageBean {

    /**
     * Package-private with no setters, so other packages see only decoded or Parcel-restored
     * values. The no-arg constructor leaves every field at 0.
     */
    long red_packet_id;
    long expire_at;
    int type;
    long user_id;
    long relation_user_id;

    public ImRedPacketFromVideo(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // optLong still returns 0 when the key is present but its value cannot be read as a
            // number.
            if (jsonObject.has("red_packet_id")) {
                this.red_packet_id = jsonObject.optLong("red_packet_id");
            }

            if (jsonObject.has("expire_at")) {
                this.expire_at = jsonObject.optLong("expire_at");
            }

            if (jsonObject.has("type")) {
                this.type = jsonObject.optInt("type");
            }

            if (jsonObject.has("user_id")) {
                this.user_id = jsonObject.optLong("user_id");
            }

            if (jsonObject.has("relation_user_id")) {
                this.relation_user_id = jsonObject.optLong("relation_user_id");
            }

        } catch (JSONException e) {
            // A parse error is logged and keeps the fields read so far. For non-JSON bytes every
            // field stays 0.
            Logger.e("qchat", e);

        }
    }

    @Override
    public byte[] encode() {
        JSONObject objDest = getEncodeObj();
        try {
            String json = objDest.toString();
            // UTF-8 support is guaranteed on Java platforms, so the null return is not expected in
            // practice.
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * All five keys are always written, because primitives cannot be null, so a default instance
     * encodes as zeros.
     */
    public JSONObject getEncodeObj() {
        JSONObject objDest = new JSONObject();
        try {
            objDest.put("red_packet_id", this.red_packet_id);
            objDest.put("expire_at", this.expire_at);
            objDest.put("type", this.type);
            objDest.put("user_id", this.user_id);
            objDest.put("relation_user_id", this.relation_user_id);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return objDest;

    }

    public ImRedPacketFromVideo() {

    }

    public long getExpire_at() {
        return expire_at;
    }

    public long getRed_packet_id() {
        return red_packet_id;
    }

    public long getRelation_user_id() {
        return relation_user_id;
    }

    public int getType() {
        return type;
    }

    public long getUser_id() {
        return user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses raw writeLong and writeInt, unlike the boxed writeValue in ImMatchCallMessageBean.
        // The Parcel constructor must use the matching primitive reads in the same order.
        dest.writeLong(this.red_packet_id);
        dest.writeLong(this.expire_at);
        dest.writeInt(this.type);
        dest.writeLong(this.user_id);
        dest.writeLong(this.relation_user_id);
    }

    /**
     * Reads back red_packet_id, expire_at, type, user_id and relation_user_id, exactly in
     * writeToParcel's order.
     */
    protected ImRedPacketFromVideo(Parcel in) {
        this.red_packet_id = in.readLong();
        this.expire_at = in.readLong();
        this.type = in.readInt();
        this.user_id = in.readLong();
        this.relation_user_id = in.readLong();
    }

    public static final Creator<ImRedPacketFromVideo> CREATOR = new Creator<ImRedPacketFromVideo>() {
        @Override
        public ImRedPacketFromVideo createFromParcel(Parcel source) {
            return new ImRedPacketFromVideo(source);
        }

        @Override
        public ImRedPacketFromVideo[] newArray(int size) {
            return new ImRedPacketFromVideo[size];
        }
    };
}
