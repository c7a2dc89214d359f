/*
 * Holds a MAGIC_FACE notification made of a task id, a numeric code, a message and a url. The
 * byte[] constructor reads all four keys with opt defaults. encode writes them back with putOpt.
 * Parcel transport uses ParcelUtils in one fixed order on both sides, and the fields are exposed
 * only through getters.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import androidx.annotation.Keep;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "MAGIC_FACE", flag = 3)
@Keep
public class ImNtfMagicFace extends BaseMessageBean {

    /**
     * Constructor
     *
     * @param in 实例化传入的 Parcel
     */
    public ImNtfMagicFace(Parcel in) {
        super();
        // Reads must follow the write order in writeToParcel: task_id, code, message, url.
        task_id = ParcelUtils.readLongFromParcel(in);
        code = ParcelUtils.readIntFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    public ImNtfMagicFace(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Keys are not checked with has. An absent key gives 0 from optLong and optInt and an
            // empty string from optString.
            task_id = jsonObject.optLong("task_id");
            code = jsonObject.optInt("code");
            message = jsonObject.optString("message");
            url = jsonObject.optString("url");
        } catch (JSONException e) {
            RLog.e("ContactNotificationMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt does nothing for a null value, so a null message or url is left out of the
            // JSON.
            jsonObject.putOpt("task_id", task_id);
            jsonObject.putOpt("code", code);
            jsonObject.putOpt("message", message);
            jsonObject.putOpt("url", url);
        } catch (JSONException e) {
            RLog.e("ContactNotificationMessage", "JSONException " + e.getMessage());
        }
        // The StandardCharsets overload cannot throw, so encode always returns bytes.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, task_id);
        ParcelUtils.writeToParcel(dest, code);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, url);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTask_id() {
        return task_id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the two constructors assign these fields and there are no setters, so an instance does
     * not change after decoding.
     */
    private long task_id;
    private int code;
    private String message;
    private String url;

    @Override
    public String toString() {
        return super.toString();
    }

    public static final Creator<ImNtfMagicFace> CREATOR = new Creator<ImNtfMagicFace>() {
        @Override
        public ImNtfMagicFace createFromParcel(Parcel source) {
            return new ImNtfMagicFace(source);
        }

        @Override
        public ImNtfMagicFace[] newArray(int size) {
            return new ImNtfMagicFace[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
