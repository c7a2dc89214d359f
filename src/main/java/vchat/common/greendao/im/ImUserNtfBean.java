/*
 * Carries a user notification message with one string payload, data. encode and the byte[]
 * constructor map it to and from UTF-8 JSON under the key "data". writeToParcel and the Parcel
 * constructor move the same string through the io.rong ParcelUtils helpers, so both sides must
 * keep using them together.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * 用户通知消息
 */
@Keep
@MessageTag(value = "USER_NTF", flag = 1)
public class ImUserNtfBean extends BaseMessageBean {
    public String data;

    public static final Parcelable.Creator<ImUserNtfBean> CREATOR = new Parcelable.Creator<ImUserNtfBean>() {
        @Override
        public ImUserNtfBean createFromParcel(Parcel in) {
            return new ImUserNtfBean(in);
        }

        @Override
        public ImUserNtfBean[] newArray(int size) {
            return new ImUserNtfBean[size];
        }
    };

    public ImUserNtfBean() {
        super();
    }

    /**
     * An absent key, or malformed JSON (which is logged), leaves data null.
     */
    public ImUserNtfBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("data")) {
                this.data = jsonObj.optString("data");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    protected ImUserNtfBean(Parcel in) {
        data = ParcelUtils.readFromParcel(in);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null data removes the key in org.json, so it encodes as {} and decodes back to
            // null.
            jsonObj.put("data", data);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, data);
    }
}
