/*
 * Value object holding a message type code, a tip text and a profit price kept as a string. Unlike
 * the tagged beans, it is built from a JSON String rather than bytes. It can be written out as
 * UTF-8 bytes through encode() or as a live JSONObject through getEncodeObj(), and it is parcelled
 * as int, string, string.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

public class ImExtraBean extends BaseMessageBean {

    public static final Parcelable.Creator<ImExtraBean> CREATOR = new Parcelable.Creator<ImExtraBean>() {
        @Override
        public ImExtraBean createFromParcel(Parcel in) {
            return new ImExtraBean(in);
        }

        @Override
        public ImExtraBean[] newArray(int size) {
            return new ImExtraBean[size];
        }
    };

    /**
     * Stays 0 when the source JSON has no "msg_type" key.
     */
    private int msg_type;
    private String tip_msg;
    private String profit_price;


    public ImExtraBean() {

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type", msg_type);
            jsonObject.put("tip_msg", tip_msg);
            jsonObject.put("profit_price", profit_price);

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

    /**
     * Builds the same three keys as encode() but returns the JSONObject itself instead of bytes,
     * so it can be placed inside a larger JSON structure. A null tip_msg or profit_price leaves
     * that key out.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type", msg_type);
            jsonObject.put("tip_msg", tip_msg);
            jsonObject.put("profit_price", profit_price);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getProfit_price() {
        return profit_price;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, string must match the reads in the Parcel constructor one for
        // one.
        ParcelUtils.writeToParcel(dest, msg_type);
        ParcelUtils.writeToParcel(dest, tip_msg);
        ParcelUtils.writeToParcel(dest, profit_price);
    }

    protected ImExtraBean(Parcel in) {
        msg_type = ParcelUtils.readIntFromParcel(in);
        tip_msg = ParcelUtils.readFromParcel(in);
        profit_price = ParcelUtils.readFromParcel(in);
    }

    /**
     * The opt* calls never throw, so a failure can only come from parsing the text. In that case
     * the error is logged and all three fields keep their defaults of 0 and null.
     */
    public ImExtraBean(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.has("msg_type"))
                msg_type = jsonObject.optInt("msg_type");

            if (jsonObject.has("tip_msg"))
                tip_msg = jsonObject.optString("tip_msg");

            if (jsonObject.has("profit_price"))
                profit_price = jsonObject.optString("profit_price");

        } catch (Exception e) {
            Logger.e("qchat", e);
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

}
