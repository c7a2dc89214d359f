/*
 * Carries a video chat message's metadata and converts it between two formats. encode and the
 * byte[] constructor turn it into and out of a UTF-8 JSON payload for the messaging library.
 * writeToParcel, the Parcel constructor and CREATOR pass it between Android components. Size,
 * fakeId, uri, base64, name, local path and media URL come from BaseMediaMessageBean, and duration
 * travels in both formats alongside them. The two Parcel methods must handle fields in exactly the
 * same order, and neither format carries previewImg or, in the Parcel, base64.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMediaMessageBean;

@MessageTag(value = "VIDEO", flag = 3, messageHandler = ImVideoHandler.class)
@Keep
public class ImVideoBean extends BaseMediaMessageBean {
    /** The remote address of the video's preview image, set when the preview is prepared for upload. */
    public Uri previewImg;


    /**
     * Video length as an int, stored under the JSON key "duration" and as the fourth Parcel field.
     */
    public int duration;

    /**
     * Reads size, fakeId, uri, duration, name, local path and media URL in the order writeToParcel
     * writes them; reordering either side shifts every later read.
     */
    protected ImVideoBean(Parcel in) {
        size = in.readLong();
        fakeId = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readInt();
        setName(in.readString());
        setLocalPath(in.readParcelable(Uri.class.getClassLoader()));
        setMediaUrl(in.readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("size", size);
            jsonObject.put("uri", uri);
            // org.json drops a key whose value is null, so base64 appears in the payload only when
            // it is set.
            jsonObject.put("base64", base64);
            jsonObject.put("duration", duration);
            jsonObject.put("fakeId", fakeId);
            jsonObject.put("name", getName());
            // Local path and media URL are stored as strings and left out when null, so decoding
            // leaves them unset.
            if (getLocalPath() != null) {
                jsonObject.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", getMediaUrl().toString());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // base64 is cleared once it is in the JSON, so a second encode on the same object sends no
        // base64 key.
        base64 = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch and the null
            // return below are not reached in practice.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(size);
        parcel.writeInt(fakeId);
        parcel.writeParcelable(uri, i);
        parcel.writeInt(duration);
        parcel.writeString(getName());
        parcel.writeParcelable(getLocalPath(), i);
        parcel.writeParcelable(getMediaUrl(), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ImVideoBean() {
    }

    /**
     * Decodes the JSON made by encode and applies each key only when it is present, so missing
     * keys keep their defaults. Malformed text fails at the parse, is logged, and leaves every
     * field at its default.
     */
    public ImVideoBean(byte[] data) {
        String jsonStr = null;
        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("size")) {
                size = jsonObject.optLong("size");
            }
            if (jsonObject.has("base64")) {
                base64 = jsonObject.optString("base64");
            }
            if (jsonObject.has("duration")) {
                duration = jsonObject.optInt("duration");
            }
            if (jsonObject.has("fakeId")) {
                fakeId = jsonObject.optInt("fakeId");
            }
            if (jsonObject.has("uri")) {
                uri = Uri.parse(jsonObject.optString("uri"));
            }
            if (jsonObject.has("name")) {
                setName(jsonObject.optString("name"));
            }
            if (jsonObject.has("localPath")) {
                setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            if (jsonObject.has("remoteUrl")) {
                String remoteUrl = jsonObject.optString("remoteUrl");
                // An empty remoteUrl is skipped, so the media URL stays null rather than holding
                // an empty Uri.
                if (!TextUtils.isEmpty(remoteUrl)) {

                    setMediaUrl(Uri.parse(jsonObject.optString("remoteUrl")));
                }

            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ImVideoBean> CREATOR = new Creator<ImVideoBean>() {
        @Override
        public ImVideoBean createFromParcel(Parcel in) {
            return new ImVideoBean(in);
        }

        @Override
        public ImVideoBean[] newArray(int size) {
            return new ImVideoBean[size];
        }
    };
}
