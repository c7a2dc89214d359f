/*
 * Holds a USER_RED_ENVELOPES_REWARD_NTF message with one text field, red_envelopes_reward_content.
 * An instance comes from incoming UTF-8 JSON bytes, from a Parcel, or from obtain when built
 * locally. encode writes the same single key back as UTF-8 JSON.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "USER_RED_ENVELOPES_REWARD_NTF", flag = 3)
@Keep
public class ImRedEnvelopesRewardBean extends BaseMessageBean {

    public String red_envelopes_reward_content;

    public ImRedEnvelopesRewardBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // An absent key leaves the field null. Because every Exception is caught, malformed
            // input also gives an instance with null content.
            if (jsonObject.has("red_envelopes_reward_content")) {
                red_envelopes_reward_content = jsonObject.optString("red_envelopes_reward_content");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null content makes put remove the key, so the encoded JSON is then an empty
            // object.
            jsonObject.put("red_envelopes_reward_content", red_envelopes_reward_content);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            String json = jsonObject.toString();
            return json.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Leaves the content null; obtain uses this constructor before assigning the field.
     */
    public ImRedEnvelopesRewardBean() {

    }

    /**
     * Factory for an outgoing message; the same as the no-arg constructor plus assigning the one
     * field.
     */
    public static ImRedEnvelopesRewardBean obtain(String red_envelopes_reward_content) {
        ImRedEnvelopesRewardBean model = new ImRedEnvelopesRewardBean();
        model.red_envelopes_reward_content = red_envelopes_reward_content;
        return model;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a single string, and the Parcel constructor reads it back with the matching
        // ParcelUtils call. A field added later must be written and read in the same position on
        // both sides.
        ParcelUtils.writeToParcel(dest, this.red_envelopes_reward_content);
    }

    protected ImRedEnvelopesRewardBean(Parcel in) {
        this.red_envelopes_reward_content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Parcelable requires this creator, and it delegates to the protected Parcel constructor.
     */
    public static final Creator<ImRedEnvelopesRewardBean> CREATOR = new Creator<ImRedEnvelopesRewardBean>() {
        @Override
        public ImRedEnvelopesRewardBean createFromParcel(Parcel source) {
            return new ImRedEnvelopesRewardBean(source);
        }

        @Override
        public ImRedEnvelopesRewardBean[] newArray(int size) {
            return new ImRedEnvelopesRewardBean[size];
        }
    };
}
