/*
 * Completion notice for the Rong IM library, tagged "FEMALE_TASK_COMPLETION_NTF" with flag 0. It
 * holds a task id, a task type string and three integer counts: coin_num, integral and expose.
 * encode() and the byte[] constructor convert these five values to and from UTF-8 JSON.
 * writeToParcel(), readFromParcel() and the Parcel constructor move them as int, string, int, int,
 * int.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "FEMALE_TASK_COMPLETION_NTF", flag = 0)
public class ImFemaleTaskCompleteBean extends BaseMessageBean {
    public static final Parcelable.Creator<ImFemaleTaskCompleteBean> CREATOR = new Parcelable.Creator<ImFemaleTaskCompleteBean>() {
        @Override
        public ImFemaleTaskCompleteBean createFromParcel(Parcel in) {

            return new ImFemaleTaskCompleteBean(in);
        }

        @Override
        public ImFemaleTaskCompleteBean[] newArray(int size) {

            return new ImFemaleTaskCompleteBean[size];
        }
    };
    public int task_id;
    public String task_type;
    public int coin_num;
    public int integral;
    public int expose;

    public ImFemaleTaskCompleteBean() {
    }

    /**
     * Only task_type can be null, which leaves its key out. The method returns null only if
     * building the JSON throws.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("task_id", task_id);
            jsonObject.put("task_type", task_type);
            jsonObject.put("coin_num", coin_num);
            jsonObject.put("integral", integral);
            jsonObject.put("expose", expose);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Refills an existing instance using the same five reads, in the same order, as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        task_id = source.readInt();
        task_type = source.readString();
        coin_num = source.readInt();
        integral = source.readInt();
        expose = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(task_id);
        dest.writeString(task_type);
        dest.writeInt(coin_num);
        dest.writeInt(integral);
        dest.writeInt(expose);
    }

    /**
     * Only JSONException is caught, so a null array still throws a NullPointerException out of
     * this constructor. Absent keys leave the ints at 0 and task_type null.
     */
    public ImFemaleTaskCompleteBean(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("task_id")) {
                task_id = jsonObject.optInt("task_id");
            }
            if (jsonObject.has("task_type")) {
                task_type = jsonObject.optString("task_type");
            }
            if (jsonObject.has("coin_num")) {
                coin_num = jsonObject.optInt("coin_num");
            }
            if (jsonObject.has("integral")) {
                integral = jsonObject.optInt("integral");
            }
            if (jsonObject.has("expose")) {
                expose = jsonObject.optInt("expose");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the five values in the order int, string, int, int, int, matching readFromParcel().
     */
    protected ImFemaleTaskCompleteBean(Parcel source) {
        task_id = source.readInt();
        task_type = source.readString();
        coin_num = source.readInt();
        integral = source.readInt();
        expose = source.readInt();
    }

}
