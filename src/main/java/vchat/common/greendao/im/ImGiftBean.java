/*
 * Gift message body for the Rong IM library, tagged "GIFT" and handled by ImGiftHandler. It
 * carries gift attributes together with media fields kept by the base class. encode() writes the
 * gift fields plus size, base64, fakeId and any local or remote media location as UTF-8 JSON, then
 * clears base64, and the byte[] constructor reads those keys back. uri travels only through the
 * Parcel path, so a JSON round trip leaves it unset.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMediaMessageBean;

@MessageTag(value="GIFT",flag = 3,messageHandler = ImGiftHandler.class)
@Keep
public class ImGiftBean extends BaseMediaMessageBean {
    public int giftId;//礼物id
    public int price;//礼物价格
    public int isEffect;//是否有特效
    public String effectUrl;//特效下载地址
    public String giftName;//礼物名称
    public int version; //礼物版本号

    public ImGiftBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads the order written by
     * writeToParcel().
     */
    public static final Parcelable.Creator<ImGiftBean> CREATOR = new Parcelable.Creator<ImGiftBean>() {

        @Override
        public ImGiftBean createFromParcel(Parcel in) {
            return new ImGiftBean(in);
        }

        @Override
        public ImGiftBean[] newArray(int size) {
            return new ImGiftBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("giftId", giftId);
            jsonObject.put("price", price);
            jsonObject.put("isEffect", isEffect);
            jsonObject.put("effectUrl", effectUrl);
            jsonObject.put("giftName", giftName);
            jsonObject.put("version", version);
            // size, base64 and fakeId are fields from the base media class, stored alongside the
            // gift data under their own keys.
            jsonObject.put("size", size);
            jsonObject.put("base64", base64);
            jsonObject.put("fakeId", fakeId);
            // Each of these keys is added only when its Uri is present, so the decoder may find
            // either or both missing.
            if(getLocalPath()!=null)
                jsonObject.put("localPath", getLocalPath().toString());
            if(getMediaUrl()!=null)
                jsonObject.put("remoteUrl", getMediaUrl().toString());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // base64 is cleared after serialization, so the outgoing bytes still contain it while the
        // object no longer does.
        base64 = null;
        try {
            // Naming the charset as a string requires handling UnsupportedEncodingException, and
            // in that case null is returned.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is size, fakeId, uri, localPath, mediaUrl, then the six gift fields. The
        // Parcel constructor reads exactly this sequence, so both must change together.
        dest.writeLong(size);
        dest.writeInt(fakeId);
        dest.writeParcelable(uri,flags);
        dest.writeParcelable(getLocalPath(),flags);
        dest.writeParcelable(getMediaUrl(),flags);
        dest.writeInt(giftId);
        dest.writeInt(price);
        dest.writeInt(isEffect);
        dest.writeString(effectUrl);
        dest.writeString(giftName);
        dest.writeInt(version);
    }

    protected ImGiftBean(Parcel in) {
        size = in.readLong();
        fakeId = in.readInt();
        uri=in.readParcelable(Uri.class.getClassLoader());
        setLocalPath((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setMediaUrl((Uri) in.readParcelable(Uri.class.getClassLoader()));
        giftId = in.readInt();
        price = in.readInt();
        isEffect = in.readInt();
        effectUrl = in.readString();
        giftName = in.readString();
        version = in.readInt();
    }

    /**
     * Lookups go by key, so the order of keys in the JSON does not matter. Absent keys leave ints
     * at 0 and strings null, and a parse error is logged with every field left at its default.
     */
    public ImGiftBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("price")) {
                price = jsonObject.optInt("price");
            }
            if (jsonObject.has("giftId")) {
                giftId = jsonObject.optInt("giftId");
            }
            if (jsonObject.has("isEffect")) {
                isEffect = jsonObject.optInt("isEffect");
            }
            if (jsonObject.has("effectUrl")) {
                effectUrl = jsonObject.optString("effectUrl");
            }
            if (jsonObject.has("giftName")) {
                giftName = jsonObject.optString("giftName");
            }
            if (jsonObject.has("version")) {
                version = jsonObject.optInt("version");
            }
            if (jsonObject.has("size")) {
                size = jsonObject.optLong("size");
            }
            if (jsonObject.has("fakeId")) {
                fakeId = jsonObject.optInt("fakeId");
            }
            if (jsonObject.has("base64")) {
                base64 = jsonObject.optString("base64");
            }
            if (jsonObject.has("localPath")) {
                setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            // An empty remoteUrl leaves the media URL unset, while a present localPath is parsed
            // even when empty.
            if (jsonObject.has("remoteUrl")) {
                String remoteUrl = jsonObject.optString("remoteUrl");
                if(!TextUtils.isEmpty(remoteUrl))
                    setMediaUrl(Uri.parse(remoteUrl));
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

}
