/*
 * Carries a VIP notice made of a type and a time string. encode and the byte[] constructor convert
 * it to and from a UTF-8 JSON payload, and writeToParcel, the Parcel constructor and CREATOR carry
 * it in an Android Parcel. In both formats the type travels as its int value and is mapped back
 * through VipType.setValue.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "VIP", flag = 3)
@Keep
public class ImVipBean extends BaseMessageBean {

    public VipType vip_type;
    public String vip_time;

    /**
     * Each constant pairs with the int sent in JSON and in the Parcel; the inline comments mark an
     * invite notice and a gift notice.
     */
    public enum VipType {
        VIP_INVITE(0),//邀请通知
        VIP_SEND(1),//赠送通知
        ;

        private int value = 1;

        VipType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Searches the constants linearly by int, with unknown values falling back to VIP_INVITE.
         * For example, 1 gives VIP_SEND while 7 gives VIP_INVITE.
         */
        public static VipType setValue(int value) {
            for (VipType c : VipType.values()) {
                if (value == (c.getValue())) {
                    return c;
                }
            }
            return VIP_INVITE;
        }

    }

    /**
     * Reads the type int and then the time string, mirroring writeToParcel.
     */
    protected ImVipBean(Parcel in) {
        vip_type = VipType.setValue(in.readInt());
        vip_time = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vip_type", vip_type.getValue());
            jsonObject.put("vip_time", vip_time);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(vip_type.getValue());
        parcel.writeString(vip_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ImVipBean() {
    }

    public ImVipBean(byte[] data) {
        String jsonStr = null;
        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // A payload without vip_type becomes VIP_INVITE, the same result an unknown number
            // gives.
            if (jsonObject.has("vip_type")) {
                vip_type = VipType.setValue(jsonObject.optInt("vip_type"));
            } else {
                vip_type = VipType.VIP_INVITE;
            }
            if (jsonObject.has("vip_time")) {
                vip_time = jsonObject.optString("vip_time");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    public static final Creator<ImVipBean> CREATOR = new Creator<ImVipBean>() {
        @Override
        public ImVipBean createFromParcel(Parcel in) {
            return new ImVipBean(in);
        }

        @Override
        public ImVipBean[] newArray(int size) {
            return new ImVipBean[size];
        }
    };
}
