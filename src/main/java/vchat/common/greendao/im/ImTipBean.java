/*
 * Carries a tip message: a tip kind from ImTipType (codes 1 to 5) and a free-form data string.
 * obtain builds one in code. encode and the byte[] constructor map it to and from JSON with the
 * keys "data" and "tip_type". writeToParcel and the Parcel constructor move the code first and the
 * string second through ParcelUtils. Codes that match no constant decode as IS_FRIEND.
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
 * Tip消息
 */
@MessageTag(value = "TIP", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@Keep
public class ImTipBean extends BaseMessageBean {

    /**
     * Must be non-null before encode or writeToParcel, since both call tipType.getValue().
     */
    public ImTipType tipType;
    public String data;

    @Keep
    public enum ImTipType {
        IS_FRIEND(1),  // 好友
        IS_STRANGER_TIP(2), //新用户引导
        IS_STRANGER_FAILED_TIP(3), //新用户 扣费失败
        IS_INTIMATE_DEGREE_TIP(4),//进度
        IS_INTIMATE_DEGREE_LIKE_TIP(5); //进度涨了


        private int value = 1;

        ImTipType(int value) {
            this.value = value;
        }

        // Unknown values fall back to IS_FRIEND
        public static ImTipType setValue(int value) {
            for (ImTipType type : ImTipType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return IS_FRIEND;
        }

        public int getValue() {
            return value;
        }
    }

    public ImTipBean() {
        super();
    }

    protected ImTipBean(Parcel in) {
        // Reads the code, then the string, matching the order in which writeToParcel writes them.
        tipType = ImTipBean.ImTipType.setValue(ParcelUtils.readIntFromParcel(in));
        data = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ImTipBean> CREATOR = new Parcelable.Creator<ImTipBean>() {
        @Override
        public ImTipBean createFromParcel(Parcel in) {
            return new ImTipBean(in);
        }

        @Override
        public ImTipBean[] newArray(int size) {
            return new ImTipBean[size];
        }
    };

    /**
     * Fills both fields, so the result is ready for encode and writeToParcel as long as tipType is
     * non-null.
     */
    public static ImTipBean obtain(String data, ImTipType tipType) {
        ImTipBean tipBean = new ImTipBean();
        tipBean.data = data;
        tipBean.tipType = tipType;
        return tipBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null data removes the key in org.json, and it decodes back to null.
            jsonObj.put("data", data);
            jsonObj.put("tip_type", tipType.getValue());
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
        ParcelUtils.writeToParcel(parcel, Integer.valueOf(tipType.getValue()));
        ParcelUtils.writeToParcel(parcel, data);
    }

    public ImTipBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("data")) {
                this.data = jsonObj.optString("data");
            }
            // Unlike data, tip_type is read without a presence check. optInt gives 0 when the key
            // is absent, and 0 maps to IS_FRIEND, so {"data":"x"} decodes as an IS_FRIEND tip.
            this.tipType = ImTipBean.ImTipType.setValue(jsonObj.optInt("tip_type"));
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }


}
