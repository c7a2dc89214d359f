/*
 * GIF message body for the Rong IM library, tagged "GIF" and handled by ImGifHandler. It holds a
 * GifType, duration, sticker id, pixel width and height, and a display_size JSON string, alongside
 * media fields kept by the base class. encode() writes all of these as UTF-8 JSON and then drops
 * base64, and the byte[] constructor reads them back. writeToParcel() and the Parcel constructor
 * use a fixed twelve-value order. Only the parcel path also parses display_size into
 * displaySizeBean. GifType maps the integer codes stored in both formats to enum constants.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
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

@MessageTag(value="GIF",flag = 3,messageHandler = ImGifHandler.class)
@Keep
public class ImGifBean extends BaseMediaMessageBean {
    /**
     * encode() and writeToParcel() both call getValue() on this, so it must be set first. The
     * byte[] constructor always sets it, falling back to ME_GIF.
     */
    public GifType type;

    public int duration;
    public int stickerId;

    public int width;
    public int height;

    public String display_size;
    /**
     * Filled only when reading from a Parcel with a non-empty display_size; the byte[] constructor
     * leaves it null.
     */
    public GifDisplaySizeBean displaySizeBean;

    public ImGifBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImGifBean> CREATOR = new Parcelable.Creator<ImGifBean>() {
        @Override
        public ImGifBean createFromParcel(Parcel in) {
            return new ImGifBean(in);
        }

        @Override
        public ImGifBean[] newArray(int size) {
            return new ImGifBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The enum is stored as its integer code, which the byte[] constructor maps back
            // through GifType.setValue.
            jsonObject.put("type", type.getValue());
            jsonObject.put("size", size);
            // uri is dereferenced here, so it must be non-null before encode() is called.
            jsonObject.put("uri", uri.toString());
            jsonObject.put("base64", base64);
            jsonObject.put("duration", duration);
            jsonObject.put("stickerId", stickerId);
            jsonObject.put("display_size", display_size);
            jsonObject.put("fakeId", fakeId);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("name", getName());
            // The local path and remote URL are written only when present, and the decoder reads
            // them only when their keys exist.
            if(getLocalPath()!=null)
                jsonObject.put("localPath", getLocalPath().toString());
            if(getMediaUrl()!=null)
                jsonObject.put("remoteUrl", getMediaUrl().toString());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // Cleared only after the JSON is built, so the data still goes out in the returned bytes
        // but is not kept on the object. Moving this line earlier would drop it from the output.
        base64 = null;
        try {
            // The charset is named as a string here, so the checked UnsupportedEncodingException
            // has to be handled, and that path returns null.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values in a fixed order: type, size, fakeId, uri, duration, width, height,
        // stickerId, display_size, name, localPath, mediaUrl. The Parcel constructor must read
        // them in exactly this sequence.
        dest.writeInt(type.getValue());
        dest.writeLong(size);
        dest.writeInt(fakeId);
        dest.writeParcelable(uri, flags);
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(stickerId);
        dest.writeString(display_size);
        dest.writeString(getName());
        dest.writeParcelable(getLocalPath(),flags);
        dest.writeParcelable(getMediaUrl(),flags);
    }

    protected ImGifBean(Parcel in) {
        type = GifType.setValue(in.readInt());
        size = in.readLong();
        fakeId = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readInt();
        width = in.readInt();
        height = in.readInt();
        stickerId = in.readInt();
        display_size = in.readString();
        // Empty or null display_size skips Gson parsing and leaves displaySizeBean null.
        if(!TextUtils.isEmpty(display_size)){
            displaySizeBean =GsonUtil.fromJson(display_size,GifDisplaySizeBean.class);
        }
        setName(in.readString());
        setLocalPath((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setMediaUrl((Uri) in.readParcelable(Uri.class.getClassLoader()));
    }

    /**
     * The opt* lookups never throw, so a JSONException can only come from parsing the text and
     * leaves every field at its default. For example, {"type":1} gives STICKER_GIF, while
     * {"type":9} or a missing "type" key gives ME_GIF.
     */
    public ImGifBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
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

            if (jsonObject.has("stickerId")) {
                stickerId = jsonObject.optInt("stickerId");
            }

            if (jsonObject.has("display_size")) {
                display_size = jsonObject.optString("display_size");
            }
            if (jsonObject.has("fakeId")) {
                fakeId = jsonObject.optInt("fakeId");
            }
            if (jsonObject.has("type")) {
                type = GifType.setValue(jsonObject.optInt("type"));
            } else {
                type = GifType.ME_GIF;
            }
            if (jsonObject.has("width")) {
                width = jsonObject.optInt("width");
            }
            if (jsonObject.has("height")) {
                height = jsonObject.optInt("height");
            }
            if (jsonObject.has("base64")) {
                base64 = jsonObject.optString("base64");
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
            // An empty remoteUrl is ignored, whereas an empty localPath is still parsed into a Uri
            // and set.
            if (jsonObject.has("remoteUrl")) {
                String remoteUrl = jsonObject.optString("remoteUrl");
                if(!TextUtils.isEmpty(remoteUrl))
                    setMediaUrl(Uri.parse(remoteUrl));
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Integer codes 0 to 4 are the values stored in both the JSON and the Parcel forms.
     */
    public enum GifType {
        ME_GIF(0),
        STICKER_GIF(1),
        VIDEO_GIF(2),
        USER_GIF(3),
        LIKE_GIF(4),
        ;

        private int value = 1;

        private GifType(int value) {
            this.value = value;
        }

        // Unknown values fall back to ME_GIF
        public static GifType setValue(int value) {
            // A linear scan over values() returns the first constant whose code matches, so 3
            // yields USER_GIF.
            for (GifType gifType : GifType.values()) {
                if (value == gifType.getValue()) {
                    return gifType;
                }
            }
            return ME_GIF;
        }

        /**
         * This is the wire code written by encode() and writeToParcel().
         */
        public int getValue() {
            return value;
        }
    }
}
