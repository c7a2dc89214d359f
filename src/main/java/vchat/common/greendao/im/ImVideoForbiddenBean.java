/*
 * Holds a video-forbidden notice, made of a countdown in seconds, a reason and a timestamp.
 * encode, getEncodeObj and the byte[] constructor convert it to and from a UTF-8 JSON payload, and
 * writeToParcel, the Parcel constructor and CREATOR carry it in an Android Parcel. The JSON keys
 * are the same strings given to Gson through SerializedName. Failures in both JSON directions are
 * logged, not thrown.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.LogUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag("NAME_VIDEO_FORBIDDEN")
@Keep
public class ImVideoForbiddenBean extends BaseMessageBean {

    private static final String TAG = "ImVideoViolationsBean";

    @SerializedName("countdown_seconds")
    public int mCountdownSeconds;

    @SerializedName("further_reason")
    public String mFurtherReason;

    /**
     * mTimeStamp is boxed and may be null. writeToParcel writes null as 0.
     */
    @SerializedName("timestamp")
    public Long mTimeStamp;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mCountdownSeconds);
        parcel.writeString(mFurtherReason);
        parcel.writeLong(mTimeStamp == null ? 0L : mTimeStamp);
    }

    public ImVideoForbiddenBean() {
    }

    /**
     * Reads fields in writeToParcel's order; a null timestamp, written as 0, comes back as 0L
     * rather than null.
     */
    public ImVideoForbiddenBean(Parcel in) {
        mCountdownSeconds = in.readInt();
        mFurtherReason = in.readString();
        mTimeStamp = in.readLong();
    }


    /**
     * Missing keys leave the defaults of 0, null and null. Any exception, including bad JSON, is
     * caught and logged, so callers get a partly filled object instead of an error.
     */
    public ImVideoForbiddenBean(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            LogUtil.d(TAG, "ImVideoViolationsBean() jsonStr== " + jsonStr);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("countdown_seconds")) {
                mCountdownSeconds = jsonObject.optInt("countdown_seconds");
            }
            if (jsonObject.has("further_reason")) {
                mFurtherReason = jsonObject.optString("further_reason");
            }
            if (jsonObject.has("timestamp")) {
                mTimeStamp = jsonObject.optLong("timestamp");
            }
            // Logs the decoded state through toString.
            LogUtil.d(TAG, "ImVideoViolationsBean() this== " + toString());
        } catch (Exception e) {
            Logger.e(TAG, "ImVideoViolationsBean() Error: ", e);
        }
    }

    @Override
    public byte[] encode() {
        byte[] bytes = null;
        try {
            // A JSONException from getEncodeObj is caught here, and encode then returns null.
            bytes = getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "encode() Error: ", e);
        }

        return bytes;
    }

    /**
     * Throws instead of logging, so encode decides how to fail. A null reason or timestamp makes
     * org.json drop that key, and decoding then leaves the field null.
     */
    public JSONObject getEncodeObj() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("countdown_seconds", mCountdownSeconds);
        jsonObject.put("further_reason", mFurtherReason);
        jsonObject.put("timestamp", mTimeStamp);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "ImVideoViolationsBean{" +
                "mCountdownSeconds=" + mCountdownSeconds +
                ", mFurtherReason='" + mFurtherReason + '\'' +
                ", mTimeStamp=" + mTimeStamp +
                '}';
    }

    public static final Creator<ImVideoForbiddenBean> CREATOR = new Creator<ImVideoForbiddenBean>() {
        @Override
        public ImVideoForbiddenBean createFromParcel(Parcel in) {
            return new ImVideoForbiddenBean(in);
        }

        @Override
        public ImVideoForbiddenBean[] newArray(int size) {
            return new ImVideoForbiddenBean[size];
        }
    };
}
