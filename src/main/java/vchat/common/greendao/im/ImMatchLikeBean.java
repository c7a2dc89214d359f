/*
 * Carries a USER_LIKE message whose only payload is the content string, sent as UTF-8 JSON for the
 * IM layer and as a single string in Parcels.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "USER_LIKE", flag = 1)
@Keep
public class ImMatchLikeBean extends BaseMessageBean {

    public String content;  //喜欢

    public ImMatchLikeBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing content key leaves the field null.
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }

        } catch (Exception e) {
            // Every exception is caught, so malformed bytes give an instance with null content
            // instead of failing construction.
            Logger.e("qchat", e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject objDest = new JSONObject();
        try {
            // If content is null, put removes the key and encode produces an empty JSON object.
            objDest.put("content", content);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            String fromUTF8 = objDest.toString();
            return fromUTF8.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only Parcel field, read back by the Parcel constructor at the same position.
        dest.writeString(this.content);
    }

    protected ImMatchLikeBean(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<ImMatchLikeBean> CREATOR = new Creator<ImMatchLikeBean>() {
        @Override
        public ImMatchLikeBean createFromParcel(Parcel source) {
            return new ImMatchLikeBean(source);
        }

        @Override
        public ImMatchLikeBean[] newArray(int size) {
            return new ImMatchLikeBean[size];
        }
    };

    public ImMatchLikeBean() {

    }
}
