/*
 * Carries a red-point notice whose only payload is a type code, held as an ImRedPointType. The
 * byte[] constructor and encode use the JSON form {"type": value}, and the Parcel path carries the
 * same code as an int. Every numeric code goes through ImRedPointType.valueOf(int), which never
 * returns null. Only JSON that fails to parse leaves the type null.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@Keep
@MessageTag(value = "Red_Point_NTF", flag = 3)
public class ImRedPointBean extends BaseMessageBean {

    public ImRedPointType redPointType;


    @Keep
    public enum ImRedPointType {
        GLAMOUR_LEVEL_UPGRADE(1),;

        private int value = 1;

        ImRedPointType(int value) {
            this.value = value;
        }

        // Unknown values fall back to GLAMOUR_LEVEL_UPGRADE
        public static ImRedPointType valueOf(int value) {
            for (ImRedPointType type : ImRedPointType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return GLAMOUR_LEVEL_UPGRADE;
        }

        public int getValue() {
            return value;
        }
    }

    public ImRedPointBean() {
        super();
    }

    protected ImRedPointBean(Parcel in) {
        redPointType = ImRedPointBean.ImRedPointType.valueOf(in.readInt());
    }

    public static final Parcelable.Creator<ImRedPointBean> CREATOR = new Parcelable.Creator<ImRedPointBean>() {
        @Override
        public ImRedPointBean createFromParcel(Parcel in) {
            return new ImRedPointBean(in);
        }

        @Override
        public ImRedPointBean[] newArray(int size) {
            return new ImRedPointBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(redPointType.value);
    }

    public ImRedPointBean(byte[] data) {
        super();
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optInt returns 0 when "type" is absent or not numeric. Since 0 matches no constant,
            // the type becomes GLAMOUR_LEVEL_UPGRADE. Malformed JSON is logged and leaves
            // redPointType null.
            redPointType = ImRedPointBean.ImRedPointType.valueOf(jsonObj.optInt("type"));
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * The payload the byte[] constructor reads: {"type": value}.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null type is written as 0, which the byte[] constructor turns back into
            // GLAMOUR_LEVEL_UPGRADE rather than null.
            jsonObj.put("type", redPointType == null ? 0 : redPointType.getValue());
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }
}
