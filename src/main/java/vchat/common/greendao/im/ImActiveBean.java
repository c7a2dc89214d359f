/*
 * Carries an IM message holding three strings: an image, a jump URL and a report name. encode
 * turns them into UTF-8 JSON through getEncodeObj, and the byte[] constructor reads the same three
 * keys back. writeToParcel and the Parcel constructor move the same strings through an Android
 * Parcel. The JSON keys in getEncodeObj and the byte[] constructor must stay identical, and the
 * two parcel methods must keep the same field order.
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

/**
 * The flag is NONE, so this type sets neither the ISPERSISTED nor the ISCOUNTED flag that the
 * other message types here set.
 */
@MessageTag(value = "MCN_ENTER_TASK_NTF", flag = MessageTag.NONE)
public class ImActiveBean extends BaseMessageBean {

    String image;

    String jump_url;

    String report_name;

    public ImActiveBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject encodeObj = getEncodeObj();
        try {
            // Naming the charset as a string forces the checked UnsupportedEncodingException; if
            // it is thrown, encode returns null instead of bytes.
            return encodeObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getActiveImage() {
        return image;
    }

    /**
     * org.json removes a key when put is given null, so a field that is still null is left out of
     * the JSON. The byte[] constructor then leaves that field null when it reads the message back.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("image", image);
            jsonObj.put("jump_url", jump_url);
            jsonObj.put("report_name", report_name);
        } catch (JSONException e) {
            // A JSONException is only logged, and the object built up to that point is still
            // returned.
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public String getReportName() {
        return report_name;
    }

    public void setActiveImage(String activeImage) {
        image = activeImage;
    }

    public void setJumpUrl(String jumpUrl) {
        jump_url = jumpUrl;
    }

    public void setReportName(String reportName) {
        report_name = reportName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order image, jump_url, report_name must match the reads in the Parcel constructor.
        dest.writeString(image);
        dest.writeString(jump_url);
        dest.writeString(report_name);
    }

    public static final Parcelable.Creator<ImActiveBean> CREATOR = new Parcelable.Creator<ImActiveBean>() {

        @Override
        public ImActiveBean createFromParcel(Parcel source) {
            return new ImActiveBean(source);
        }

        @Override
        public ImActiveBean[] newArray(int size) {
            return new ImActiveBean[size];
        }
    };

    public ImActiveBean(byte[] bytes) {
        // The JSON is parsed before any field is assigned, so malformed input is only logged and
        // all three fields stay null. A valid object that lacks a key also leaves that field null.
        String jsonStr = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("image")) {
                image = jsonObj.optString("image");
            }
            if (jsonObj.has("jump_url")) {
                jump_url = jsonObj.optString("jump_url");
            }
            if (jsonObj.has("report_name")) {
                report_name = jsonObj.optString("report_name");
            }

        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected ImActiveBean(Parcel in) {
        this.image = in.readString();
        this.jump_url = in.readString();
        this.report_name = in.readString();
    }
}
