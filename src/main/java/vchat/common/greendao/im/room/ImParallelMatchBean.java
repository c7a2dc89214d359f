/*
 * Carries a parallel video match notice as an IM message payload tagged PARALLEL_VIDEO_MATCH_OBJ,
 * holding a type, a user id and a match key. The byte[] constructor parses UTF-8 JSON into the
 * three fields. getEncodeObj() builds the JSON object that encode() turns into UTF-8 bytes. The
 * Parcel constructor mirrors writeToParcel() field for field.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "PARALLEL_VIDEO_MATCH_OBJ", flag = 0)
public class ImParallelMatchBean extends BaseMessageBean {
    int type;
    long user_id;
    String match_key;

    public ImParallelMatchBean() {
    }

    /**
     * Keys absent from the JSON keep their defaults (0, 0 and null). Only JSONException is caught
     * and logged, which leaves any fields parsed before the error set.
     */
    public ImParallelMatchBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("type")) {
                type = jsonObj.optInt("type");
            }
            if (jsonObj.has("user_id")) {
                user_id = jsonObj.optLong("user_id");
            }
            if (jsonObj.has("match_key")) {
                match_key = jsonObj.optString("match_key");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    public static final Parcelable.Creator<ImParallelMatchBean> CREATOR = new Parcelable.Creator<ImParallelMatchBean>() {
        @Override
        public ImParallelMatchBean createFromParcel(Parcel in) {
            return new ImParallelMatchBean(in);
        }

        @Override
        public ImParallelMatchBean[] newArray(int size) {
            return new ImParallelMatchBean[size];
        }
    };

    @Override
    public byte[] encode() {
        return getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Exposed so callers can get the JSON form without the byte conversion. A null match_key is
     * not written, because org.json's put with a null value removes the key, so decoding the
     * result leaves match_key null again.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("type", type);
            jsonObj.put("user_id", user_id);
            jsonObj.put("match_key", match_key);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObj;
    }

    public String getMatchKey() {
        return match_key;
    }

    public int getType() {
        return type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order type, user_id, match_key must match the reads in the Parcel constructor.
        dest.writeInt(type);
        dest.writeLong(user_id);
        dest.writeString(match_key);
    }

    protected ImParallelMatchBean(Parcel in) {
        type = in.readInt();
        user_id = in.readLong();
        match_key = in.readString();
    }
}
