/*
 * Carries a BONUS_DIAMOND_TIP message with three numbers: a diamond amount, a bonus message count
 * and a paid flag stored as 1 or 0. obtain builds one from plain arguments, and encode writes the
 * three fields as UTF-8 JSON. The byte[] constructor reads them back, and the parcel methods copy
 * them as a long and two ints. The field initializers act as defaults, but decoding keeps only the
 * diamond default when a key is absent.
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

@Keep
@MessageTag(value = "BONUS_DIAMOND_TIP",flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImBonusDiamondTipBean extends BaseMessageBean {

    public ImBonusDiamondTipBean() {

    }

    /**
     * Defaults to 2; the byte[] constructor keeps this value when the key consume_diamond is
     * absent.
     */
    public long consume_diamond = 2;

    /**
     * Defaults to 3, but the byte[] constructor replaces it with optInt's 0 when the key is
     * absent.
     */
    public int bonus_msg_num = 3;

    public int is_paid = 0;

    /**
     * Only the value 1 counts as paid; 0, 2 or any other value gives false.
     */
    public boolean getIsPaid() {
        return is_paid == 1;
    }

    public static ImBonusDiamondTipBean obtain(long consumeDiamond, int bonusMsgNum, boolean isPaid) {
        ImBonusDiamondTipBean tipBean = new ImBonusDiamondTipBean();
        tipBean.consume_diamond = consumeDiamond;
        tipBean.bonus_msg_num = bonusMsgNum;
        tipBean.is_paid = isPaid ? 1 : 0;
        return tipBean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("consume_diamond", consume_diamond);
            jsonObj.put("bonus_msg_num", bonus_msg_num);
            jsonObj.put("is_paid", is_paid);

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
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a long followed by two ints; the Parcel constructor must read them with the
        // matching ParcelUtils readers in the same order.
        ParcelUtils.writeToParcel(dest, consume_diamond);
        ParcelUtils.writeToParcel(dest, bonus_msg_num);
        ParcelUtils.writeToParcel(dest, is_paid);
    }

    public static final Parcelable.Creator<ImBonusDiamondTipBean> CREATOR = new Parcelable.Creator<ImBonusDiamondTipBean>() {
        @Override
        public ImBonusDiamondTipBean createFromParcel(Parcel source) {
            return new ImBonusDiamondTipBean(source);
        }

        @Override
        public ImBonusDiamondTipBean[] newArray(int size) {
            return new ImBonusDiamondTipBean[size];
        }
    };

    public ImBonusDiamondTipBean(byte[] bytes) {
        String jsonStr = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("consume_diamond")) {
                // Only this field is guarded by has(). For the payload {"consume_diamond":5} the
                // result is 5, 0, 0; for {} it is 2, 0, 0.
                consume_diamond = jsonObj.optLong("consume_diamond");
            }
            bonus_msg_num = jsonObj.optInt("bonus_msg_num");
            is_paid = jsonObj.optInt("is_paid");

        } catch (Exception e) {
            // The parse fails before any assignment, so malformed input keeps the initializer
            // values 2, 3 and 0.
            Logger.e("qchat", e);
        }
    }

    protected ImBonusDiamondTipBean(Parcel in) {
        this.consume_diamond = ParcelUtils.readLongFromParcel(in);
        this.bonus_msg_num = ParcelUtils.readIntFromParcel(in);
        this.is_paid = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
