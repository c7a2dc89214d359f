/*
 * Carries a message tagged GODDESS_UPGRADE_NTF that holds no fields, so each of its forms is
 * empty: JSON {} for encode and nothing at all in a Parcel.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "GODDESS_UPGRADE_NTF", flag = 0)
public class ImToBeGoddessBean extends BaseMessageBean {


    protected ImToBeGoddessBean(Parcel in) {
    }

    public static final Parcelable.Creator<ImToBeGoddessBean> CREATOR = new Parcelable.Creator<ImToBeGoddessBean>() {
        @Override
        public ImToBeGoddessBean createFromParcel(Parcel in) {
            return new ImToBeGoddessBean(in);
        }

        @Override
        public ImToBeGoddessBean[] newArray(int size) {
            return new ImToBeGoddessBean[size];
        }
    };

    public ImToBeGoddessBean() {
    }

    // The message carries no payload; the bytes are decoded but not used
    public ImToBeGoddessBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getEncodeObj();
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns a fresh empty object on each call, so encode's output is the two UTF-8 bytes of
     * "{}".
     */
    public JSONObject getEncodeObj() {
        return new JSONObject();
    }

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing in turn.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

}
