/*
 * Image chat message that travels as a UTF-8 JSON payload and crosses processes as a Parcel. It
 * carries a size, a temporary id, an inline base64 string, local and remote URIs, an
 * illegal-content flag and free-form extra text. encode() builds the JSON and then drops the
 * base64 field, and the byte[] constructor reads the same keys back. The Parcel constructor and
 * writeToParcel must list fields in the same order, and the Parcel form carries the base uri field
 * but never base64.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMediaMessageBean;

@Keep
@MessageTag(value = "IMAGE", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, messageHandler = ImImageHandler.class)
public class ImImageBean extends BaseMediaMessageBean {
    /**
     * Sent under the key "illegal_content". It stays 0 unless set through setIllegalMsg or
     * decoded.
     */
    public int isIllegalMsg = 0;
    public String extra;

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("size", size);
            json.put("base64", base64);
            json.put("fakeId", fakeId);
            if (getLocalPath() != null) {
                json.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                json.put("remoteUrl", getMediaUrl().toString());
            }
            json.put("illegal_content", isIllegalMsg);
            json.put("extra", extra);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // Cleared after each encode, so a second call omits "base64", because JSONObject.put with
        // a null value removes the key instead of storing it.
        base64 = null;
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setIllegalMsg(int illegalMsg) {
        isIllegalMsg = illegalMsg;
    }

    public ImImageBean() {
    }

    /**
     * Only keys present in the payload overwrite defaults, and an empty remoteUrl leaves the media
     * URL unset. A non-numeric illegal_content makes getInt throw, which is logged and skips
     * reading extra.
     */
    public ImImageBean(byte[] data) {
        String tmp = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            if (jsonObject.has("size"))
                this.size = jsonObject.optLong("size");
            if (jsonObject.has("fakeId"))
                this.fakeId = jsonObject.optInt("fakeId");
            if (jsonObject.has("base64"))
                this.base64 = jsonObject.optString("base64");
            if (jsonObject.has("localPath"))
                this.setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            if (jsonObject.has("remoteUrl")) {
                String remoteUrl = jsonObject.optString("remoteUrl");
                if (!TextUtils.isEmpty(remoteUrl))
                    this.setMediaUrl(Uri.parse(remoteUrl));
            }
            if (jsonObject.has("illegal_content")) {
                this.isIllegalMsg = jsonObject.getInt("illegal_content");
            }

            if (jsonObject.has("extra")){
                this.extra = jsonObject.getString("extra");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: size, fakeId, uri, local path, media URL,
     * flag, extra. Reordering either side shifts every later field.
     */
    protected ImImageBean(Parcel in) {
        super();
        this.size = in.readLong();
        this.fakeId = in.readInt();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.setLocalPath(in.readParcelable(Uri.class.getClassLoader()));
        this.setMediaUrl(in.readParcelable(Uri.class.getClassLoader()));
        this.isIllegalMsg = in.readInt();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.size);
        dest.writeInt(this.fakeId);
        dest.writeParcelable(this.uri, flags);
        dest.writeParcelable(this.getLocalPath(), flags);
        dest.writeParcelable(this.getMediaUrl(), flags);
        dest.writeInt(this.isIllegalMsg);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImImageBean> CREATOR = new Creator<ImImageBean>() {
        @Override
        public ImImageBean createFromParcel(Parcel in) {
            return new ImImageBean(in);
        }

        @Override
        public ImImageBean[] newArray(int size) {
            return new ImImageBean[size];
        }
    };
}
