/*
 * Carries a payment-success notice made of a task-reward flag, a first-purchase int and a nested
 * PaySuccessInfo. encode and the byte[] constructor convert it to and from a UTF-8 JSON payload,
 * and writeToParcel, the Parcel constructor and CREATOR carry it in an Android Parcel. In the JSON
 * form the nested info passes through Gson, so it sits in the payload as an object. Errors in both
 * JSON directions are logged, not thrown.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.entity.PaySuccessInfo;
import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "PAY_SUCCESS_NTF", flag = 3)
@Keep
public class PaySuccessMessageBean extends BaseMessageBean {

    boolean is_task_reward;
    /**
     * isFirstPay compares this against 1, so every other value counts as false.
     */
    int is_first_product;//是否是首充
    PaySuccessInfo pay_info;

    /**
     * Reads fields in writeToParcel's order; the boolean travels as a byte, and any nonzero byte
     * reads as true.
     */
    protected PaySuccessMessageBean(Parcel in) {
        is_task_reward = in.readByte() != 0;
        is_first_product = in.readInt();
        pay_info = in.readParcelable(PaySuccessInfo.class.getClassLoader());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_first_product", is_first_product);
            jsonObject.put("is_task_reward", is_task_reward);
            // Gson serializes the info and the result is re-parsed so it nests as an object, not a
            // quoted string; a null info leaves the key out.
            if (pay_info != null) {
                String json = GsonUtil.toJson(pay_info);
                jsonObject.putOpt("pay_info", new JSONObject(json));
            }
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

    public boolean isTaskReward() {
        return is_task_reward;
    }

    public PaySuccessInfo getPayInfo() {
        return pay_info;
    }

    /**
     * Only 1 counts: both 0 and 2 give false.
     */
    public boolean isFirstPay() {
        return is_first_product == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (is_task_reward ? 1 : 0));
        parcel.writeInt(is_first_product);
        parcel.writeParcelable(pay_info, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaySuccessMessageBean() {
    }

    public PaySuccessMessageBean(byte[] data) {
        String jsonStr = null;
        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("is_first_product")) {
                is_first_product = jsonObject.optInt("is_first_product");
            }
            if (jsonObject.has("is_task_reward")) {
                is_task_reward = jsonObject.optBoolean("is_task_reward");
            }
            // getJSONObject throws if pay_info is not an object. The catch below then keeps the
            // flags already read and leaves pay_info null.
            if (jsonObject.has("pay_info")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("pay_info");
                if (jsonObject1 != null) {
                    pay_info = GsonUtil.fromJson(jsonObject1.toString(), PaySuccessInfo.class);
                }

            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    public static final Creator<PaySuccessMessageBean> CREATOR = new Creator<PaySuccessMessageBean>() {
        @Override
        public PaySuccessMessageBean createFromParcel(Parcel in) {
            return new PaySuccessMessageBean(in);
        }

        @Override
        public PaySuccessMessageBean[] newArray(int size) {
            return new PaySuccessMessageBean[size];
        }
    };
}
