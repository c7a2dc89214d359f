/*
 * Message body for the Rong IM library, tagged "Live_No_Money_NTF", that carries a text and a
 * channel identifier. It travels two ways: encode() writes both fields as a UTF-8 JSON object that
 * the byte[] constructor reads back, and writeToParcel() writes them in a fixed order that the
 * Parcel constructor, reached through CREATOR, reads again.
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

@MessageTag(value = "Live_No_Money_NTF", flag = 3)
@Keep
public class ImCoinNotEnoughBean extends BaseMessageBean {

    public static final Parcelable.Creator<ImCoinNotEnoughBean> CREATOR = new Parcelable.Creator<ImCoinNotEnoughBean>() {
        @Override
        public ImCoinNotEnoughBean createFromParcel(Parcel in) {
            return new ImCoinNotEnoughBean(in);
        }

        @Override
        public ImCoinNotEnoughBean[] newArray(int size) {
            return new ImCoinNotEnoughBean[size];
        }
    };
    public String content;
    public String channel_id;


    /**
     * Copies both arguments straight into the fields without checks, so a null argument stays null
     * and later leaves its key out of encode().
     */
    public static ImCoinNotEnoughBean obtain(String content,String channel_id) {
        ImCoinNotEnoughBean instance = new ImCoinNotEnoughBean();
        instance.content = content;
        instance.channel_id = channel_id;
        return instance;
    }

    public ImCoinNotEnoughBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        // A failing put is only logged, so encoding goes on with whatever keys were added; a null
        // field is dropped from the JSON object rather than stored.
        try {
            jsonObject.put("content", content);
            jsonObject.put("channel_id", channel_id);

        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay the same as the read order in the Parcel constructor,
        // because a Parcel holds no field names.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, channel_id);
    }

    protected ImCoinNotEnoughBean(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        channel_id = ParcelUtils.readFromParcel(in);
    }

    /**
     * A null array throws before the try block. Malformed JSON is only logged and leaves both
     * fields null.
     */
    public ImCoinNotEnoughBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject e = new JSONObject(jsonStr);

            // The has() checks keep a field null when its key is absent, instead of taking the
            // empty string that optString returns for a missing key.
            if (e.has("content"))
                content = e.optString("content");

            if (e.has("channel_id"))
                channel_id = e.optString("channel_id");

        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
