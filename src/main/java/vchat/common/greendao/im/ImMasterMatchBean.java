/*
 * One-click-call match message carrying a message type, the matched user's id, a server match key
 * and a call type, tagged NONE for the IM library. getEncodeObj builds the JSON that encode
 * returns as UTF-8 bytes, and the byte[] constructor reads the keys back one by one. The Parcel
 * constructor reads msg_type, user_id, match_key and call_type in the order writeToParcel writes
 * them.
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

@MessageTag(value = "ONE_CLICK_CALL", flag = MessageTag.NONE)
public class ImMasterMatchBean extends BaseMessageBean {
    /**
     * msg_type and match_key have no setters in this class. Here they are filled only by the
     * byte[] and Parcel constructors.
     */
    int msg_type;
    long user_id; // 匹配上的注册用户uid
    String match_key; // 服务器匹配key
    int call_type;
    public ImMasterMatchBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject json = getEncodeObj();
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null only if the UTF-8 conversion throws, which the platform's mandatory UTF-8 support
        // rules out.
        return null;
    }

    public int getCall_type() {
        return call_type;
    }

    /**
     * A null match_key is left out of the JSON rather than written as null.
     */
    public JSONObject getEncodeObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_type", msg_type);
            json.put("user_id", user_id);
            json.put("match_key", match_key);
            json.put("call_type", call_type);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return json;
    }

    public String getMatchKey() {
        return match_key;
    }

    public int getMsgType() {
        return msg_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msg_type);
        dest.writeLong(this.user_id);
        dest.writeString(this.match_key);
        dest.writeInt(this.call_type);
    }

    /**
     * Absent keys leave 0 or null. A payload that is not a JSON object is logged, and every field
     * keeps its default.
     */
    public ImMasterMatchBean(byte[] data) {
        String tmp = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            if (jsonObject.has("msg_type"))
                this.msg_type = jsonObject.optInt("msg_type");
            if (jsonObject.has("user_id"))
                this.user_id = jsonObject.optLong("user_id");
            if (jsonObject.has("match_key"))
                this.match_key = jsonObject.optString("match_key");
            if (jsonObject.has("call_type"))
                this.call_type = jsonObject.optInt("call_type");
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the int, long, string, int sequence that writeToParcel writes. Changing one side alone
     * misreads the rest.
     */
    protected ImMasterMatchBean(Parcel in) {
        this.msg_type = in.readInt();
        this.user_id = in.readLong();
        this.match_key = in.readString();
        this.call_type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImMasterMatchBean> CREATOR = new Creator<ImMasterMatchBean>() {
        @Override
        public ImMasterMatchBean createFromParcel(Parcel in) {
            return new ImMasterMatchBean(in);
        }

        @Override
        public ImMasterMatchBean[] newArray(int size) {
            return new ImMasterMatchBean[size];
        }
    };
}
