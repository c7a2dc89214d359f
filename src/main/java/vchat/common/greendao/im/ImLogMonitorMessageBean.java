/*
 * Monitoring message recording who (uid, nickname), where (tag) and what value. It is tagged NONE,
 * so the IM library neither counts nor persists it. getEncodeObj builds the JSON that encode turns
 * into UTF-8 bytes, and the byte[] constructor reads the same four keys. The Parcel constructor
 * mirrors writeToParcel's order of uid, nickname, tag, value.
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

@MessageTag(value = "LOG_MONITOR", flag = MessageTag.NONE)
public class ImLogMonitorMessageBean extends BaseMessageBean {
    long uid;
    String nickname; //谁
    String tag; // 哪里
    String value;// 数值是啥
    public ImLogMonitorMessageBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject json = getEncodeObj();
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // UTF-8 is a charset every Java platform must support, so this null return is not reached
        // in practice.
        return null;
    }

    /**
     * Public so callers can get the JSON without the byte conversion. Null strings are left out,
     * since put with a null value removes the key.
     */
    public JSONObject getEncodeObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("nickname", nickname);
            json.put("tag", tag);
            json.put("value", value);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return json;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTag() {
        return tag;
    }

    public long getUid() {
        return uid;
    }

    public String getValue() {
        return value;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.tag);
        dest.writeString(this.value);
    }

    /**
     * Each field is overwritten only when its key exists, so absent keys keep the defaults 0 and
     * null. Text that is not a JSON object fails before any assignment, is logged, and leaves
     * every field at its default.
     */
    public ImLogMonitorMessageBean(byte[] data) {
        String tmp = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            if (jsonObject.has("uid"))
                this.uid = jsonObject.optLong("uid");
            if (jsonObject.has("nickname"))
                this.nickname = jsonObject.optString("nickname");
            if (jsonObject.has("tag"))
                this.tag = jsonObject.optString("tag");
            if (jsonObject.has("value"))
                this.value = jsonObject.optString("value");
        } catch (JSONException e) {
            Logger.e("qchat", e);

        }
    }

    /**
     * The read order must stay in step with writeToParcel.
     */
    protected ImLogMonitorMessageBean(Parcel in) {
        this.uid = in.readLong();
        this.nickname = in.readString();
        this.tag = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImLogMonitorMessageBean> CREATOR = new Creator<ImLogMonitorMessageBean>() {
        @Override
        public ImLogMonitorMessageBean createFromParcel(Parcel in) {
            return new ImLogMonitorMessageBean(in);
        }

        @Override
        public ImLogMonitorMessageBean[] newArray(int size) {
            return new ImLogMonitorMessageBean[size];
        }
    };
}
