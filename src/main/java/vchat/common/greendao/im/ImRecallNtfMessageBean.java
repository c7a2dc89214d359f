/*
 * Holds the recall notice shown in a chat: who recalled the message, the recall time, and the
 * object name of the recalled message. obain copies these out of the IM library's
 * RecallNotificationMessage. The byte constructor and encode turn the same three fields into UTF-8
 * JSON with matching keys, and writeToParcel flattens them.
 */
package vchat.common.greendao.im;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;
import io.rong.message.RecallNotificationMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * What a recalled message shows as in the chat: who recalled it, when, and the type it had. Made
 * from the IM library's recall notice; it is displayed, never sent.
 */
@MessageTag(value = "RECALL_NTF", flag = MessageTag.ISPERSISTED)
public class ImRecallNtfMessageBean extends BaseMessageBean {
    public String operatorId;
    public long recallTime;
    public String originalObjectName;

    public ImRecallNtfMessageBean() {
    }

    /**
     * Bad JSON is logged, and the fields stay null with recallTime at 0.
     */
    public ImRecallNtfMessageBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.has("operatorId") ? json.optString("operatorId") : null;
            // optLong gives 0 for a missing or non-numeric key, so a payload without recallTime
            // reads as time 0.
            recallTime = json.optLong("recallTime");
            originalObjectName = json.has("originalObjectName") ? json.optString("originalObjectName") : null;
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    /**
     * A null notification still yields a bean, with null strings and recallTime 0, so callers
     * always get a non-null result.
     */
    public static ImRecallNtfMessageBean obain(RecallNotificationMessage notification) {
        ImRecallNtfMessageBean bean = new ImRecallNtfMessageBean();
        if (notification != null) {
            bean.operatorId = notification.getOperatorId();
            bean.recallTime = notification.getRecallTime();
            bean.originalObjectName = notification.getOriginalObjectName();
        }
        return bean;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("operatorId", operatorId);
            // A null operatorId or originalObjectName is dropped from the JSON, because put with
            // null removes the key, and it decodes back to null.
            json.put("recallTime", recallTime);
            json.put("originalObjectName", originalObjectName);
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: string, long, string.
        dest.writeString(operatorId);
        dest.writeLong(recallTime);
        dest.writeString(originalObjectName);
    }
}
