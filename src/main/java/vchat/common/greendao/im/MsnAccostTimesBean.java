/*
 * Carries the accost quota as an IM message payload. The byte constructor parses UTF-8 JSON, and
 * encode writes the same two keys back. writeToParcel writes the int and then the long. A payload
 * that fails to parse is logged and leaves both fields at zero.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * The accosts left to the user, and the epoch second their cool-down ends.
 * Sent under the "MSN_ACCOST_TIMES" tag; the JSON keys are the field names.
 */
@MessageTag(value = "MSN_ACCOST_TIMES", flag = MessageTag.NONE)
public class MsnAccostTimesBean extends BaseMessageBean {
    public int remain_accost_times;
    public long remain_cold_time;

    public MsnAccostTimesBean() {
    }

    /**
     * A key missing from the JSON reads as 0, because optInt and optLong fall back to zero.
     */
    public MsnAccostTimesBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            remain_accost_times = json.optInt("remain_accost_times");
            remain_cold_time = json.optLong("remain_cold_time");
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("remain_accost_times", remain_accost_times);
            json.put("remain_cold_time", remain_cold_time);
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the long, so anything reading this parcel must read them in
        // that order.
        dest.writeInt(remain_accost_times);
        dest.writeLong(remain_cold_time);
    }
}
