/*
 * Carries a user's online status as an IM message payload tagged USER_STATUS, and moves it between
 * UTF-8 JSON bytes for the wire, an Android Parcel, and the status and user fields. The byte[]
 * constructor and encode() are the two JSON directions, with the nested user object converted
 * through Gson. The Parcel constructor and writeToParcel() are the two parcel directions and must
 * read and write fields in the same order.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.entity.OnlineUser;

@MessageTag(value = "USER_STATUS", flag = 0)
@Keep
public class ImOnlineUserBean extends MessageContent {
    int status;
    protected OnlineUser user;

    public ImOnlineUserBean() {
    }

    /**
     * Decodes UTF-8 JSON, and missing keys leave status at 0 and user at null. Any failure,
     * whether from JSON parsing or from Gson, is logged and swallowed, so fields already read are
     * kept: a payload with a valid status but a non-object user ends with that status and a null
     * user.
     */
    public ImOnlineUserBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("status")) {
                status = jsonObj.optInt("status");
            }
            if (jsonObj.has("user")) {
                JSONObject userObj = jsonObj.getJSONObject("user");
                user = GsonUtil.fromJson(userObj.toString(), OnlineUser.class);
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    public static final Parcelable.Creator<ImOnlineUserBean> CREATOR = new Parcelable.Creator<ImOnlineUserBean>() {
        @Override
        public ImOnlineUserBean createFromParcel(Parcel in) {
            return new ImOnlineUserBean(in);
        }

        @Override
        public ImOnlineUserBean[] newArray(int size) {
            return new ImOnlineUserBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("status", status);
            // A null user is left out of the JSON entirely, and the decoding constructor turns
            // that absence back into a null user.
            if (user != null) {
                String userResult = GsonUtil.toJson(user);
                jsonObj.putOpt("user", new JSONObject(userResult));
            }
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getStatus() {
        return status;
    }

    public OnlineUser getUser() {
        return user;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(OnlineUser user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below: status first, then user.
        dest.writeInt(status);
        dest.writeParcelable(user, flags);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    protected ImOnlineUserBean(Parcel in) {
        status = in.readInt();
        user = in.readParcelable(OnlineUser.class.getClassLoader());
    }
}
