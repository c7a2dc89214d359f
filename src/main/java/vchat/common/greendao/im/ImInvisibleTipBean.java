/*
 * Hidden tip message holding a string payload and a tip type. It is encoded as UTF-8 JSON with
 * keys "data" and "tip_type", and parcelled as the type's int value followed by the data. obtain
 * builds one for sending, and the byte[] and Parcel constructors rebuild it, mapping the stored
 * int back to the enum through setValue.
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

@Keep
@MessageTag(value = "INVISIBLE_TIP", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImInvisibleTipBean extends BaseMessageBean {
    public String data;
    public ImInvisibleTipType tipType;

    public enum ImInvisibleTipType {
        SAY_HELLO(1);
        private int value = 1;

        ImInvisibleTipType(int value) {
            this.value = value;
        }


        /**
         * Linear search over the constants. Any int with no match, such as 0 from a missing key,
         * falls back to SAY_HELLO, so decoding never yields a null type.
         */
        public static ImInvisibleTipType setValue(int value) {
            for (ImInvisibleTipType c : ImInvisibleTipType.values()) {
                if (value == c.getValue()) {
                    return c;
                }
            }
            return SAY_HELLO;
        }

        public int getValue() {
            return value;
        }
    }


    public ImInvisibleTipBean() {
    }

    public static ImInvisibleTipBean obtain(String data, ImInvisibleTipType tipType) {
        ImInvisibleTipBean bean = new ImInvisibleTipBean();
        bean.data = data;
        bean.tipType = tipType;

        return bean;
    }


    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.put("data", data);
            object.put("tip_type", tipType.getValue());
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return object.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building the string or its bytes throws.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.tipType.getValue());
        ParcelUtils.writeToParcel(dest, this.data);
    }


    public ImInvisibleTipBean(byte[] data) {
        String tmp = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject object = new JSONObject(tmp);
            if (object.has("data"))
                this.data = object.optString("data");
            // Runs even when "tip_type" is absent, because optInt then returns 0, which setValue
            // maps to SAY_HELLO.
            this.tipType = ImInvisibleTipType.setValue(object.optInt("tip_type"));
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the int type first and the data second, matching writeToParcel.
     */
    protected ImInvisibleTipBean(Parcel in) {
        this.tipType = ImInvisibleTipType.setValue(ParcelUtils.readIntFromParcel(in));
        this.data = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImInvisibleTipBean> CREATOR = new Creator<ImInvisibleTipBean>() {
        @Override
        public ImInvisibleTipBean createFromParcel(Parcel in) {
            return new ImInvisibleTipBean(in);
        }

        @Override
        public ImInvisibleTipBean[] newArray(int size) {
            return new ImInvisibleTipBean[size];
        }
    };
}
