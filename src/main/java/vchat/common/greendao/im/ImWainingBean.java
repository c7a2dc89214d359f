/*
 * Holds a warning popup's text and button label and converts them to and from a UTF-8 JSON
 * payload, encoding through getEncodeObj and decoding in the byte[] constructor. writeToParcel,
 * the Parcel constructor and CREATOR carry the same two strings in an Android Parcel. The fields
 * are package-private and read from outside through the two getters.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "MCN_WARN_POPUP_NTF", flag = MessageTag.NONE)
public class ImWainingBean extends BaseMessageBean {

    /**
     * These field names are also the JSON keys used by both encoding and decoding.
     */
    String warning_content;
    String btn_content;

    /**
     * Reads the warning text first and the button text second, in the order writeToParcel writes
     * them.
     */
    protected ImWainingBean(Parcel in) {
        warning_content = in.readString();
        btn_content = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = getEncodeObj();
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getWarningContent() {
        return warning_content;
    }

    public String getBtnContent() {
        return btn_content;
    }

    /**
     * A JSONException while filling is logged and the partly filled object is still returned, so
     * encode never sees the error. A null field leaves its key out.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("warning_content", warning_content);
            jsonObject.put("btn_content", btn_content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(warning_content);
        parcel.writeString(btn_content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ImWainingBean() {
    }

    /**
     * Keys missing from the payload leave their field null; malformed JSON is logged and leaves
     * both fields null.
     */
    public ImWainingBean(byte[] data) {
        String jsonStr = null;
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("warning_content")) {
                warning_content = jsonObject.optString("warning_content");
            }
            if (jsonObject.has("btn_content")) {
                btn_content = jsonObject.optString("btn_content");
            }

        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    public static final Creator<ImWainingBean> CREATOR = new Creator<ImWainingBean>() {
        @Override
        public ImWainingBean createFromParcel(Parcel in) {
            return new ImWainingBean(in);
        }

        @Override
        public ImWainingBean[] newArray(int size) {
            return new ImWainingBean[size];
        }
    };
}
