/*
 * Carries a sticker image message: its type (NORMAL, ME_PNG or SAY_HELLO), byte size, pixel width
 * and height, sticker id, a display-size JSON string, and local and remote URIs held by the media
 * base class. encode and the byte[] constructor map these to and from UTF-8 JSON. writeToParcel
 * and the Parcel constructor move them through a Parcel in one fixed order, which also includes
 * the base uri field that the JSON form does not carry. displaySizeBean is built from display_size
 * through GsonUtil, and only on the Parcel path.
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

@Keep
@MessageTag(value = "S_PNG", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImStickerPngBean extends BaseMediaMessageBean {
    @Keep
    public enum StickerPngType {
        NORMAL(0),
        ME_PNG(1),
        SAY_HELLO(2);  // 打招呼
        private int value = 1;

        StickerPngType(int value) {
            this.value = value;
        }

        // Unknown values fall back to NORMAL
        public static StickerPngType setValue(int value) {
            for (StickerPngType type : StickerPngType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return NORMAL;
        }

        public int getValue() {
            return value;
        }
    }

    public int width;

    public int height;
    /**
     * Kept as raw JSON text so it can be encoded and parcelled as a plain string; displaySizeBean
     * holds its parsed form.
     */
    public String display_size; // 描述尺寸的 JSON
    public GifDisplaySizeBean displaySizeBean;//尺寸类型
    public int stickerId; // 贴图id
    public StickerPngType type;

    /**
     * Reads in the order writeToParcel writes: type, size, width, height, stickerId, display_size,
     * uri, local path, media URL. Any change to one side must be mirrored on the other.
     */
    protected ImStickerPngBean(Parcel in) {
        type = StickerPngType.setValue(in.readInt());
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.stickerId = in.readInt();
        this.display_size = in.readString();
        // A null or empty string is skipped, so displaySizeBean stays null.
        if (!TextUtils.isEmpty(this.display_size)) {
            this.displaySizeBean = GsonUtil.fromJson(this.display_size, GifDisplaySizeBean.class);
        }
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.setLocalPath(in.readParcelable(Uri.class.getClassLoader()));
        this.setMediaUrl(in.readParcelable(Uri.class.getClassLoader()));
    }

    public static final Parcelable.Creator<ImStickerPngBean> CREATOR = new Parcelable.Creator<ImStickerPngBean>() {
        @Override
        public ImStickerPngBean createFromParcel(Parcel in) {
            return new ImStickerPngBean(in);
        }

        @Override
        public ImStickerPngBean[] newArray(int size) {
            return new ImStickerPngBean[size];
        }
    };


    public ImStickerPngBean() {
        super();
    }

    public ImStickerPngBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("stickerId")) {
                this.stickerId = jsonObj.optInt("stickerId");
            }
            if (jsonObj.has("display_size")) {
                this.display_size = jsonObj.optString("display_size");
            }
            if (jsonObj.has("size")) {
                this.size = jsonObj.optLong("size");
            }
            // A missing "type" key yields NORMAL, so type is set whenever the JSON parses. A parse
            // failure leaves it null.
            if (jsonObj.has("type")) {
                this.type = StickerPngType.setValue(jsonObj.optInt("type"));
            } else {
                this.type = StickerPngType.NORMAL;
            }
            if (jsonObj.has("width")) {
                this.width = jsonObj.optInt("width");
            }
            if (jsonObj.has("height")) {
                this.height = jsonObj.optInt("height");
            }
            // Unlike remoteUrl below, localPath is parsed even when its string is empty.
            if (jsonObj.has("localPath")) {
                this.setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            }
            if (jsonObj.has("remoteUrl")) {
                String url = jsonObj.optString("remoteUrl");
                if (!TextUtils.isEmpty(url)) {
                    this.setMediaUrl(Uri.parse(url));
                }
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // type must be non-null here and in writeToParcel. Both decoding constructors set it
            // unless the JSON fails to parse.
            jsonObj.put("type", type.getValue());
            jsonObj.put("size", this.size);
            jsonObj.put("width", this.width);
            jsonObj.put("height", this.height);
            jsonObj.put("stickerId", this.stickerId);
            // A null display_size removes the key, and the byte[] constructor then leaves the
            // field null.
            jsonObj.put("display_size", this.display_size);
            if (getLocalPath() != null) {
                jsonObj.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObj.put("remoteUrl", getMediaUrl().toString());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the order the Parcel constructor reads; the three Uri values go last.
        parcel.writeInt(type.getValue());
        parcel.writeLong(size);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(stickerId);
        parcel.writeString(display_size);
        parcel.writeParcelable(uri, i);
        parcel.writeParcelable(getLocalPath(), i);
        parcel.writeParcelable(getMediaUrl(), i);
    }
}
