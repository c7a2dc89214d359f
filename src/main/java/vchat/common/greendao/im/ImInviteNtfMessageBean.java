/*
 * Contact-invite notification message describing one operation by a user, with an optional
 * message, a time and extra text. encode() writes these as UTF-8 JSON, nesting the user under
 * "operation_user", and the byte[] constructor reads them back, turning that nested object into a
 * UserBase through GsonUtil. The Parcel form uses ParcelUtils in a fixed order (operation, user,
 * message, time, extra), which the Parcel constructor reads back in the same order.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@Keep
@MessageTag(value = "INVITE_NTF", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImInviteNtfMessageBean extends BaseMessageBean {

    /**
     * Values meant for the "operation" field. The class stores any string and never checks it
     * against these.
     */
    public static final String CONTACT_OPERATION_REQUEST = "Request";
    public static final String CONTACT_OPERATION_AUTOADDFRIEND_RESPONSE = "ShareAcceptResponse";
    public static final String CONTACT_OPERATION_ACCEPT_RESPONSE = "AcceptResponse";
    public static final String CONTACT_OPERATION_REJECT_RESPONSE = "RejectResponse";
    public static final String CONTACT_OPERATION_DELETE_RESPONSE = "DeleteResponse";

    private String operation;
    private UserBase operationUser;
    private String message;
    private long inviteTime;
    private String extra;

    /**
     * Must read in the same order writeToParcel writes, or every later field shifts.
     */
    public ImInviteNtfMessageBean(Parcel dest) {
        this.operation = ParcelUtils.readFromParcel(dest);
        this.operationUser = ParcelUtils.readFromParcel(dest, UserBase.class);
        this.message = ParcelUtils.readFromParcel(dest);
        this.inviteTime = ParcelUtils.readLongFromParcel(dest);
        this.extra = ParcelUtils.readFromParcel(dest);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        JSONObject userObj;
        try {
            // putOpt skips a null value, so a null operation leaves the key out entirely.
            jsonObj.putOpt("operation", operation);
            jsonObj.putOpt("invite_time", this.inviteTime);

            // Empty message and extra are left out of the payload. On decode, their absence
            // becomes an empty string.
            if (!TextUtils.isEmpty(message)) {
                jsonObj.putOpt("message", this.message);
            }

            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.putOpt("extra", getExtra());
            }

            if (operationUser != null) {
                userObj = new JSONObject();
                // Separate try so that a failure while building the user object drops only
                // "operation_user" and keeps the fields already written.
                try {
                    userObj.put("user_id", operationUser.getUserId());
                    userObj.put("nickname", operationUser.getNickname());
                    userObj.put("avatar", operationUser.getAvatar());
                    userObj.put("ry_id", operationUser.getRyId());
                    userObj.put("sex", operationUser.getSex());
                    // The user's relation value goes under the key "weight".
                    userObj.putOpt("weight", operationUser.getRelation());
                    jsonObj.putOpt("operation_user", userObj);
                } catch (JSONException e) {
                    RLog.e("MessageContent", "JSONException " + e.getMessage());
                }
            }

        } catch (JSONException e) {
            RLog.e("ContactNotificationMessage", "JSONException " + e.getMessage());
        }
        // Logs the whole encoded payload, including the user's nickname and avatar.
        LogUtil.log("jdoe", jsonObj + "");
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getExtra() {
        return extra;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public String getMessage() {
        return message;
    }

    public String getOperation() {
        return operation;
    }

    public UserBase getOperationUser() {
        return operationUser;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationUser(UserBase operationUser) {
        this.operationUser = operationUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.operation);
        ParcelUtils.writeToParcel(dest, this.operationUser);
        ParcelUtils.writeToParcel(dest, this.message);
        ParcelUtils.writeToParcel(dest, this.inviteTime);
        ParcelUtils.writeToParcel(dest, this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImInviteNtfMessageBean> CREATOR = new Creator<ImInviteNtfMessageBean>() {
        @Override
        public ImInviteNtfMessageBean createFromParcel(Parcel source) {
            return new ImInviteNtfMessageBean(source);
        }

        @Override
        public ImInviteNtfMessageBean[] newArray(int size) {
            return new ImInviteNtfMessageBean[size];
        }
    };
    //byte[] -> JsonObj
    public ImInviteNtfMessageBean (byte[] data) {
        LogUtil.log("jdoe",""+new String(data, StandardCharsets.UTF_8));
        try {
            // optString and optLong fall back to "" and 0. Missing operation, message or extra
            // therefore decode as empty strings rather than null, and a missing invite_time
            // decodes as 0.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setOperation(jsonObj.optString("operation"));
            setInviteTime(jsonObj.optLong("invite_time"));
            if(jsonObj.has("operation_user")) {
                // optString on a nested object returns its JSON text, which GsonUtil maps onto
                // UserBase. Without the key, operationUser stays null.
                operationUser = GsonUtil.fromJson(jsonObj.optString("operation_user"), UserBase.class);
            }

            setMessage(jsonObj.optString("message"));
            setExtra(jsonObj.optString("extra"));
        } catch (JSONException e) {
            RLog.e("ContactNotificationMessage", "JSONException " + e.getMessage());
        }
    }
}
