/*
 * Delivers a RECOMMEND_USERS message: a list of RecommendUser entries, each a UserBase plus a
 * message, together with a RecommendType. The byte[] constructor turns each element of the
 * recommend_users array into a RecommendUser through Gson. encode rebuilds that array by hand from
 * selected UserBase getters. Parcels carry the type value followed by the list, and RecommendUser
 * writes its own message and user in a fixed order. type becomes REGISTER when the key is missing,
 * the number is unknown, or parsing throws a JSONException.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.GsonUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@MessageTag(value = "RECOMMEND_USERS", flag = 3)
@Keep
public class ImRecommendFriendBean extends BaseMessageBean {

    public ImRecommendFriendBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("recommend_users")) {
                // getJSONArray and getJSONObject throw if recommend_users is not an array or holds
                // a non-object element. The list is built locally and assigned only after the
                // loop, so a failure part way through leaves recommendUsers null rather than half
                // filled.
                JSONArray array = jsonObject.getJSONArray("recommend_users");
                List<RecommendUser> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // Gson maps the user_info key onto userInfo through its SerializedName
                    // annotation.
                    list.add(GsonUtil.fromJson(obj.toString(), RecommendUser.class));
                }
                this.recommendUsers = list;
            }
            // Read after the users, so a JSONException from the array skips this step and the
            // catch below supplies the default.
            if (jsonObject.has("type")) {
                this.type = RecommendType.setValue(jsonObject.optInt("type"));
            } else {
                this.type = RecommendType.REGISTER;
            }
        } catch (JSONException e) {
            RLog.e("ImRecommendFriendBean", "JSONException " + e.getMessage());
            // Keeps type non-null after this constructor, since encode and writeToParcel call
            // getValue on it.
            if (this.type == null) {
                this.type = RecommendType.REGISTER;
            }
        }

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        // When the list is null nothing is written, not even type, and the result is an empty JSON
        // object.
        if (recommendUsers != null) {
            JSONArray array = new JSONArray();
            try {
                jsonObject.put("type", this.type.getValue());
                for (RecommendUser recommendUser : recommendUsers) {
                    JSONObject userObj = new JSONObject();
                    // Builds the user object field by field instead of through Gson, so only these
                    // six keys are sent, with weight taken from getRelation. userInfo must be
                    // non-null for every entry.
                    userObj.put("user_id", recommendUser.userInfo.getUserId());
                    userObj.put("nickname", recommendUser.userInfo.getNickname());
                    userObj.put("avatar", recommendUser.userInfo.getAvatar());
                    userObj.put("ry_id", recommendUser.userInfo.getRyId());
                    userObj.put("sex", recommendUser.userInfo.getSex());
                    userObj.put("weight", recommendUser.userInfo.getRelation());

                    JSONObject recomObj = new JSONObject();
                    // A null message makes put drop the key, leaving only user_info in the entry.
                    recomObj.put("message", recommendUser.message);

                    recomObj.put("user_info", userObj);
                    array.put(recomObj);
                }

                // An empty list still writes an empty array. If the loop throws, this line is
                // skipped and the output carries type without recommend_users.
                jsonObject.putOpt("recommend_users", array);
            } catch (JSONException e) {
                RLog.e("ImRecommendFriendBean", "JSONException " + e.getMessage());
            }
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Null until a constructor or setRecommendUsers assigns it, and still null when the JSON had
     * no recommend_users key.
     */
    private List<RecommendUser> recommendUsers;

    public List<RecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<RecommendUser> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    /**
     * Public and reassignable, and it must be non-null before encode or writeToParcel.
     */
    public RecommendType type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type first and the list second, the same order the Parcel constructor reads them
        // in.
        ParcelUtils.writeToParcel(dest, this.type.getValue());
        ParcelUtils.writeListToParcel(dest, this.recommendUsers);
    }

    public ImRecommendFriendBean(Parcel in) {
        this.type = RecommendType.setValue(ParcelUtils.readIntFromParcel(in));
        this.recommendUsers = ParcelUtils.readListFromParcel(in, RecommendUser.class);
    }

    public static final Creator<ImRecommendFriendBean> CREATOR = new Creator<ImRecommendFriendBean>() {
        @Override
        public ImRecommendFriendBean createFromParcel(Parcel source) {
            return new ImRecommendFriendBean(source);
        }

        @Override
        public ImRecommendFriendBean[] newArray(int size) {
            return new ImRecommendFriendBean[size];
        }
    };


    /**
     * setValue matches by number: 1 gives IMPROVE_DATA, and an unmatched value such as 5 falls
     * back to REGISTER.
     */
    public enum RecommendType {

        REGISTER(0),
        IMPROVE_DATA(1);

        private int value = 1;

        RecommendType(int value) {
            this.value = value;
        }

        public static RecommendType setValue(int value) {
            for (RecommendType p : RecommendType.values()) {
                if (value == p.getValue()) {
                    return p;
                }
            }
            return REGISTER;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * One recommendation entry, built by Gson from JSON or from a Parcel through CREATOR.
     */
    public static class RecommendUser implements Parcelable {

        @SerializedName("user_info")
        public UserBase userInfo;
        public String message;

        /**
         * Must read message first and userInfo second to match writeToParcel below.
         */
        public RecommendUser(Parcel in) {
            this.message = ParcelUtils.readFromParcel(in);
            this.userInfo = ParcelUtils.readFromParcel(in, UserBase.class);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, this.message);
            ParcelUtils.writeToParcel(dest, this.userInfo);
        }

        public static final Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
            @Override
            public RecommendUser createFromParcel(Parcel source) {
                return new RecommendUser(source);
            }

            @Override
            public RecommendUser[] newArray(int size) {
                return new RecommendUser[size];
            }
        };
    }
}
