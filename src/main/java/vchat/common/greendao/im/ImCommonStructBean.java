/*
 * Reminder message body for the Rong IM library, tagged "COMMON_STRUCT_REMIND", holding a reminder
 * text and an integer content type. encode() writes both to UTF-8 JSON and the byte[] constructor
 * parses them back. writeToParcel() and the Parcel constructor move the same two values string
 * first, then int. The field defaults carry through whenever a value is absent.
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

@MessageTag(value = "COMMON_STRUCT_REMIND", flag = 3)
@Keep
public class ImCommonStructBean extends BaseMessageBean {

    public static final Parcelable.Creator<ImCommonStructBean> CREATOR = new Parcelable.Creator<ImCommonStructBean>() {
        @Override
        public ImCommonStructBean createFromParcel(Parcel in) {
            return new ImCommonStructBean(in);
        }

        @Override
        public ImCommonStructBean[] newArray(int size) {
            return new ImCommonStructBean[size];
        }
    };
    /**
     * These defaults of "" and 0 stay in place whenever decoded JSON lacks the matching key or
     * cannot be parsed.
     */
    private String common_remind_content = "";
    private int content_type = 0;

    /**
     * Only the text is set here; content_type stays 0 until setContentType() is called.
     */
    public static ImCommonStructBean obtain(String common_remind_content) {
        ImCommonStructBean instance = new ImCommonStructBean();
        instance.common_remind_content = common_remind_content;
        return instance;
    }

    public ImCommonStructBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If obtain() was given null, this key is left out, and decoding the result then keeps
            // the "" default.
            jsonObject.put("common_remind_content", common_remind_content);
            jsonObject.put("content_type", content_type);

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

    public String getCommonRemindContent() {
        return this.common_remind_content;
    }

    public int getContentType() {
        return this.content_type;
    }

    public void setContentType(int content_type) {
        this.content_type = content_type;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, common_remind_content);
        // The int is written after the string, and the Parcel constructor must read it with
        // readIntFromParcel in that same position.
        ParcelUtils.writeToParcel(dest, content_type);
    }

    protected ImCommonStructBean(Parcel in) {
        common_remind_content = ParcelUtils.readFromParcel(in);
        content_type = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * Missing keys keep the defaults. optInt coerces values, so {"content_type":"2"} yields 2, and
     * a non-numeric value such as "x" yields 0.
     */
    public ImCommonStructBean(byte[] data) {

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject e = new JSONObject(jsonStr);

            if (e.has("common_remind_content"))
                common_remind_content = e.optString("common_remind_content");
            if (e.has("content_type"))
                content_type = e.optInt("content_type");


        } catch (Exception e) {
            Logger.e("qchat", e);
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

}
