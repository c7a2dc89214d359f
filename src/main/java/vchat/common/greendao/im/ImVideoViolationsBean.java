package vchat.common.greendao.im;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Warns that the running video breaks the rules and will be cut after mCountdownSeconds.
 * Sent under the "VIDEO_VIOLATIONS" tag; the JSON keys are the field names.
 */
@MessageTag(value = "VIDEO_VIOLATIONS", flag = MessageTag.NONE)
public class ImVideoViolationsBean extends BaseMessageBean {
    public int mCountdownSeconds;

    public ImVideoViolationsBean() {
    }

    public ImVideoViolationsBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mCountdownSeconds = json.optInt("mCountdownSeconds");
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("mCountdownSeconds", mCountdownSeconds);
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCountdownSeconds);
    }
}
