/*
 * Gson fills this body from JSON. The "list" array becomes OnlineStatus entries, each with a
 * user_id, a status code and three optional strings, read only through getters.
 */
package vchat.faceme.message.bean;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /user/userApi/getMcnOnlineStatus: the online state and row tags of each user asked
 * for.
 */
public class MCNOnlineStatus extends BaseResponse {

    /**
     * Stays null when the answer has no "list" key, because Gson leaves missing fields at their
     * defaults.
     */
    @SerializedName("list")
    private List<OnlineStatus> list;

    public List<OnlineStatus> getList() {
        return list;
    }

    public static class OnlineStatus {
        /**
         * Missing keys leave userId and onlineStatus at 0 and the strings at null, so a 0 status
         * can't be told from an absent one.
         */
        @SerializedName("user_id")
        private long userId;
        @SerializedName("online_status")
        private int onlineStatus;
        @SerializedName("nearby_tag")
        private String nearbyTag;
        @SerializedName("angle_tag")
        private String angleTag;
        @SerializedName("avatar_frame")
        private String avatarFrame;

        public long getUserId() {
            return userId;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getNearbyTag() {
            return nearbyTag;
        }

        public String getAngleTag() {
            return angleTag;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }
    }
}
