/*
 * Carries a warning message whose only payload is one string, kept under the JSON key "data" and
 * returned by getWarningContent. The byte[] constructor and encode convert that string to and from
 * UTF-8 JSON. The Parcel constructor and writeToParcel move the same single string through a
 * Parcel.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "USER_WARN_MSG_NTF",flag = 0 )
public class ImSexWarningBean extends BaseMessageBean {
    String data; // 自定义的信息体

    /**
     * If "data" is absent, or the JSON is malformed (the error is logged), the field stays null.
     */
    public ImSexWarningBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("data")) {
                this.data = jsonObj.optString("data");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImSexWarningBean(Parcel in) {
        data = in.readString();
    }

    public static final Parcelable.Creator<ImSexWarningBean> CREATOR = new Parcelable.Creator<ImSexWarningBean>() {
        @Override
        public ImSexWarningBean createFromParcel(Parcel in) {
            return new ImSexWarningBean(in);
        }

        @Override
        public ImSexWarningBean[] newArray(int size) {
            return new ImSexWarningBean[size];
        }
    };

    public ImSexWarningBean() {

    }

    public String getWarningContent() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getEncodeObj();
        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is not
            // reached in practice.
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In org.json, putting a null value removes the key, so a null warning encodes as {} and
     * decodes back to null.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("data",this.data);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(data);
    }
}
